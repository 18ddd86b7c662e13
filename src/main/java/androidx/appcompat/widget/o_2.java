package androidx.appcompat.widget;

import app.util.SolverUtilsKt;

import game.CellRef;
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
                    if ((seen & (1 << (digit - 1))) == 0) {
                        if (report != null) {
                            report.add(new Hint.RegionNoCandidatesHint(SolverUtilsKt.copyState(grid), unit, digit));
                        }
                        throw new IndexArray(unit, 1 << (digit - 1));
                    }
                }
            }
        }
    }

    /**
     * Removes mask from the candidates of the unit's cells that are not in keep, adding each
     * removal to changes when given; true when any cell lost a candidate. The last argument is
     * unused.
     */
    public static boolean e(Grid grid, int[] unit, int mask, List<?> keep, List<CellRef> changes, int unused) {
        boolean changed = false;
        for (int cell : unit) {
            if (!keep.contains(cell) && grid.cells()[cell].removeCandidate(mask)) {
                changed = true;
                if (changes != null) {
                    changes.add(new CellRef(cell, mask));
                }
            }
        }
        return changed;
    }
}
