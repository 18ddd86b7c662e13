/*
 * Turns a candidate mask into a list of digits or of single-bit masks by testing bits from the
 * lowest up; an empty mask gives an empty list.
 */
package masks;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads candidate masks, where digit d is bit d - 1.
 */
public final class CandidateMask {
    private CandidateMask() {
    }

    /**
     * The digits of the mask, ascending: 0b1010 gives [2, 4].
     */
    public static List<Integer> candidatesOf(int mask) {
        List<Integer> digits = new ArrayList<>();
        // All 32 bits are tested, so the sign bit counts too: bit 31 yields digit 32 here and 1 <<
        // 31, a negative int, in bitsOf.
        for (int bit = 0; bit < 32; bit++) {
            if ((mask & (1 << bit)) != 0) {
                digits.add(bit + 1);
            }
        }
        return digits;
    }

    /**
     * The one-bit masks of the mask, ascending: 0b1010 gives [0b10, 0b1000].
     */
    public static List<Integer> bitsOf(int mask) {
        List<Integer> bits = new ArrayList<>();
        for (int bit = 0; bit < 32; bit++) {
            if ((mask & (1 << bit)) != 0) {
                bits.add(1 << bit);
            }
        }
        return bits;
    }
}
