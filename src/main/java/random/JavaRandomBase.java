/*
 * Backs RandomBase with a java.util.Random that subclasses supply through random().
 */
package random;

import java.util.Random;

public abstract class JavaRandomBase extends RandomBase {
    public abstract Random random();

    @Override 
    public int nextBits(int bitCount) {
        // The sign mask is zero when bitCount is 0, giving 0 instead of the full int an unshifting
        // 32-bit shift would return.
        return (-bitCount >> 31) & (random().nextInt() >>> (32 - bitCount));
    }

    @Override 
    public int nextInt2() {
        return random().nextInt();
    }

    @Override 
    public int nextIntBelow(int until) {
        return random().nextInt(until);
    }

    @Override 
    public float nextFloat2() {
        return random().nextFloat();
    }
}
