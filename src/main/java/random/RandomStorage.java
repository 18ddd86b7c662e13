/*
 * Each thread's first get creates a new unseeded Random, which that thread then reuses.
 */
package random;

import java.util.Random;

/**
 * The per-thread java.util.Random behind ThreadLocalJavaRandom; each thread makes its own on first
 * use.
 */
public final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
