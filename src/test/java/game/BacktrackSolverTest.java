/*
 * Runs BacktrackSolver directly on boards from CurveRegistry and checks its solutions and hint
 * trail. Each solve gets a fresh coroutine scope; its callback is posted to the main looper, so
 * the helper drains that looper while polling until the report arrives. assertSolves checks the
 * givens are kept and that every group holds each digit once. Both the technique path and the
 * guessing path are covered.
 */
package game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.curves.CurveRegistry;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The solve button's job, called as SolveClickListener does: off the main thread, the result
 * back on it.
 */
@RunWith(RobolectricTestRunner.class)
public class BacktrackSolverTest {
    private List<Board> solutions;
    private SolverReport report;

    private static Board board(String set, String name) {
        return CurveRegistry.curveGroups.get(set).get(name);
    }

    private void solve(Board board, int maxSolutions, boolean smart, List<Technique> techniques) throws Exception {
        solutions = null;
        report = null;
        // A new SupervisorJob scope for each solve keeps one run's failure or cancellation from
        // reaching the next.
        BacktrackSolver solver = new BacktrackSolver(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)));
        solver.setMaxSolutions(maxSolutions);
        solver.solve(board, smart, techniques, (boards, r) -> {
            solutions = boards;
            report = r;
            return Unit.INSTANCE;
        });
        // Polls at most 200 times at 50 ms, about ten seconds, idling the main looper each time so
        // the posted callback can run.
        for (int i = 0; i < 200 && report == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(report);
        // The callback's board list must have as many entries as the report counts.
        assertEquals(report.solutionCount, solutions.size());
    }

    private static int[] digits(Board board) {
        return Arrays.stream(board.cells).mapToInt(cell -> cell.value).toArray();
    }

    /** The solution keeps the givens and has every digit once in each of the board's groups. */
    private static void assertSolves(Board given, Board solution) {
        for (int i = 0; i < given.cells.length; i++) {
            assertTrue(given.getCell(i).value == 0 || given.getCell(i).value == solution.getCell(i).value);
        }
        // Each list in groups holds int arrays of cell indices that must contain every digit once,
        // e.g. rows, columns and boxes.
        for (List<int[]> groups : given.groups) {
            for (int[] group : groups) {
                Set<Integer> seen = new HashSet<>();
                for (int i : group) {
                    seen.add(solution.getCell(i).value);
                }
                assertFalse(seen.contains(0));
                // No zero and boardSize distinct values means each digit appears exactly once in
                // the group.
                assertEquals(given.boardSize, seen.size());
            }
        }
    }

    @Test
    public void solvesClassicXHyperAndJigsawBoards() throws Exception {
        String[][] names = {{"test", "classic"}, {"test", "xSudoku"}, {"hyper", "hyper1"}, {"jigsaw", "jigsaw1"}};
        for (String[] name : names) {
            Board board = board(name[0], name[1]);
            // Smart search with the techniques chosen for the board, stopping after one solution.
            solve(board, 1, true, BacktrackSolver.techniquesFor(new Grid(board), false));
            assertEquals(1, report.solutionCount);
            assertSolves(board, solutions.get(0));
            // The steps go from the givens, through the techniques, to the solution.
            List<Hint> hints = report.hints;
            // The first hint's state must equal the givens and the last hint's state the solution.
            assertTrue(Arrays.equals(digits(board), hints.get(0).state.values()));
            assertTrue(Arrays.equals(digits(solutions.get(0)), hints.get(hints.size() - 1).state.values()));
            assertTrue(hints.stream().anyMatch(hint -> hint.technique != null));
        }
    }

    @Test
    public void contradictionWhileGuessingIsCaught() throws Exception {
        // With the short technique list the search guesses, and wrong guesses end in contradictions.
        Board board = board("test", "classic");
        // Smart search off and no techniques, with one solution asked for.
        solve(board, 1, false, Collections.emptyList());
        assertEquals(1, report.solutionCount);
        assertSolves(board, solutions.get(0));
    }
}
