/*
 * Gives the solver two grid operations: a check that ends the solve by throwing when a unit can no
 * longer hold some digit, and the elimination that strategies such as NakedSubsets use.
 */
package game;

import app.util.SolverUtilsKt;
import app.util.ValueMasks;

import java.util.List;

import solver.sudoku.IndexArray;

/**
 * Unit checks and eliminations of the solver.
 */
public final class UnitChecks {
    private UnitChecks() {
    }

    /**
     * Throws IndexArray(unit, digit mask) for the first unit with a digit that none of its cells
     * holds as value or candidate; with a report, records a RegionNoCandidatesHint first.
     */
    public static void checkUnitsHoldEveryDigit(Grid grid, SolverReport report) {
        for (List<int[]> units : grid.groups()) {
            for (int[] unit : units) {
                int seen = 0;
                for (int cell : unit) {
                    // Values are one-bit masks in a Grid, so OR-ing values and candidates gathers
                    // every digit the unit still has; digit 5 is missing when bit 4 stays clear.
                    seen |= grid.cells()[cell].value | grid.cells()[cell].candidates;
                }
                for (int digit = 1; digit <= grid.size; digit++) {
                    if ((seen & ValueMasks.maskOf(digit)) == 0) {
                        if (report != null) {
                            // The hint is recorded before the throw, so the report still holds the
                            // failing step even though the check never returns.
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
    public static boolean removeCandidates(Grid grid, int[] unit, int mask, List<?> keep, List<?> changes, int unused) {
        boolean changed = false;
        for (int cell : unit) {
            // keep is searched with contains on boxed cell indices, so it must hold Integer
            // values; the cells it lists are left untouched.
            if (!keep.contains(cell) && grid.cells()[cell].removeCandidate(mask)) {
                changed = true;
            }
        }
        return changed;
    }
}
