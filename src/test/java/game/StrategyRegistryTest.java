/*
 * Checks every solving technique end to end. setUp starts from a 9x9 grid with every candidate in
 * every cell. For each technique it strips candidates, or rebuilds the board with diagonal, hyper
 * or custom regions, until only that technique's pattern remains. The main test runs the strategy
 * from StrategyRegistry.forStrategy on that grid with a fresh SolverReport and demands three
 * things: it returns true, the candidates differ from a snapshot taken before the run, and the
 * report holds a hint naming that technique. A second test gives HIDDEN_QUADS two unrelated hidden
 * pairs and expects no find. Candidates are bitmasks with digit 1 at bit 0, as the masks set below
 * show.
 */
package game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.util.SolverUtilsKt;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each technique, through StrategyRegistry.forStrategy, on an open grid (every candidate
 * everywhere) cut down to the pattern it looks for.
 */
@RunWith(RobolectricTestRunner.class)
public class StrategyRegistryTest {
    /**
     * Builds a fresh Board with the given variant flags and wraps it in a Grid. Cases that need a
     * variant call this again rather than altering the default grid, so each technique starts from
     * an open grid.
     */
    private static Grid grid(BoardSize size, boolean diagonals, boolean hyper, boolean custom) {
        Board board = new Board(size);
        board.setDiagonals(diagonals);
        board.setHyper(hyper);
        board.setCustomRegions(custom);
        return new Grid(board);
    }

    /**
     * Type picks the kind of group and index the group within it. The cell numbers used below fit
     * 0 for rows, 1 for columns and 2 for boxes: row 0 is cells 0..8, and column 3 holds cells 3
     * and 30.
     */
    private static int[] unit(Grid grid, int type, int index) {
        return grid.groups()[type].get(index);
    }

    /** Takes digit 1 out of the unit's cells, keeping it where keep says (cell -> boolean). */
    private static void digitOneOnly(Grid grid, int[] unit, java.util.function.IntPredicate keep) {
        for (int cell : unit) {
            if (!keep.test(cell)) {
                grid.cell(cell).removeCandidate(1);
            }
        }
    }

    private static void digitOneOnly(Grid grid, int[] unit, Integer... keep) {
        // Names the kept cells by number: any cell of the unit not named loses digit 1, and a
        // named cell outside the unit has no effect.
        digitOneOnly(grid, unit, cell -> Arrays.asList(keep).contains(cell));
    }

