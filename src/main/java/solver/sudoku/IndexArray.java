package solver.sudoku;

import solver.SolverException;

/**
 * SolverException with an array stored as given, not copied, and a separate count that need not equal
 * its length.
 */
public final class IndexArray extends SolverException {
    public final int count;

    public final int[] indices;

    public IndexArray(int[] indices, int count) {
        this.indices = indices;
        this.count = count;
    }
}
