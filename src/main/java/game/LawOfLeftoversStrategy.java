/*
 * Builds, once per grid, a cache in grid.chainMap of index groups made by
 * LeftoverUtils.collectCells, then compares digit masks across each cached pair of cell sets and
 * prunes through LeftoverUtils.eliminateFromCells. The cache is keyed by width, from 1 to size/2,
 * and each value joins two families: one seeded with indices 0 to size-1 and shifted by size, the
 * other seeded with multiples of size and shifted by 1. The cache lives on the grid and is reused
 * by later calls; it is built only while chainMap is empty and chainsEnabled is set, and an empty
 * map makes the call return false.
 */
package game;

import kotlin.collections.ArraysKt;

import app.util.SolverUtilsKt;
import app.util.ValueMasks;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class LawOfLeftoversStrategy extends Lambda implements Function2 {
    public static final LawOfLeftoversStrategy INSTANCE = new LawOfLeftoversStrategy();

    public LawOfLeftoversStrategy() {
        super(2);
    }

    /**
     * For each pair in grid.chainMap, digits seen on both sides are passed to
     * LeftoverUtils.eliminateFromCells for the cells of both sides. With a report, the first pair
     * that changes the grid ends the call. Without one, every pair is processed and the call
     * returns whether any changed.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        Intrinsics.checkNotNullParameter(grid, "<this>");
        boolean zIsEmpty = grid.chainMap.isEmpty();
        // z stays true until after the scan, so the early return with a report always yields true;
        // otherwise z takes the value of z2.
        boolean z = true;
        // The chain pools are built once, on first use.
        if (zIsEmpty && grid.chainsEnabled) {
            // Exclusive upper bound for the width: size 9 gives 5, so widths 1 to 4 are built, and
            // size 1 gives 1, so none are built.
            int i = (grid.size / 2) + 1;
            for (int i2 = 1; i2 < i; i2++) {
                Map map = grid.chainMap;
                Integer numValueOf = Integer.valueOf(i2);
                int i3 = grid.size;
                // The seed is rebuilt for each width, so shifts made for one width do not carry
                // into the next.
                int[] iArr = new int[i3];
                // The index list 0 to size-1 is copied width times, with a shift by size after
                // each copy. For width 2 and size 9 the result holds 18 indices.
                for (int i4 = 0; i4 < i3; i4++) {
                    iArr[i4] = i4;
                }
                List<Integer> listAsBoxedList = ArraysKt.toMutableList(iArr);
                ArrayList<Integer> arrayList = new ArrayList<>();
                if (i2 > 0) {
                    int i6 = 0;
                    do {
                        i6++;
                        arrayList.addAll(listAsBoxedList);
                        LeftoverUtils.shift(listAsBoxedList, grid.size);
                    } while (i6 < i2);
                }
                ArrayList arrayList2 = new ArrayList();
                int i8 = grid.size;
                // Collects one group for each start from width to size inclusive, shifting the
                // index list by size after each: size 9 with width 2 gives 8 groups, and width 4
                // gives 6.
                if (i2 <= i8) {
                    int i9 = i2;
                    while (true) {
                        int i10 = i9 + 1;
                        arrayList2.add(LeftoverUtils.collectCells(grid, arrayList, 8));
                        LeftoverUtils.shift(arrayList, grid.size);
                        if (i9 == i8) {
                            break;
                        }
                        i9 = i10;
                    }
                }
                int i11 = grid.size;
                int[] iArr2 = new int[i11];
                for (int i12 = 0; i12 < i11; i12++) {
                    // The second family starts from the multiples of size, which for size 9 are 0,
                    // 9, 18 up to 72. It is shifted by 1 rather than by size.
                    iArr2[i12] = grid.size * i12;
                }
                List<Integer> listAsBoxedList2 = ArraysKt.toMutableList(iArr2);
                ArrayList<Integer> arrayList3 = new ArrayList<>();
                if (i2 > 0) {
                    int i14 = 0;
                    do {
                        i14++;
                        arrayList3.addAll(listAsBoxedList2);
                        LeftoverUtils.shift(listAsBoxedList2, 1);
                    } while (i14 < i2);
                }
                ArrayList arrayList4 = new ArrayList();
                int i16 = grid.size;
                // Same count as the first family but with a shift of 1 instead of size, so size 9
                // with width 2 again gives 8 groups.
                if (i2 <= i16) {
                    int i13 = i2;
                    while (true) {
                        int i17 = i13 + 1;
                        arrayList4.add(LeftoverUtils.collectCells(grid, arrayList3, 8));
                        LeftoverUtils.shift(arrayList3, 1);
                        if (i13 == i16) {
                            break;
                        }
                        i13 = i17;
                    }
                }
                Intrinsics.checkNotNullParameter(arrayList2, "$this$plus");
                Intrinsics.checkNotNullParameter(arrayList4, "elements");
                // Each width's value lists the first family before the second; for size 9 and
                // width 2 that is 16 entries.
                ArrayList combined = new ArrayList(arrayList4.size() + arrayList2.size());
                combined.addAll(arrayList2);
                combined.addAll(arrayList4);
                map.put(numValueOf, combined);
            }
        }
        // The cache is read whether or not it was just built, so a map that already holds entries
        // is used even when chainsEnabled is off.
        Iterator iterator = grid.chainMap.values().iterator();
        boolean z2 = false;
        while (iterator.hasNext()) {
            for (Pair unit : (List<Pair>) iterator.next()) {
                // Each entry in a unit's second is one pair to compare. Its first and second
                // fields are read as int index arrays.
                for (Pair next2 : (List<Pair>) unit.getSecond()) {
                    int i18 = 0;
                    // The placed value is OR-ed in with the candidates, so a side's mask also
                    // includes digits already placed there.
                    for (int i19 : (int[]) next2.getFirst()) {
                        i18 |= grid.cells()[i19].candidates | grid.cells()[i19].value;
                    }
                    int i20 = 0;
                    for (int i21 : (int[]) next2.getSecond()) {
                        i20 |= grid.cells()[i21].candidates | grid.cells()[i21].value;
                    }
                    // Digits present on both sides of the pair.
                    int i22 = i18 & i20;
                    // Example: sides 0b0110 and 0b0011 share 0b0010, which goes on to elimination;
                    // sides that share nothing give 0 and the pair is skipped.
                    if (i22 == 0) {
                        continue;
                    }
                    // The indices of both sides, in one list, are the cells that
                    // eliminateFromCells works on.
                    ArrayList arrayList5 = new ArrayList();
                    List<Integer> listAsBoxedList3 = ArraysKt.toList((int[]) next2.getFirst());
                    List<Integer> listAsBoxedList4 = ArraysKt.toList((int[]) next2.getSecond());
                    arrayList5.addAll(listAsBoxedList3);
                    arrayList5.addAll(listAsBoxedList4);
                    if (report == null) {
                        // Without a report, every pair that causes a change counts, and the scan
                        // goes on over all widths.
                        if (LeftoverUtils.eliminateFromCells(grid, arrayList5, i22)) {
                            z2 = true;
                        }
                    } else {
                        // A snapshot is taken before each attempt; if nothing changes it is
                        // dropped and the scan moves on.
                        Snapshot snapshotCopyState = SolverUtilsKt.copyState(grid);
                        if (LeftoverUtils.eliminateFromCells(grid, arrayList5, i22)) {
                            Snapshot after = SolverUtilsKt.copyState(grid);
                            int[] base = (int[]) unit.getFirst();
                            // Marked cells are those on either side whose candidates before the
                            // change held a shared digit, each listed with only those digits.
                            ArrayList<CellRef> arrayList6 = new ArrayList<>();
                            Iterator<Integer> it4 = listAsBoxedList3.iterator();
                            while (it4.hasNext()) {
                                int iIntValue = ((Number) it4.next()).intValue();
                                if ((snapshotCopyState.candidates()[iIntValue] & i22) != 0) {
                                    arrayList6.add(new CellRef(iIntValue, snapshotCopyState.candidates()[iIntValue] & i22));
                                }
                            }
                            Iterator<Integer> it5 = listAsBoxedList4.iterator();
                            while (it5.hasNext()) {
                                int iIntValue2 = ((Number) it5.next()).intValue();
                                if ((snapshotCopyState.candidates()[iIntValue2] & i22) != 0) {
                                    arrayList6.add(new CellRef(iIntValue2, snapshotCopyState.candidates()[iIntValue2] & i22));
                                }
                            }
                            // Cells whose value before the change is one of the shared digits are
                            // listed by index, first side then second.
                            ArrayList<Integer> arrayList7 = new ArrayList<>();
                            Iterator<Integer> it6 = listAsBoxedList3.iterator();
                            while (it6.hasNext()) {
                                int iIntValue3 = ((Number) it6.next()).intValue();
                                if ((ValueMasks.maskOf(snapshotCopyState.values()[iIntValue3]) & i22) != 0) {
                                    arrayList7.add(Integer.valueOf(iIntValue3));
                                }
                            }
                            Iterator<Integer> it7 = listAsBoxedList4.iterator();
                            while (it7.hasNext()) {
                                int iIntValue4 = ((Number) it7.next()).intValue();
                                if ((ValueMasks.maskOf(snapshotCopyState.values()[iIntValue4]) & i22) != 0) {
                                    arrayList7.add(Integer.valueOf(iIntValue4));
                                }
                            }
                            // The hint carries the before state, the diff to the after state, the
                            // unit's base array and both sides as index lists.
                            Hint.FishHint hint = new Hint.FishHint(snapshotCopyState, Technique.LAW_OF_LEFTOVERS, arrayList6, arrayList7, SolverUtilsKt.diffStates(snapshotCopyState, after), base, listAsBoxedList3, listAsBoxedList4);
                            Hint.CompletedHint completedHint = new Hint.CompletedHint(after);
                            report.add(hint);
                            report.add(completedHint);
                            return Boolean.valueOf(z);
                        }
                    }
                }
            }
        }
        z = z2;
        return Boolean.valueOf(z);
    }
}
