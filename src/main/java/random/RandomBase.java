/*
 * Defines the random-source contract: subclasses supply nextBits and nextInt2, and bounded ints
 * and floats are built on them unless overridden. Default is a serializable PlatformRandom whose
 * every method forwards to PLATFORM, a ThreadLocalJavaRandom.
 */
package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class RandomBase {
    public static final PlatformRandom Default = new PlatformRandom(null);
    public static final RandomBase PLATFORM = new ThreadLocalJavaRandom();

    public static final class PlatformRandom extends RandomBase implements Serializable {
        @Override public int nextBits(int bitCount) {
            return RandomBase.PLATFORM.nextBits(bitCount);
        }

        @Override public int nextInt2() {
            return RandomBase.PLATFORM.nextInt2();
        }

        @Override public int nextIntBelow(int until) {
            return RandomBase.PLATFORM.nextIntBelow(until);
        }

        @Override public int nextIntRange(int from, int until) {
            return RandomBase.PLATFORM.nextIntRange(from, until);
        }

        @Override public float nextFloat2() {
            return RandomBase.PLATFORM.nextFloat2();
        }

        public PlatformRandom(DefaultConstructorMarker marker) {}
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt2();

    public int nextIntBelow(int until) { return nextIntRange(0, until); }

    public int nextIntRange(int from, int until) {
        if (until > from) {
            int range = until - from;
            if (range > 0 || range == Integer.MIN_VALUE) {
                // -range & range isolates the lowest set bit, so this holds only for powers of
                // two, which need no rejection; range 8 gives 31 - 28 = 3 bits, values 0 to 7.
                if ((-range & range) == range) {
                    return from + nextBits(31 - Integer.numberOfLeadingZeros(range));
                }
                while (true) {
                    int next = nextInt2() >>> 1;
                    int result = next % range;
                    // next - result is the start of next's block of range values; if adding range
                    // - 1 overflows negative, that block is cut off at the top, so the draw is
                    // rejected to avoid bias.
                    if ((next - result) + (range - 1) >= 0) {
                        return from + result;
                    }
                }
            } else {
                // until - from overflowed, so the range spans more than half of all ints; full
                // ints are drawn until one lands in [from, until).
                while (true) {
                    int nextInt2 = nextInt2();
                    if (from <= nextInt2 && until > nextInt2) {
                        return nextInt2;
                    }
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(Integer.valueOf(from), "from");
            Intrinsics.checkNotNullParameter(Integer.valueOf(until), "until");
            throw new IllegalArgumentException(("Random range is empty: [" + from + ", " + until + ").").toString());
        }
    }

    public float nextFloat2() {
        int bitC = 24;
        // 24 random bits over 2^24 give a float in [0, 1) in steps of 2^-24.
        return nextBits(bitC) / (float) (1 << bitC);
    }
}
