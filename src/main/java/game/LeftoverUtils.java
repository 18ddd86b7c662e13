/*
 * Supplies the steps of the law-of-leftovers strategy on a Grid. shift slides a window of cell
 * indices, collectCells splits a window into innies and outies against the boxes that overlap it
 * most, and eliminateFromCells narrows cells to allowed digits. collectCells returns the element
 * shape Grid.chainMap keeps per width.
 */
package game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Helpers of the law of leftovers (LawOfLeftoversStrategy): a window of whole rows (or columns)
 * holds every digit once per line. Take as many boxes as the window has lines, those with the
 * most cells inside it: they hold every digit that many times too, so the window's cells outside
 * those boxes (innies) and the boxes' cells outside the window (outies) hold the same digits.
 */
public final class LeftoverUtils {
    private LeftoverUtils() {
    }

    /**
     * Adds n to every element, in place: it moves a window of cell indices by n.
     */
    public static void shift(List<Integer> list, int n) {
        for (int i = 0; i < list.size(); i++) {
            list.set(i, list.get(i) + n);
        }
    }

    /**
     * The window's cells paired with its (innies, outies): one pair when there are innies, at
     * most maxLeftovers of them, none otherwise.
     */
    public static Pair<int[], List<Pair<int[], int[]>>> collectCells(Grid grid, List<Integer> window, int maxLeftovers) {
        Set<Integer> inside = new LinkedHashSet<>(window);
        List<int[]> boxes = grid.groups()[2];
        int[] overlap = new int[boxes.size()];
        Integer[] order = new Integer[boxes.size()];
        for (int b = 0; b < boxes.size(); b++) {
            order[b] = b;
            for (int cell : boxes.get(b)) {
                if (inside.contains(cell)) {
                    overlap[b]++;
                }
            }
        }
        // Stable sort: equal overlaps keep the box order.
        Arrays.sort(order, (a, b) -> overlap[b] - overlap[a]);
        Set<Integer> covered = new LinkedHashSet<>();
        // Takes as many boxes as the window has lines, window.size() / grid.size, so the window
        // must be whole lines. Example on 9x9, rows 1-3 (cells 9..35): boxes 0-2 overlap 6 cells
        // each and boxes 3-5 overlap 3, so boxes 0-2 are taken; the innies are row 3 and the
        // outies row 0.
        for (int b = 0; b < window.size() / grid.size; b++) {
            for (int cell : boxes.get(order[b])) {
                covered.add(cell);
            }
        }
        List<Integer> innies = new ArrayList<>();
        for (int cell : inside) {
            if (!covered.contains(cell)) {
                innies.add(cell);
            }
        }
        List<Integer> outies = new ArrayList<>();
        for (int cell : covered) {
            if (!inside.contains(cell)) {
                outies.add(cell);
            }
        }
        List<Pair<int[], int[]>> pairs = new ArrayList<>();
        // A window the chosen boxes cover exactly, such as rows 0-2, has no innies and gives an
        // empty list.
        if (!innies.isEmpty() && innies.size() <= maxLeftovers) {
            pairs.add(new Pair<>(CollectionsKt.toIntArray(innies), CollectionsKt.toIntArray(outies)));
        }
        return new Pair<>(CollectionsKt.toIntArray(window), pairs);
    }

    /**
     * Keeps only the allowed digits among the cells' candidates; true when any cell lost one.
     */
    public static boolean eliminateFromCells(Grid grid, List<Integer> cells, int allowed) {
        boolean changed = false;
        for (int cell : cells) {
            // ~allowed clears every digit outside allowed: with allowed 0b101, a cell at 0b111
            // loses digit 2. The |= keeps going, so every cell is narrowed even after one has
            // changed.
            changed |= grid.cells()[cell].removeCandidate(~allowed);
        }
        return changed;
    }
}
