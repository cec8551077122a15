/*
 * Stand-in for the FTDI USB device library (com.ftdichip.ftd2xx), which no registry serves.
 * Written from its callers in WirelessBuzzerDialog: the error a device call reports.
 */
package com.ftdichip.ftd2xx;

import java.io.IOException;

public class FTD2xxException extends IOException {

    private static final long serialVersionUID = 1L;

    public FTD2xxException(String message) {
        super(message);
    }
}
