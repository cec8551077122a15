/*
 * Stand-in for the purejavahidapi HID library, which no registry serves. Written from its callers
 * (the scoresheet's buzzer): an open device that hands its input reports to one listener.
 */
package purejavahidapi;

public interface HidDevice {

    void setInputReportListener(InputReportListener listener);

    void close();
}
