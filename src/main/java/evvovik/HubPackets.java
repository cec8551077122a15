/*
 * Decodes hub event packets of 16 bytes into an Event: a winner bitmask, six per-node times, seven
 * battery bytes and a 16-bit timer. parseEvent gates on the given length and returns null for
 * short input. Event.toString chooses between a RESET line and a BUZZ line. The BUZZ line draws on
 * winnerIndex and pressedIndices and labels nodes with NODE_NAMES.
 */
package evvovik;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class HubPackets {

    // ===== event packet decoder =====
    static int u8(byte b) {
        return b & 0xFF;
    }

    /**
     * Joins two bytes little-endian: lo 0x34 and hi 0x12 give 0x1234 (4660). Event passes byte 15
     * as the low half.
     */
    static int u16LE(byte lo, byte hi) {
        return u8(lo) | (u8(hi) << 8);
    }

    // Canonical node labels
    static final String[] NODE_NAMES = { "R1", "R2", "R3", "Y1", "Y2", "Y3", "QM" };

    static final class Event {
        final int winnerMask;
        final int[] times = new int[6]; // bytes 1–6
        final int[] batt = new int[7]; // bytes 7–13
        final int timer; // bytes 14–15 (byte 15 low, byte 14 high)

        Event(byte[] p) {
            winnerMask = u8(p[0]);
            for (int i = 0; i < 6; i++) times[i] = u8(p[1 + i]);
            for (int i = 0; i < 7; i++) batt[i] = u8(p[7 + i]);
            timer = u16LE(p[15], p[14]);
        }

        boolean isReset() {
            return (winnerMask & 0x80) != 0;
        }

        /** Winner bit -> index (0..5 are R1,R2,R3,Y1,Y2,Y3; 6 is Quizmaster). -1 for RESET. */
        int winnerIndex() {
            if (isReset()) return -1;
            // Returns the lowest set bit among bits 0..6, so mask 0x0C gives 2 (R3); a mask with
            // none of those bits set falls through to 6, the Quizmaster slot.
            for (int i = 0; i < 7; i++) if ((winnerMask & (1 << i)) != 0) return i;
            return 6;
        }

        /** Return an ordered list of node indices that actually pressed (winner first, then by time). */
        int[] pressedIndices() {
            int win = winnerIndex();
            List<Integer> idx = new ArrayList<>();

            // Winner first (if valid)
            boolean winnerListed = win >= 0 && win < 6;
            // The winner goes first even if its time is 255, and index 6 never enters the list.
            if (winnerListed) idx.add(win);

            // Add others that actually have a time (<255 means pressed)
            for (int i = 0; i < 6; i++) {
                if (i == win) continue;
                if (times[i] < 0xFF) idx.add(i);
            }

            // Sort everyone except the winner by ascending time
            int sortFrom = winnerListed ? 1 : 0;
            if (idx.size() > sortFrom) {
                // Sorting the subList view reorders the backing list in place, and the sort is
                // stable, so equal times keep index order. Winner 1 with times
                // [40,10,255,20,255,255] builds [1,0,3] and sorts to [1,3,0].
                Collections.sort(idx.subList(sortFrom, idx.size()), new Comparator<Integer>() {
                    public int compare(Integer a, Integer b) {
                        return Integer.compare(times[a], times[b]);
                    }
                });
            }

            int[] out = new int[idx.size()];
            for (int i = 0; i < out.length; i++) out[i] = idx.get(i);
            return out;
        }

        @Override
        public String toString() {
            if (isReset()) {
                return String.format("RESET: batt=%s timer=%d", Arrays.toString(batt), timer);
            }
            int win = winnerIndex();
            String winName = (win >= 0) ? NODE_NAMES[win] : "?";

            int[] order = pressedIndices();
            StringBuilder seq = new StringBuilder();
            for (int i = 0; i < order.length; i++) {
                if (i > 0) seq.append(" \u2192 ");
                int idx = order[i];
                seq.append(NODE_NAMES[idx]).append(" (").append(times[idx]).append("ms)");
            }

            return String.format(
                    "BUZZ: winner=%s  times=%s  batt=%s timer=%d  order=%s",
                    winName, Arrays.toString(times),
                    Arrays.toString(batt), timer, seq);
        }
    }

    static Event parseEvent(byte[] raw, int len) {
        // Only len is checked, so raw itself must hold at least 16 bytes.
        if (raw == null || len < 16) return null;
        return new Event(raw);
    }
}
