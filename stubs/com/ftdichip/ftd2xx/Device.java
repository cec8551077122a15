/*
 * Stand-in for the FTDI USB device library (com.ftdichip.ftd2xx), which no registry serves.
 * Written from its callers in WirelessBuzzerDialog. Service.listDevices never hands one out, since
 * no device can be attached here; every transfer reports that the device is absent.
 */
package com.ftdichip.ftd2xx;

public class Device {

    private static final String ABSENT = "No FTDI device is attached";

    public void open() throws FTD2xxException {
        throw new FTD2xxException(ABSENT);
    }

    public void close() throws FTD2xxException {
        throw new FTD2xxException(ABSENT);
    }

    public void setTimeout(long millis) throws FTD2xxException {
        throw new FTD2xxException(ABSENT);
    }

    public void write(byte[] data) throws FTD2xxException {
        throw new FTD2xxException(ABSENT);
    }

    public int read() throws FTD2xxException {
        throw new FTD2xxException(ABSENT);
    }

    public long getReceiveQueueStatus() throws FTD2xxException {
        throw new FTD2xxException(ABSENT);
    }

    public void purgeReceiveBuffer() throws FTD2xxException {
        throw new FTD2xxException(ABSENT);
    }
}
