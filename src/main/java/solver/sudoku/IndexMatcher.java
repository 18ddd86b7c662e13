/*
 * Predicate on kotlin Pair objects that is true when the first component's int value equals
 * targetValue; any non-Pair argument throws ClassCastException.
 */
package solver.sudoku;

import java.util.function.Predicate;

import kotlin.Pair;

public final class IndexMatcher implements Predicate {
    public final int targetValue;

    public IndexMatcher(int targetValue) {
        this.targetValue = targetValue;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int target = this.targetValue;
        Pair it = (Pair) obj;
        return ((Number) it.getFirst()).intValue() == target;
    }
}
