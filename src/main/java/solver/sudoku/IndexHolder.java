package solver.sudoku;

/**
 * IndexSpec carrying one index, fixed at construction.
 */
public final class IndexHolder extends IndexSpec {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
