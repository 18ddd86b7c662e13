/*
 * Builds every k-element combination of a list by stepping an array of k ascending positions
 * through all its values.
 */
package combinatorics;

import java.util.ArrayList;
import java.util.List;

/**
 * k-combinations of a list.
 */
public final class Combinations {
    private Combinations() {
    }

    /**
     * Every choice of k elements of items, each in the items' order, the choices in
     * lexicographic order of positions: of([a, b, c], 2) gives [a, b], [a, c], [b, c].
     */
    public static <T> List<List<T>> of(List<T> items, int k) {
        List<List<T>> result = new ArrayList<>();
        int n = items.size();
        // Negative k, or k above n, gives no combinations. k = 0 gives one empty combination,
        // because the loop adds the empty selection and then finds no position to move.
        if (k < 0 || k > n) {
            return result;
        }
        int[] positions = new int[k];
        for (int i = 0; i < k; i++) {
            positions[i] = i;
        }
        while (true) {
            List<T> combination = new ArrayList<>(k);
            for (int position : positions) {
                combination.add(items.get(position));
            }
            result.add(combination);
            // Advance the rightmost position that can still move, then reset the ones after it.
            int i = k - 1;
            // Position i can reach at most n - k + i. With n = 4 and k = 2 the sequence is [0,1],
            // [0,2], [0,3], [1,2], [1,3], [2,3], and it ends when position 0 sits at 2.
            while (i >= 0 && positions[i] == n - k + i) {
                i--;
            }
            if (i < 0) {
                return result;
            }
            positions[i]++;
            for (int j = i + 1; j < k; j++) {
                positions[j] = positions[j - 1] + 1;
            }
        }
    }
}