    private static Grid setUp(Technique technique) {
        // Every case starts from a plain 9x9 grid with no extra regions; the cases for other sizes
        // or regions replace it.
        Grid grid = grid(BoardSize.H9, false, false, false);
        // The naked and hidden cases size their pattern from this ordinal. They depend on
        // NAKED_SINGLE through NAKED_SEXTUPLE being declared at 0..5 and HIDDEN_SINGLE through
        // HIDDEN_SEXTUPLE at 6..11.
        int ordinal = technique.ordinal();
        switch (technique) {
            case NAKED_SINGLE:
            case NAKED_PAIR:
            case NAKED_TRIPLE:
            case NAKED_QUADS:
            case NAKED_QUINTUPLE:
            case NAKED_SEXTUPLE:
                // The first n cells of row 0 share n candidates.
                for (int i = 0; i <= ordinal; i++) {
                    // With n = ordinal + 1, the mask (1 << n) - 1 holds digits 1..n. For
                    // NAKED_PAIR (ordinal 1), cells 0 and 1 both get 0b11, so digits 1 and 2 can
                    // leave the rest of row 0 and box 0, where every candidate is still open.
                    grid.cell(i).candidates = (1 << (ordinal + 1)) - 1;
                }
                break;
            case HIDDEN_SINGLE:
            case HIDDEN_PAIR:
            case HIDDEN_TRIPLE:
            case HIDDEN_QUADS:
            case HIDDEN_QINTUPLE:
            case HIDDEN_SEXTUPLE:
                // Digits 1..n appear in row 0 only in its first n cells.
                for (int cell = 6; cell < 9; cell++) {
                    // Here n = ordinal - 5, and removeCandidate is passed the mask (1 << n) - 1
                    // for digits 1..n. For HIDDEN_PAIR (ordinal 7) that is 0b11, taken from cells
                    // 6..8 here and from cells 2..5 below. Only cells 0 and 1 then hold 1 and 2,
                    // beside their other candidates.
                    grid.cell(cell).removeCandidate((1 << (ordinal - 5)) - 1);
                }
                // Starting at n skips the n kept cells 0..n-1; with cells 6..8 done above, every
                // other cell of row 0 loses digits 1..n.
                for (int cell = ordinal - 5; cell < 6; cell++) {
                    grid.cell(cell).removeCandidate((1 << (ordinal - 5)) - 1);
                }
                break;
            case POINTING_PAIR:
                // Box 2 holds 1 only on the anti-diagonal (found past the main diagonal).
                grid = grid(BoardSize.H9, true, false, false);
                digitOneOnly(grid, unit(grid, 2, 2), 8, 16, 24);
                break;
            case DOUBLE_POINTING_PAIR:
                // Cells below 18 are rows 0 and 1, so boxes 0 and 1 both confine 1 to those two
                // rows, and box 2 can take 1 only in row 2.
                digitOneOnly(grid, unit(grid, 2, 0), cell -> cell < 18);
                digitOneOnly(grid, unit(grid, 2, 1), cell -> cell < 18);
                break;
            case TRIPLE_POINTING_PAIR:
                // 12x12, boxes of 3 rows by 4 columns: boxes 0, 3, 6 hold 1 in columns 0..2 only.
                grid = grid(BoardSize.H12, false, false, false);
                // With three boxes across, boxes 0, 3 and 6 stack over columns 0..3. Keeping 1 in
                // columns 0..2 of all three means the fourth box of that stack cannot take 1 in
                // those columns.
                for (int box : new int[] {0, 3, 6}) {
                    digitOneOnly(grid, unit(grid, 2, box), cell -> cell % 12 < 3);
                }
                break;
            case BOX_LINE_REDUCTION:
                // Row 0 keeps 1 only in cells 0..2, all in box 0, so the rest of box 0 loses 1.
                digitOneOnly(grid, unit(grid, 0, 0), 0, 1, 2);
                break;
            case DOUBLE_BOX_LINE_REDUCTION:
                // cell % 9 < 6 means columns 0..5, that is boxes 0 and 1. Rows 0 and 1 confine 1
                // there, so row 2 of those boxes (cells 18..23) loses it.
                digitOneOnly(grid, unit(grid, 0, 0), cell -> cell % 9 < 6);
                digitOneOnly(grid, unit(grid, 0, 1), cell -> cell % 9 < 6);
                break;
            case TRIPLE_BOX_LINE_REDUCTION:
                // 12x12, boxes of 4 rows by 3 columns: rows 0..2 hold 1 in boxes 0..2 only.
                grid = grid(BoardSize.V12, false, false, false);
                for (int row = 0; row < 3; row++) {
                    // cell % 12 < 9 means columns 0..8, boxes 0..2 when boxes are three columns
                    // wide. Since boxes are four rows tall, row 3 of those boxes loses 1.
                    digitOneOnly(grid, unit(grid, 0, row), cell -> cell % 12 < 9);
                }
                break;
            case XWING:
            case SWORDFISH:
                // Rows 0 and 4 (0, 3 and 6) hold 1 only in columns 0 and 4 (0, 3 and 6).
                int lines = technique == Technique.XWING ? 2 : 3;
                int step = technique == Technique.XWING ? 4 : 3;
                for (int line = 0; line < lines; line++) {
                    digitOneOnly(grid, unit(grid, 0, line * step), cell -> cell % 9 % step == 0 && cell % 9 < lines * step);
                }
                break;
            case BOX_INTERSECTION:
                // Box 0 holds 1 only inside the hyper window at row 1, column 1.
                grid = grid(BoardSize.H9, false, true, false);
                // Cells 10, 11, 19 and 20 are rows 1..2, columns 1..2: the part of box 0 that the
                // window covers. So 1 can leave the window's other cells.
                digitOneOnly(grid, unit(grid, 2, 0), 10, 11, 19, 20);
                break;
            case DOUBLE_BOX_INTERSECTION:
                // Boxes 0 and 1 hold 1 only in that window and the hyper strip on row 0.
                grid = grid(BoardSize.H9, false, true, false);
                // Cells 1 and 10 are column 1, and cells 3 and 12 are column 3, each pair in rows
                // 0 and 1.
                digitOneOnly(grid, unit(grid, 2, 0), 1, 10);
                digitOneOnly(grid, unit(grid, 2, 1), 3, 12);
                break;
            case LAW_OF_LEFTOVERS:
                // Row 0's outies (box 0's rows 1 and 2) lack 1, so its innies cannot take it.
                grid = grid(BoardSize.H9, false, false, true);
                digitOneOnly(grid, unit(grid, 2, 0), 0, 1, 2);
                break;
            case SIMPLE_COLORING:
                // 1 in cell 0 forces 1 into cells 30 and 33, both in row 3.
                digitOneOnly(grid, unit(grid, 0, 0), 0, 3, 6);
                // Columns 3 and 6 each leave 1 in two places, tying cell 3 to 30 and cell 6 to 33;
                // cell 0 is the cell that must lose 1.
                digitOneOnly(grid, unit(grid, 1, 3), 3, 30);
                digitOneOnly(grid, unit(grid, 1, 6), 6, 33);
                break;
            case MC_CONTRADICTION:
                // 1 in cell 0 leaves cells 1 and 2 both with only 3.
                grid.cell(0).candidates = 0b11;
                grid.cell(1).candidates = 0b101;
                grid.cell(2).candidates = 0b101;
                break;
        }
        // A technique with no case above runs on the plain open 9x9 grid.
        return grid;
    }

