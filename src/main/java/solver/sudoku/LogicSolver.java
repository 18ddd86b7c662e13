/*
 * Runs intersection and fish-style candidate eliminations on a Grid and also holds small coroutine
 * and resource helpers. searchFish does the work. For each digit it collects, for every unit of
 * the searched type, the cells still allowing that digit. It then tries each combination of those
 * groups and finds other unit types whose units cover the combination exactly, and removes the
 * digit from those units. The findLockedSets methods only choose which unit type is searched
 * against which target types. When a report is given, the first elimination is recorded as hints
 * and ends the search.
 */
package solver.sudoku;

import android.os.Build;

import game.UnitChecks;

import kotlin.collections.CollectionsKt;

import combinatorics.Combinations;

import kotlin.Pair;

import kotlin.coroutines.CoroutineContext;

import app.util.SolverUtilsKt;

import kotlin.collections.IntIterator;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import masks.CandidateMask;

import game.CellRef;
import game.Grid;
import game.Hint;
import game.SolverReport;
import game.Snapshot;
import game.Technique;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public class LogicSolver {
    /**
     * Returns a new Job with no parent; parent, mask and obj are not used.
     */
    public static CompletableJob createHandle(Job parent, int mask, Object obj) {
        return JobKt.Job(null);
    }

    /**
     * Cancels the context's Job without a cause, if the context has one; the exception, mask and
     * obj arguments are not consulted.
     */
    public static void cancelJob(CoroutineContext coroutineContext, CancellationException cancellationException, int mask, Object obj) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Searches unit types 0 and 1, and also 3 and 4 when grid.hasDiagonals, each against target
     * type 2 plus type 5 when grid.hasExtraRegions; the || chain stops at the first search that
     * returns true.
     */
    public static final boolean findLockedSetsLevel4(Grid grid, int setSize, SolverReport solverReport) {
        List<Integer> unitTypes = CollectionsKt.mutableListOf(new Integer[]{2});
        if (grid.hasExtraRegions) {
            unitTypes.add(5);
        }
        return searchFish(grid, 0, unitTypes, setSize, solverReport) || searchFish(grid, 1, unitTypes, setSize, solverReport) || (grid.hasDiagonals && searchFish(grid, 3, unitTypes, setSize, solverReport)) || (grid.hasDiagonals && searchFish(grid, 4, unitTypes, setSize, solverReport));
    }

    /**
     * Searches unit type 2, and type 5 when grid.hasExtraRegions, against target types 0 and 1,
     * plus 3 and 4 when grid.hasDiagonals.
     */
    public static final boolean findLockedSetsPair(Grid grid, int setSize, SolverReport solverReport) {
        List<Integer> unitTypes = CollectionsKt.mutableListOf(new Integer[]{0, 1});
        if (grid.hasDiagonals) {
            CollectionsKt.addAll(unitTypes, new IntRange(3, 4));
        }
        return searchFish(grid, 2, unitTypes, setSize, solverReport) || (grid.hasExtraRegions && searchFish(grid, 5, unitTypes, setSize, solverReport));
    }

    /**
     * Types 0 and 1, each searched against the other only.
     */
    public static final boolean findLockedSetsSingle(Grid grid, int setSize, SolverReport solverReport) {
        return searchFish(grid, 0, CollectionsKt.listOf(1), setSize, solverReport) || searchFish(grid, 1, CollectionsKt.listOf(0), setSize, solverReport);
    }

    public static final boolean findLockedSetsTriple(Grid grid, int setSize, SolverReport solverReport) {
        boolean z = false;
        // Only setSize 1 or 2 goes on to search; any other size, or a grid without extra regions,
        // returns false without searching.
        if (1 <= setSize && setSize < 3) {
            z = true;
        }
        return z && grid.hasExtraRegions && searchFish(grid, 2, CollectionsKt.listOf(5), setSize, solverReport);
    }

    /**
     * Throws the Job's CancellationException once that Job is no longer active; a context without
     * a Job never throws.
     */
    public static final void ensureActive(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Closes the resource, and when a primary throwable th is given, attaches any close failure to
     * th as suppressed, so th stays the caller's error; a null closeable is ignored. Any failure
     * that escapes is rethrown unchecked through sneakyThrow.
     */
    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable == null) {
                return;
            }
            if (th == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable th2) {
                kotlin.ExceptionsKt.addSuppressed(th, th2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final boolean searchFish(Grid grid, int pattern, List<Integer> candidates, int setSize, SolverReport solverReport) {
        int count;
        IntProgression range = new IntRange(1, grid.size);
        // An IntRange is not a java.util.Collection, so the iterator branch counts it: grid.size
        // digits for a positive size, and 0 otherwise.
        if (range instanceof Collection) {
            count = ((Collection) range).size();
        } else {
            Iterator it = range.iterator();
            count = 0;
            while (it.hasNext()) {
                ((IntIterator) it).next();
                count++;
                if (count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // One single-bit mask for each digit of the range.
        int[] masks = new int[count];
        int digit = range.getFirst();
        int lastDigit = range.getLast();
        if (digit <= lastDigit) {
            int index = 0;
            while (true) {
                int nextDigit = digit + 1;
                int nextIndex = index + 1;
                // Example: for grid.size 9 the masks are 1, 2, 4 through 256, with digit d at bit
                // d-1.
                masks[index] = 1 << (digit - 1);
                if (digit == lastDigit) {
                    break;
                }
                digit = nextDigit;
                index = nextIndex;
            }
        }
        int length = masks.length;
        int maskIndex = 0;
        boolean changed = false;
        while (maskIndex < length) {
            int mask = masks[maskIndex];
            maskIndex++;
            ArrayList groups = new ArrayList();
            // Each int[] from grid.units()[pattern] holds one unit's cell indices; one group is
            // built for each unit that still has a cell allowing the digit.
            for (int[] unit : grid.units()[pattern]) {
                ArrayList cellsWithMask = new ArrayList();
                int unitLength = unit.length;
                int cellPos = 0;
                while (cellPos < unitLength) {
                    int cell = unit[cellPos];
                    cellPos++;
                    int cellMask = grid.cells()[cell].candidates;
                    // A cell qualifies when every bit of mask is among its candidates; with a
                    // single-bit mask, this means the digit is still possible in that cell.
                    if ((cellMask & mask) == mask) {
                        cellsWithMask.add(Integer.valueOf(cell));
                    }
                }
                if (!cellsWithMask.isEmpty()) {
                    groups.add(cellsWithMask);
                }
            }
            for (Iterator combinationIterator = Combinations.of(groups, setSize).iterator(); combinationIterator.hasNext();) {
                List combination = (List) combinationIterator.next();
                if (pattern == 1 && ((Number) CollectionsKt.first(CandidateMask.candidatesOf(mask))).intValue() == 5 && candidates.contains(5) && combination.size() == 1 && ((List) combination.get(0)).containsAll(CollectionsKt.listOf(new Integer[]{48, 57, 66}))) {
                    System.out.println();
                }
                ArrayList matches = new ArrayList();
                // A cell lacking the unit type rules that type out; the next candidate type is
                // tried for this combination.
                candidateLoop: for (Number candidateNumber : candidates) {
                    int unitType = candidateNumber.intValue();
                    int size = combination.size();
                    // Holds one set of target-unit indices per group; LinkedHashSet keeps
                    // discovery order for the union and the report.
                    Set[] unitSets = new Set[size];
                    for (int i = 0; i < size; i++) {
                        unitSets[i] = new LinkedHashSet();
                    }
                    Iterator groupIterator = combination.iterator();
                    for (int groupIndex = 0; groupIterator.hasNext(); groupIndex++) {
                        for (Number cellNumber : (List<Number>) groupIterator.next()) {
                            int cell = cellNumber.intValue();
                            if (!grid.cells()[cell].hasUnit(unitType)) {
                                continue candidateLoop;
                            }
                            unitSets[groupIndex].add(grid.cells()[cell].unitOf(unitType));
                        }
                        // Each group must touch exactly as many target units as there are groups.
                        // Example: with two groups, a group whose cells lie in units 1 and 4
                        // passes, while a group lying wholly in one unit fails.
                        if (unitSets[groupIndex].size() != combination.size()) {
                            continue candidateLoop;
                        }
                    }
                    LinkedHashSet units = new LinkedHashSet();
                    for (int i = 0; i < size; i++) {
                        units.addAll(unitSets[i]);
                    }
                    // The union must also have that size, so all the groups share the same units;
                    // groups spanning {1,4} and {1,6} give a union of three and are rejected.
                    if (units.size() == combination.size()) {
                        matches.add(new Pair(Integer.valueOf(unitType), units));
                    }
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    // removeIf needs API 24. It drops any match whose target type is the searched
                    // type, where the group's own unit would be the target.
                    matches.removeIf(new IndexMatcher(pattern));
                }
                // Without a report, every match is applied and the loops run through all digits
                // and combinations; the result says whether any call removed something.
                if (solverReport == null) {
                    Iterator pairIterator = matches.iterator();
                    while (pairIterator.hasNext()) {
                        Pair pair = (Pair) pairIterator.next();
                        int unitType = ((Number) pair.getFirst()).intValue();
                        boolean eliminated = false;
                        for (Number unitNumber : (Set<Number>) pair.getSecond()) {
                            // Asks UnitChecks.removeCandidates to clear the digit in each matched
                            // unit, passing the combination's cells as a flattened list; |= keeps
                            // the flag set once any call returns true.
                            eliminated |= UnitChecks.removeCandidates(grid, grid.units()[unitType].get(unitNumber.intValue()), mask, CollectionsKt.flatten(combination), null, 8);
                        }
                        if (eliminated) {
                            changed = true;
                        }
                    }
                } else {
                    // Grid state before any removal for this combination; it is the hint's
                    // starting point and the base for the diff.
                    Snapshot before = SolverUtilsKt.copyState(grid);
                    Iterator pairIterator = matches.iterator();
                    while (pairIterator.hasNext()) {
                        Pair pair = (Pair) pairIterator.next();
                        int unitType = ((Number) pair.getFirst()).intValue();
                        Set units = (Set) pair.getSecond();
                        ArrayList affectedUnits = new ArrayList();
                        boolean eliminated = false;
                        for (Number unitNumber : (Set<Number>) units) {
                            eliminated |= UnitChecks.removeCandidates(grid, grid.units()[unitType].get(unitNumber.intValue()), mask, CollectionsKt.flatten(combination), null, 8);
                            affectedUnits.add(grid.units()[unitType].get(unitNumber.intValue()));
                        }
                        if (eliminated) {
                            Snapshot after = SolverUtilsKt.copyState(grid);
                            for (List group : (List<List>) combination) {
                                // Also lists each group's own unit of the searched type, found
                                // through its first cell's unitIndices entry, so the hint shows
                                // both source and target units.
                                affectedUnits.add(grid.units()[pattern].get(grid.cells()[((Number) CollectionsKt.first(group)).intValue()].unitIndices[pattern].intValue()));
                            }
                            Technique technique = null;
                            // The technique depends on the searched type, setSize and target type.
                            // Example: searched type 1, setSize 2, target type 0 gives XWING. Any
                            // combination not listed leaves it null.
                            if (pattern == 0 || pattern == 1 || pattern == 3 || pattern == 4) {
                                if (setSize == 1) {
                                    if (unitType == 2 || unitType == 5) {
                                        technique = Technique.BOX_LINE_REDUCTION;
                                    }
                                } else if (setSize == 2) {
                                    if (unitType == 0 || unitType == 1) {
                                        technique = Technique.XWING;
                                    } else if (unitType == 2 || unitType == 5) {
                                        technique = Technique.DOUBLE_BOX_LINE_REDUCTION;
                                    }
                                } else if (setSize == 3) {
                                    if (unitType == 0 || unitType == 1) {
                                        technique = Technique.SWORDFISH;
                                    } else if (unitType == 2 || unitType == 5) {
                                        technique = Technique.TRIPLE_BOX_LINE_REDUCTION;
                                    }
                                }
                            } else if (pattern == 2 || pattern == 5) {
                                if (setSize == 1) {
                                    if (unitType == 0 || unitType == 1 || unitType == 3 || unitType == 4) {
                                        technique = Technique.POINTING_PAIR;
                                    } else if (unitType == 2 || unitType == 5) {
                                        System.out.println((Object) "Box intersection");
                                        technique = Technique.BOX_INTERSECTION;
                                    }
                                } else if (setSize == 2) {
                                    if (unitType == 0 || unitType == 1 || unitType == 3 || unitType == 4) {
                                        technique = Technique.DOUBLE_POINTING_PAIR;
                                    } else if (unitType == 2 || unitType == 5) {
                                        System.out.println((Object) "Double Box intersection");
                                        technique = Technique.DOUBLE_BOX_INTERSECTION;
                                    }
                                } else if (setSize == 3 && (unitType == 0 || unitType == 1 || unitType == 3 || unitType == 4)) {
                                    technique = Technique.TRIPLE_POINTING_PAIR;
                                }
                            }
                            List<Number> cellNumbers = CollectionsKt.flatten(combination);
                            ArrayList cellRefs = new ArrayList();
                            for (Number cellNumber : cellNumbers) {
                                cellRefs.add(new CellRef(cellNumber.intValue(), mask));
                            }
                            // The hint pairs the before state with the cells, each carrying the
                            // digit mask, the state difference and the units; a CompletedHint with
                            // the after state follows it.
                            solverReport.hints.add(new Hint.IntersectionHint(before, technique, cellRefs, SolverUtilsKt.diffStates(before, after), affectedUnits));
                            solverReport.hints.add(new Hint.CompletedHint(after));
                            // With a report, the first successful elimination ends the whole
                            // search, so each call records at most one step.
                            return true;
                        }
                    }
                }
            }
        }
        // With a report this is reached only when nothing was eliminated, where changed is still
        // false.
        return changed;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the declared
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
