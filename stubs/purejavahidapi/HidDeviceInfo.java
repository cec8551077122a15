/*
 * Stand-in for the purejavahidapi HID library, which no registry serves. Written from its callers:
 * the identity of an attached device, as the enumeration lists it.
 */
package purejavahidapi;

public class HidDeviceInfo {

    private final short vendorId;
    private final short productId;

    public HidDeviceInfo(short vendorId, short productId) {
        this.vendorId = vendorId;
        this.productId = productId;
    }

    public short getVendorId() {
        return vendorId;
    }

    public short getProductId() {
        return productId;
    }
}
