package androidx.appcompat.widget;

import app.util.SolverUtilsKt;
import app.util.ValueMasks;

import game.Grid;
import game.Hint;
import game.SolverReport;

import java.util.List;

import solver.sudoku.IndexArray;

/**
 * Project helpers kept under the name R8 gave their merged class: unit checks and eliminations
 * of the solver. The cell elimination it also held is ChainSolver.eliminateCandidatesQuietly.
 */
public final class o_2 {
    private o_2() {
    }

    /**
     * Throws IndexArray(unit, digit mask) for the first unit with a digit that none of its cells
     * holds as value or candidate; with a report, records a RegionNoCandidatesHint first.
     */
    public static void b(Grid grid, SolverReport report) {
        for (List<int[]> units : grid.groups()) {
            for (int[] unit : units) {
                int seen = 0;
                for (int cell : unit) {
                    seen |= grid.cells()[cell].value | grid.cells()[cell].candidates;
                }
                for (int digit = 1; digit <= grid.size; digit++) {
                    if ((seen & ValueMasks.maskOf(digit)) == 0) {
                        if (report != null) {
                            report.add(new Hint.RegionNoCandidatesHint(SolverUtilsKt.copyState(grid), unit, digit));
                        }
                        throw new IndexArray(unit, ValueMasks.maskOf(digit));
                    }
                }
            }
        }
    }

    /**
     * Removes mask from the candidates of the unit's cells that are not in keep; true when any cell
     * lost a candidate. Every caller passes no change list, and the last argument is unused.
     */
    public static boolean e(Grid grid, int[] unit, int mask, List<?> keep, List<?> changes, int unused) {
        boolean changed = false;
        for (int cell : unit) {
            if (!keep.contains(cell) && grid.cells()[cell].removeCandidate(mask)) {
                changed = true;
            }
        }
        return changed;
    }
}