    @Test
    public void everyTechniqueFindsAndAppliesItsPattern() {
        // Each assertion message is the technique's name, so a failure says which technique broke;
        // the loop stops at the first failure.
        for (Technique technique : Technique.values()) {
            Grid grid = setUp(technique);
            // The snapshot is taken before the run, so the comparison below sees what the strategy
            // changed.
            Snapshot before = SolverUtilsKt.copyState(grid);
            SolverReport report = new SolverReport();
            assertTrue(technique.name(), (Boolean) StrategyRegistry.forStrategy(technique).invoke(grid, report));
            // Arrays.toString compares the candidate contents rather than array identity, so a
            // strategy that returns true without changing any candidate fails here.
            assertNotEquals(technique.name(), Arrays.toString(before.candidates()), Arrays.toString(SolverUtilsKt.copyState(grid).candidates()));
            // The hint must carry this technique, so a change made and reported under another
            // technique's name does not pass.
            assertTrue(technique.name(), report.hints.stream().anyMatch(hint -> hint.technique == technique));
        }
    }

    @Test
    public void hiddenSubsetNeedsLinkedCells() {
        // Two hidden pairs in row 0, {1,2} in cells 0 and 1, {3,4} in 2 and 3: no hidden quad.
        Grid grid = grid(BoardSize.H9, false, false, false);
        // 0b10011 is digits 1, 2 and 5, and 0b101100 is digits 3, 4 and 6. The rest of row 0 gets
        // 0b111110000, digits 5..9. So digits 1..4 lie only in cells 0..3, as in a quad, yet they
        // split into two pairs that share none of those digits.
        int[] masks = {0b10011, 0b10011, 0b101100, 0b101100};
        for (int cell = 0; cell < 9; cell++) {
            grid.cell(cell).candidates = cell < 4 ? masks[cell] : 0b111110000;
        }
        // HIDDEN_QUADS must return false: four digits confined to four cells are not enough when
        // they form two unlinked pairs.
        assertFalse((Boolean) StrategyRegistry.forStrategy(Technique.HIDDEN_QUADS).invoke(grid, new SolverReport()));
    }
}
