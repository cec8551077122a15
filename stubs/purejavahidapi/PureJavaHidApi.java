/*
 * Stand-in for the purejavahidapi HID library, which no registry serves. Written from its callers
 * (the scoresheet's buzzer). No HID buzzer can be attached here, so the enumeration finds none.
 */
package purejavahidapi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PureJavaHidApi {

    private PureJavaHidApi() {
    }

    /** The attached HID devices: always none here. */
    public static List<HidDeviceInfo> enumerateDevices() {
        return new ArrayList<>();
    }

    /** Opens a device found by enumerateDevices; with none attached there is nothing to open. */
    public static HidDevice openDevice(HidDeviceInfo info) throws IOException {
        throw new IOException("No HID device is attached");
    }
}
