/*
 * Places hidden singles. For each cell it checks up to six units for one candidate digit that no
 * other cell of that unit can hold, writes that digit as the cell's value and prunes the peers
 * through ChainSolver.eliminateCandidatesQuietly. Without a report it keeps scanning, so later
 * cells see earlier placements, and it returns whether any cell was placed. With a report it stops
 * at the first placement and records a hint plus the resulting state.
 */
package game;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.solver.chain.ChainSolver;

import app.util.SolverUtilsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HiddenSingleStrategy extends Lambda implements Function2 {
    public static final HiddenSingleStrategy INSTANCE = new HiddenSingleStrategy();

    public HiddenSingleStrategy() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        int iCountBits;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        Intrinsics.checkNotNullParameter(grid, "<this>");
        // Last cell index; an empty cell array skips the scan and the call returns false.
        int length = grid.cells().length - 1;
        boolean z = false;
        if (length >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                ArrayList<Integer> arrayList = new ArrayList<>();
                int i3 = 0;
                // Check the cell against each of its units (at most six).
                while (true) {
                    int i4 = i3 + 1;
                    // Cells with exactly one candidate are left out. A cell already placed by this
                    // code has candidates 0, so its mask comes out empty and it is not picked
                    // again.
                    if (grid.cells()[i].candidateCount() != 1 && grid.cells()[i].isInUnit(i3)) {
                        int i5 = grid.cells()[i].candidates;
                        // Clears every digit that another member of the unit can take, skipping
                        // the cell itself if it is listed. Example: an own mask of 0b1010 with
                        // peers covering 0b0010 leaves 0b1000, a single bit, so that digit is
                        // chosen.
                        for (int next : grid.unitPeers()[i3].get(grid.cells()[i].unitKey(i3))) {
                            if (next != i) {
                                i5 &= ~grid.cells()[next].candidates;
                            }
                        }
                        if (Integer.bitCount(i5) == 1) {
                            // The unit's members become the cells highlighted in the hint; this
                            // list is rebuilt for each cell.
                            arrayList.addAll(ArraysKt.toList(grid.unitPeers()[i3].get(grid.cells()[i].unitKey(i3))));
                            iCountBits = i5;
                            break;
                        }
                    }
                    // After the sixth unit with no hit, 0 marks the cell as having no hidden
                    // single.
                    if (i4 >= 6) {
                        iCountBits = 0;
                        break;
                    }
                    i3 = i4;
                }
                if (iCountBits != 0) {
                    if (report != null) {
                        // The snapshot is taken before the cell changes, so the diff covers the
                        // placement and every peer elimination.
                        Snapshot snapshotCopyState = SolverUtilsKt.copyState(grid);
                        grid.cells()[i].value = iCountBits;
                        grid.cells()[i].candidates = 0;
                        ChainSolver.eliminateCandidatesQuietly(grid, grid.cells()[i], null, 2);
                        Snapshot after = SolverUtilsKt.copyState(grid);
                        int[] intArray = CollectionsKt.toIntArray(arrayList);
                        List<CellRef> list = SolverUtilsKt.diffStates(snapshotCopyState, after);
                        ArrayList arrayList2 = new ArrayList();
                        for (Object obj : list) {
                            CellRef it2 = (CellRef) obj;
                            if (it2.index == i) {
                                arrayList2.add(obj);
                            }
                        }
                        ((CellRef) arrayList2.get(0)).mask &= ~iCountBits;
                        Hint.CellEliminationHint hint = new Hint.CellEliminationHint(snapshotCopyState, Technique.HIDDEN_SINGLE, new CellRef(i, iCountBits), list, intArray);
                        Hint.CompletedHint hintCompletedHint = new Hint.CompletedHint(after);
                        report.add(hint);
                        report.add(hintCompletedHint);
                        // With a report, only the first placement found is made and reported in
                        // each call.
                        return Boolean.valueOf(true);
                    }
                    grid.cells()[i].value = iCountBits;
                    grid.cells()[i].candidates = 0;
                    ChainSolver.eliminateCandidatesQuietly(grid, grid.cells()[i], null, 2);
                    z = true;
                }
                if (i2 > length) {
                    break;
                }
                i = i2;
            }
        }
        return Boolean.valueOf(z);
    }
}
