/*
 * Generates ints with a xorshift over five state words plus a counter that grows by 362437 per
 * call, seeded from two ints.
 */
package random;

import java.io.Serializable;

public final class XorWowRandom extends RandomBase implements Serializable {
    public int x0;
    public int x1;
    public int x2;
    public int x3;
    public int x4;
    public int counter;

    public XorWowRandom(int i, int i2) {
        this.x0 = i;
        this.x1 = i2;
        this.x2 = 0;
        this.x3 = 0;
        this.x4 = ~i;
        this.counter = (i << 10) ^ (i2 >>> 4);
        if (((((i | i2) | 0) | 0) | this.x4) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.".toString());
        } for (int i3 = 0; i3 < 64; i3++) {
            // The 64 discarded outputs spread the two seed ints through all state words before
            // first use.
            nextInt2();
        }
    }

    @Override 
    public int nextBits(int bitCount) {
        // bitCount 0 masks to 0; otherwise the top bitCount bits of nextInt2 are kept.
        return (-bitCount >> 31) & (nextInt2() >>> (32 - bitCount));
    }

    @Override 
    public int nextInt2() {
        int i = this.x0;
        int i2 = i ^ (i >>> 2);
        this.x0 = this.x1;
        this.x1 = this.x2;
        this.x2 = this.x3;
        int i3 = this.x4;
        this.x3 = i3;
        // The word shifted out of x0 is mixed with the old x4 to form the newest word; the return
        // adds the wrapping counter to it.
        int i4 = (i2 ^ (i2 << 1)) ^ i3 ^ (i3 << 4);
        this.x4 = i4;
        int i5 = this.counter + 362437;
        this.counter = i5;
        return i4 + i5;
    }
}
