/*
 * Stand-in for the purejavahidapi HID library, which no registry serves. Written from its callers:
 * receives each input report an open HidDevice reads.
 */
package purejavahidapi;

public interface InputReportListener {

    void onInputReport(HidDevice source, byte reportId, byte[] reportData, int reportLength);
}
