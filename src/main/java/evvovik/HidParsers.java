/*
 * Decodes 16-byte HID reports into typed messages by reading the first byte as an unsigned type
 * code and finding a decoder for it in a static table. Codes with no decoder become UnknownPacket.
 * Each message type copies its fields from fixed byte offsets in its constructor, and only Status
 * checks a checksum. ResetBatteries.batteriesBySlot joins a battery report with an earlier Status,
 * using that status's per-slot node ids as indices into the battery bytes. The small helpers u8,
 * xor and hex are shared by all the decoders.
 */
package evvovik;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HID response parsing for the 16‑byte packets.
 *
 * Packet types:
 * - STATUS: type == 0x53  ('S')
 * - FIRMWARE: type ∈ {0x68 'h', 0x71 'q', 0x6D 'm'}
 * - RESET/BATTERY: type ∈ {0x72 'r', 0x52 'R', 0x80}
 *
 * Battery listing: raw bytes at [7..12] correspond to tournament node0..node5.
 * For a packet-to-slot mapping, use nodeId[slot] as the index into battery raws.
 */
public final class HidParsers {

    /**
     * Masks off sign extension so a byte reads as 0..255; the byte 0x80 is -128 as a Java byte but
     * yields 128 here, which is what the type keys and field values expect.
     */
    static int u8(byte b) {
        return b & 0xFF;
    }

    /**
     * XORs the first len bytes, each taken unsigned; bytes 0x53 and 0x01 give 0x52. Status runs
     * this over bytes 0..14 and compares the result with byte 15.
     */
    static int xor(byte[] bytes, int len) {
        int x = 0;
        for (int i = 0; i < len; i++) x ^= u8(bytes[i]);
        return x & 0xFF;
    }

