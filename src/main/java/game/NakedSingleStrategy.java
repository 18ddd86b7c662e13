/*
 * Places every naked single found in one pass. It fails with IndexHolder on the first unsolved
 * cell that has no candidates; otherwise it collects all cells with exactly one candidate, writes
 * each candidate mask as the value and prunes the peers through
 * ChainSolver.eliminateCandidatesQuietly. With a report, one NakedSubsetHint and the resulting
 * state describe all placements together. UnitChecks.checkUnitsHoldEveryDigit runs after each
 * pass, and the result tells whether any cell was collected.
 */
package game;

import app.solver.chain.ChainSolver;

import app.util.SolverUtilsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import solver.sudoku.IndexHolder;

import kotlin.jvm.internal.Intrinsics;

public final class NakedSingleStrategy extends Lambda implements Function2 {
    public static final NakedSingleStrategy INSTANCE = new NakedSingleStrategy();

    public NakedSingleStrategy() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Any throwable, checked or not, is passed on unchanged.
        try {
            Grid grid = (Grid) o;
            SolverReport report = (SolverReport) o1;
            Intrinsics.checkNotNullParameter(grid, "$this$null");
            Intrinsics.checkNotNullParameter(grid, "<this>");
            ArrayList<Integer> arrayList = new ArrayList<>();
            int length = grid.cells().length - 1;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    // An unsolved cell without candidates makes the grid unsolvable.
                    if (!grid.cells()[i].isSolved() && grid.cells()[i].candidateCount() == 0) {
                        // With a report, the empty cell is recorded before the throw, so the
                        // caller gets both the hint and the exception.
                        if (report != null) {
                            Snapshot snapshot = SolverUtilsKt.copyState(grid);
                            int[] iArr = {i};
                            report.add(new Hint.NoCandidatesHint(snapshot, iArr));
                        }
                        throw new IndexHolder(i);
                    }
                    // Collection finishes before any placement, so singles created by this pass
                    // wait for the next call.
                    if (grid.cells()[i].candidateCount() == 1) {
                        arrayList.add(i);
                    }
                    if (i2 > length) {
                        break;
                    }
                    i = i2;
                }
            }
            // Taken after the scan and before any change, so the diff spans all placements of this
            // pass.
            Snapshot before = report != null ? SolverUtilsKt.copyState(grid) : null;
            int i3 = 0;
            Iterator iterator2 = arrayList.iterator();
            while (iterator2.hasNext()) {
                int idx = ((Number) iterator2.next()).intValue();
                // Union of all placed digits. Example: singles 0b0100 and 0b0001 give 0b0101, and
                // each CellRef below keeps only its own bit from the before state.
                i3 |= grid.cells()[idx].candidates;
                grid.cells()[idx].value = grid.cells()[idx].candidates;
                grid.cells()[idx].candidates = 0;
                ChainSolver.eliminateCandidatesQuietly(grid, grid.cells()[idx], null, 2);
            }
            if (report != null && before != null && !arrayList.isEmpty()) {
                Snapshot after = SolverUtilsKt.copyState(grid);
                ArrayList<CellRef> arrayList2 = new ArrayList<>();
                for (Number number : arrayList) {
                    int iIntValue = number.intValue();
                    arrayList2.add(new CellRef(iIntValue, before.candidates()[iIntValue] & i3));
                }
                List<CellRef> list = SolverUtilsKt.diffStates(before, after);
                ArrayList arrayList3 = new ArrayList();
                for (Object obj : list) {
                    CellRef it = (CellRef) obj;
                    // Entries equal to one of the placement refs are left out, and the rest go to
                    // the hint as eliminations.
                    if (!arrayList2.contains(it)) {
                        arrayList3.add(obj);
                    }
                }
                Hint.NakedSubsetHint hint = new Hint.NakedSubsetHint(before, Technique.NAKED_SINGLE, arrayList2, arrayList3);
                Hint.CompletedHint hintCompletedHint = new Hint.CompletedHint(after);
                report.add(hint);
                report.add(hintCompletedHint);
            }
            // Runs even when nothing was placed, and receives the same report.
            UnitChecks.checkUnitsHoldEveryDigit(grid, report);
            return Boolean.valueOf(!arrayList.isEmpty());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the throwable leaves unchanged and unwrapped without a throws
     * clause; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
