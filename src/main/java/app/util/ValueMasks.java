/*
 * Static helper that turns a digit into its candidate bit.
 */
package app.util;

/**
 * Digit to candidate mask.
 */
public final class ValueMasks {
    private ValueMasks() {
    }

    /**
     * Digit d as its one-bit mask 1 << (d - 1); 0 (empty) gives 0.
     */
    public static int maskOf(int digit) {
        // Digit 3 gives 1 << 2 = 4; a negative digit also gives 0.
        return digit > 0 ? 1 << (digit - 1) : 0;
    }
}
