/*
 * Searches every unit of a Grid for naked subsets of size n and removes the subset's digits from
 * the rest of the unit. Without a report it sweeps the whole grid; with one it stops at the first
 * subset that removes something and describes it. Open cells are gathered per unit, each
 * n-combination is tested by the OR of its masks, and UnitChecks.removeCandidates does the
 * elimination.
 */
package game;

import app.util.SolverUtilsKt;

import combinatorics.Combinations;

import java.util.ArrayList;
import java.util.List;

/**
 * Naked subsets (LockedSetStrategyTwo..Six).
 */
public final class NakedSubsets {
    private NakedSubsets() {
    }

    /**
     * n unsolved cells of a unit (any of the six group types) whose candidates together are n
     * digits: no other cell of the unit can take those digits. Without a report every unit is
     * done and the result says whether a candidate went; with one, the first subset that removes
     * any is recorded as a NakedSubsetHint (NAKED_PAIR..NAKED_SEXTUPLE) and a CompletedHint, and
     * true is returned.
     */
    public static boolean find(Grid grid, int n, SolverReport report) {
        boolean changed = false;
        for (List<int[]> units : grid.groups()) {
            for (int[] unit : units) {
                // Solved cells and cells with no candidates are left out, so they never join a
                // subset.
                List<Integer> open = new ArrayList<>();
                for (int cell : unit) {
                    if (!grid.cells()[cell].isSolved() && grid.cells()[cell].candidates != 0) {
                        open.add(cell);
                    }
                }
                for (List<Integer> subset : Combinations.of(open, n)) {
                    int mask = 0;
                    for (int cell : subset) {
                        mask |= grid.cells()[cell].candidates;
                    }
                    // Example, n = 2: masks 0b011 and 0b010 OR to 0b011, two bits, so a pair;
                    // 0b011 and 0b110 give 0b111, three bits, and are skipped.
                    if (Integer.bitCount(mask) != n) {
                        continue;
                    }
                    // The snapshot is taken before the removal, so the hint's subset cells carry
                    // the candidates they had when the subset was found.
                    Snapshot before = report != null ? SolverUtilsKt.copyState(grid) : null;
                    if (!UnitChecks.removeCandidates(grid, unit, mask, subset, null, 0)) {
                        continue;
                    }
                    changed = true;
                    if (report != null) {
                        Snapshot after = SolverUtilsKt.copyState(grid);
                        List<CellRef> subsetCells = new ArrayList<>();
                        for (int cell : subset) {
                            subsetCells.add(new CellRef(cell, before.candidates()[cell]));
                        }
                        // The technique is picked from Technique by ordinal n - 1.
                        report.add(new Hint.NakedSubsetHint(before, Technique.values()[n - 1], subsetCells, SolverUtilsKt.diffStates(before, after)));
                        report.add(new Hint.CompletedHint(after));
                        return true;
                    }
                }
            }
        }
        return changed;
    }
}
