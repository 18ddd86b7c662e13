package app.util;

import java.util.HashSet;
import java.util.Set;

public final class SetFactory {

    //set size constants
    private final static int SMALLEST_SET = 128;
    private final static int SMALL_SET = 256;
    private final static float LOAD_FACTOR = 0.75f;

    /**
     * Create new Set.
     *
     * @param size      expected number of elements
     * @param abstract_ true for a lower array-set limit and a 0.75 load factor,
     *                  false for a higher limit and a load factor of 1.
     * @return a new set
     */
    public static <T extends Object> Set<T> newSet(int size, boolean abstract_) {

        final float load_factor = abstract_ ? LOAD_FACTOR : 1.0f;
        final int set_size_limit = abstract_ ? SMALLEST_SET : SMALL_SET;


        // Example: size 200 with abstract_ true exceeds 128 and gives a HashSet with load factor
        // 0.75. With false it is at or under 256 and uses ArraySet.
        if (size <= set_size_limit) {
            return new androidx.collection.ArraySet<>(size);
        } else {
            return new HashSet<>(size, load_factor);
        }
    }
}
