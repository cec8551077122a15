/*
 * Stand-in for the FTDI USB device library (com.ftdichip.ftd2xx), which no registry serves.
 * Written from its callers in WirelessBuzzerDialog. No FTDI driver is present on this machine, so
 * no device is ever attached and listDevices finds none.
 */
package com.ftdichip.ftd2xx;

public class Service {

    private Service() {
    }

    /** The attached FTDI devices: always none here. */
    public static Device[] listDevices() throws FTD2xxException {
        return new Device[0];
    }
}
