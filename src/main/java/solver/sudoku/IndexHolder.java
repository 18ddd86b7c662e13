package solver.sudoku;

import solver.SolverException;

/**
 * SolverException carrying one index, fixed at construction.
 */
public final class IndexHolder extends SolverException {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