    /**
     * Renders the first count bytes as two-digit uppercase hex joined by single spaces with no
     * trailing space, so {0x0A, 0xFF} becomes "0A FF"; count must not exceed the array length.
     */
    static String hex(byte[] bytes, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(String.format("%02X", u8(bytes[i])));
            if (i + 1 < count) sb.append(' ');
        }
        return sb.toString();
    }

    // ===== Decoded message types =============================================

    public interface HidMessage {
        String kind();

        String pretty();
    }

    /** STATUS ("S...") */
    public static final class Status implements HidMessage {
        public final int[] slotState = new int[6]; // bytes[1..6]  (0=unused, 1=enabled, 2=occupied)
        public final int[] nodeId = new int[6]; // bytes[9..14] (255 = unused)
        public final int checksum; // byte[15]

        /**
         * Bytes 7 and 8 are not read. A mismatch between the XOR of bytes 0..14 and byte 15 throws
         * IllegalStateException, which passes straight out of parseReport to its caller.
         */
        public Status(byte[] p) {
            for (int i = 0; i < 6; i++) slotState[i] = u8(p[1 + i]);
            for (int i = 0; i < 6; i++) nodeId[i] = u8(p[9 + i]);
            checksum = u8(p[15]);
            int calc = xor(p, 15);
            if (calc != checksum)
                throw new IllegalStateException(
                        String.format("Bad status checksum: got 0x%02X, expected 0x%02X", checksum, calc));
        }

        @Override
        public String kind() {
            return "STATUS";
        }

        @Override
        public String pretty() {
            // A slot counts as enabled for any state of 1 or more, so occupied slots appear in
            // both lists, numbered from 1; states [1,2,0,0,0,0] give enabled "1, 2" and occupied
            // "2".
            StringBuilder en = new StringBuilder(), oc = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                if (slotState[i] >= 1) {
                    if (en.length() > 0) en.append(", ");
                    en.append(i + 1);
                }
                if (slotState[i] == 2) {
                    if (oc.length() > 0) oc.append(", ");
                    oc.append(i + 1);
                }
            }
            return String.format("states=%s%n  enabled slots=%s%n  occupied slots=%s%n  nodeIds=%s",
                    Arrays.toString(slotState), en.toString(), oc.toString(), Arrays.toString(nodeId));
        }
    }

    /** FIRMWARE (type ∈ {h,q,m}) */
    public static final class Firmware implements HidMessage {
        public final char echo; // 'h','q','m'
        public final String version; // bytes[1..7] as ASCII
        public final int deviceType; // 1=Hub, 2=Quizzer, 3=Master
        public final int status; // 0=success, 3=version mismatch, ...
        public final boolean reservedOK; // tail zeroes

        /**
         * reservedOK is true only when bytes 10..15 are all zero; the packet is accepted either
         * way.
         */
        public Firmware(byte[] p) {
            echo = (char) u8(p[0]);
            version = new String(p, 1, 7, StandardCharsets.US_ASCII);
            deviceType = u8(p[8]);
            status = u8(p[9]);
            boolean ok = true;
            for (int i = 10; i < 16; i++) ok &= (u8(p[i]) == 0);
            reservedOK = ok;
        }

        /**
         * Codes outside 1..3 fall back to a label carrying the number, so unexpected device types
         * still print.
         */
        String deviceName() {
            switch (deviceType) {
                case 1:
                    return "Hub";
                case 2:
                    return "Quizzer";
                case 3:
                    return "Master";
                default:
                    return "Unknown(" + deviceType + ")";
            }
        }

        String statusText() {
            switch (status) {
                case 0:
                    return "Success";
                case 1:
                    return "Not in quiz mode";
                case 2:
                    return "Device not connected";
                case 3:
                    return "Version mismatch across devices";
                default:
                    return "Error(" + status + ")";
            }
        }

        @Override
        public String kind() {
            return "FIRMWARE/" + echo;
        }

        @Override
        public String pretty() {
            return String.format("device=%s version=%s status=%s", deviceName(), version, statusText());
        }
    }

    /** RESET/BATTERY (type ∈ {r,R,0x80}) — batteries for nodes 0..5 */
    public static final class ResetBatteries implements HidMessage {
        private static final int OFF_BATT0 = 7; // bytes[7..12] = node0..node5
        private static final int NUM_NODES = 6;

        /** Raw battery values (0–100 “percent” or 0–255 “raw/255 scale”). */
        public final int[] batteryRaw;

        public final int crcLo, crcHi, reserved;

        /**
         * Bytes 1..6 are not read; the CRC bytes and the last byte are stored as read.
         */
        public ResetBatteries(byte[] p) {
            this.batteryRaw = new int[NUM_NODES];
            for (int i = 0; i < NUM_NODES; i++) this.batteryRaw[i] = u8(p[OFF_BATT0 + i]);
            crcLo = u8(p[13]);
            crcHi = u8(p[14]);
            reserved = u8(p[15]);
        }

        /** Convert a raw battery value to percent (0–100). */
        private static int toPercent(int raw) {
            // Values up to 100 are taken as percent; larger ones as a 0–255 scale.
            return (raw <= 100) ? raw : (raw * 100 / 255);
        }

        @Override
        public String kind() {
            return "RESET/BATTERY";
        }

        @Override
        public String pretty() {
            int[] pct = new int[batteryRaw.length];
            // Raw 200 gives 20000/255 = 78 after integer division, while raw 100 stays 100. The
            // CRC below prints high byte first, so crcHi 0x12 and crcLo 0x34 show as 1234.
            for (int i = 0; i < batteryRaw.length; i++) pct[i] = toPercent(batteryRaw[i]);
            return String.format("node0..5 raw=%s  percent=%s  crc=%02X%02X  reserved=0x%02X",
                    Arrays.toString(batteryRaw), Arrays.toString(pct), crcHi, crcLo, reserved);
        }

        /**
         * Map 1-based slot numbers to battery percents, using each slot's node id
         * from the given status; node ids of 255 or out of range are skipped.
         */
        public Map<Integer, Integer> batteriesBySlot(Status last) {
            // LinkedHashMap keeps insertion order, so keys come out as slots 1..6 ascending; a
            // null status yields an empty map.
            Map<Integer, Integer> out = new LinkedHashMap<>();
            if (last == null) return out;
            for (int slot = 0; slot < 6; slot++) {
                int id = last.nodeId[slot]; // 0..5 or 255
                // With nodeId[0] = 3 and batteryRaw[3] = 200, the entry 1 -> 78 is added; a slot
                // whose id is 255 gets no entry at all.
                if (id < 0 || id >= batteryRaw.length || id == 255) continue;
                out.put(slot + 1, toPercent(batteryRaw[id]));
            }
            return out;
        }
    }

    public static final class UnknownPacket implements HidMessage {
        public final int type;
        public final byte[] first16;

        public UnknownPacket(byte[] p) {
            type = u8(p[0]);
            // Keeps at most 16 bytes; through parseReport the input has at least 16, so exactly 16
            // are kept and longer reports are cut.
            first16 = Arrays.copyOf(p, Math.min(p.length, 16));
        }

        @Override
        public String kind() {
            return "UNKNOWN";
        }

        @Override
        public String pretty() {
            return String.format("type=0x%02X '%c'  first16=%s", type, (char) type, hex(first16, first16.length));
        }
    }

    // ===== Parsing ============================================================

    public interface Decoder {
        HidMessage decode(byte[] p);
    }

    /**
     * Keys are unsigned type bytes filled once by the static block below: 0x53 maps to Status,
     * three keys to Firmware and three to ResetBatteries. Lookups must use the unsigned value,
     * since 0x80 as a signed byte would be -128 and miss.
     */
    private static final Map<Integer, Decoder> DECODERS = new LinkedHashMap<>();

    static {
        // Status
        DECODERS.put(0x53, new Decoder() {
            @Override
            public HidMessage decode(byte[] p) {
                return new Status(p);
            }
        }); // 'S'

        // Firmware (explicit)
        DECODERS.put(0x68, new Decoder() {
            @Override
            public HidMessage decode(byte[] p) {
                return new Firmware(p);
            }
        }); // 'h'
        DECODERS.put(0x71, new Decoder() {
            @Override
            public HidMessage decode(byte[] p) {
                return new Firmware(p);
            }
        }); // 'q'
        DECODERS.put(0x6D, new Decoder() {
            @Override
            public HidMessage decode(byte[] p) {
                return new Firmware(p);
            }
        }); // 'm'

        // Reset / Battery
        DECODERS.put(0x72, new Decoder() {
            @Override
            public HidMessage decode(byte[] p) {
                return new ResetBatteries(p);
            }
        }); // 'r'
        DECODERS.put(0x52, new Decoder() {
            @Override
            public HidMessage decode(byte[] p) {
                return new ResetBatteries(p);
            }
        }); // 'R'
        DECODERS.put(0x80, new Decoder() {
            @Override
            public HidMessage decode(byte[] p) {
                return new ResetBatteries(p);
            }
        });
    }

    /** Decode a 16-byte HID response. */
    public static HidMessage parseReport(byte[] raw) {
        // Every decoder reads indices up to 15, so this length check is what keeps them inside the
        // array; bytes past 16 are ignored.
        if (raw == null || raw.length < 16) throw new IllegalArgumentException("Need at least 16 bytes");
        int t = u8(raw[0]);
        Decoder d = DECODERS.get(t);
        // A type with no decoder is not an error and comes back as UnknownPacket.
        if (d != null) return d.decode(raw);
        return new UnknownPacket(raw);
    }
}
