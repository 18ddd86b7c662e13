package solver.sudoku;

import solver.SolverException;

/**
 * SolverException for a unit (its cell indices, stored as given, not copied) where no cell can
 * take the digits of digitMask.
 */
public final class IndexArray extends SolverException {
    public final int digitMask;

    public final int[] indices;

    public IndexArray(int[] indices, int digitMask) {
        this.indices = indices;
        this.digitMask = digitMask;
    }
}
