/*
 * Drives the app's input screen through real view events under Robolectric, then checks the shared
 * view model and the widgets after each action. Setup builds MainActivity and caches the input
 * fragment's binding, its view model and both number-pad pages. Helpers turn board coordinates
 * into screen taps, open dialogs and read the latest one, and poll until work from other threads
 * arrives. Any test that leaves the input screen, as a finished solve does, must call bind() again
 * before it touches views. Tests that change persisted solver settings set them back before they
 * end.
 */
package com.valtarel.sudokusolver.ui.input;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.DragEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.sudokusolverprototype.ui.input.SudokuNumPadBordered;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.valtarel.sudokusolver.MainActivity;
import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.customwidgets.MyListPicker;
import com.valtarel.sudokusolver.ui.tutorial.TutorialFragment;

import app.curves.MainViewModel;
import app.input.handlers.GameSizeDialog;
import app.input.handlers.SolverDialog;
import databinding.GameSizeBinding;
import databinding.InputFragmentLayoutBinding;
import databinding.SolverSettingsBinding;
import databinding.StrategyPickerBinding;
import game.BacktrackSolver;
import game.BoardSize;
import game.CellPosition;
import game.Grid;
import game.Hint;
import game.Orientation;
import game.Technique;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The input screen's jobs, from MainActivity by taps. Settings changed are set back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputScreenTest {
    /**
     * Rebuilt in start() for each test, so no test sees another test's activity.
     */
    private MainActivity activity;
    private MainViewModel vm;
    /**
     * Views of the input fragment now shown; bind() replaces it after the screen has been left and
     * reopened.
     */
    private InputFragmentLayoutBinding b;
    /**
     * First page of the number pad, whose buttons[d - 1] enters digit d.
     */
    private SudokuNumPadBordered.PrimaryNumPad digits;
    /**
     * Second pad page, reached by the first page's arrowButton; it also holds the backspace and
     * hex toggle.
     */
    private SudokuNumPadBordered.HexNumPad more;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bind();
    }

    /** The input screen's views; a finished solve shows the solved screen, so tests tap back first. */
    private void bind() {
        // The input fragment is whatever sits in the fragment container, so this cast fails while
        // another screen is shown.
        InputFragment fragment = (InputFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        vm = fragment.getViewModel();
        b = fragment.getBinding();
        digits = (SudokuNumPadBordered.PrimaryNumPad) b.sudokuNumberPad.pads.get(0);
        more = b.sudokuNumberPad.hexPad;
    }

    private static void idle() {
        // Runs every message already posted to the main looper, so click handlers, LiveData
        // updates and posted results take effect before the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    /** Work on Dispatchers.Default and the DataStore's IO runs on real threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 300 passes of 20 ms, about six seconds, and drains the main looper on
        // each pass so results posted back from background threads can arrive.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static Dialog dialog() {
        // Only the most recently shown dialog is returned, so each helper reads it just after the
        // click that opened it.
        return ShadowDialog.getLatestDialog();
    }

    private void touch(float x, float y) {
        // A down and then an up at the same point make a single tap on the board widget; both
        // events use time 0 and no meta state.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            b.sudokuInputWidget.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        idle();
    }

    /** The centre of a cell on the screen. */
    private float[] cellCentre(int index) {
        int n = vm.board.boardSize;
        Matrix m = new Matrix();
        // The concatenated matrix applies the zoom matrix first and then the transform matrix,
        // mapping board units to view pixels.
        m.setConcat(b.sudokuInputWidget.transformMatrix, b.sudokuInputWidget.zoomMatrix);
        // Cells are 100 board units wide, so the centre is column * 100 + 50 and row * 100 + 50;
        // on a 9x9 board index 10 is column 1, row 1, giving (150, 150) before mapping.
        float[] p = {index % n * 100 + 50, index / n * 100 + 50};
        m.mapPoints(p);
        return p;
    }

    private void tapCell(int index) {
        float[] p = cellCentre(index);
        touch(p[0], p[1]);
    }

    private void enter(int index, int digit) {
        tapCell(index);
        // Selection comes first because the pad writes into whichever cell is selected.
        click(digits.buttons[digit - 1]);
    }

    private void newGame(BoardSize size) {
        click(b.ifNewGameButton);
        GameSizeBinding g = ((GameSizeDialog) dialog()).binding;
        // The size picker only steps, so the right arrow is pressed until its selection matches
        // the wanted size.
        while (!g.sizePicker.getSelectedItem().equals(size.size)) {
            click(g.sizePicker.binding.pickerRight);
        }
        // 9 and 16 have horizontal boxes only
        assertEquals(size.size != 9 && size.size != 16, g.verticalRadio.isEnabled());
        // Picks the orientation after the size, since the size decides whether the vertical choice
        // is enabled.
        click(size.orientation == Orientation.VERTICAL ? g.verticalRadio : g.horizontalRadio);
        click(g.sdOKButton);
    }

    private void gameType(int... boxes) {
        click(b.ifGameTypeButton);
        for (int id : boxes) {
            // Checkboxes are toggled without idling between them; the OK click idles once for all
            // of them.
            dialog().findViewById(id).performClick();
        }
        click(dialog().findViewById(R.id.gtOK));
    }

    private void solve() throws InterruptedException {
        // Cleared first so the wait sees this solve's report, not one left by an earlier solve.
        vm.report = null;
        click(b.ifSolveButton);
        await(() -> vm.report != null);
        // A finished solve moves to the solved screen, so the input tab is tapped to come back and
        // the views are read again.
        click(activity.findViewById(R.id.menu_input));
        bind();
    }

    private void stepByStep(boolean on) throws InterruptedException {
        // A long press on Solve opens the solver settings dialog rather than starting a solve.
        b.ifSolveButton.performLongClick();
        SolverSettingsBinding settings = (SolverSettingsBinding) ((SolverDialog) dialog()).binding;
        settings.stepByStepBox.setChecked(on);
        click(settings.buttonOK);
        // Settings are saved off the main thread, so the wait lasts until the view model reports
        // the new value.
        await(() -> vm.showSteps.getValue() == on);
    }

    private boolean solvedEnabled() {
        Menu menu = ((BottomAppBar) activity.findViewById(R.id.bottom_bar)).getMenu();
        return menu.findItem(R.id.menu_solved).isEnabled();
    }

    private boolean allEmpty() {
        // A cell counts as empty when its value is 0.
        return Arrays.stream(vm.board.cells).allMatch(cell -> cell.value == 0);
    }

    @Test
    public void startsOnTheInputScreen() {
        assertEquals(81, vm.board.cells.length);
        assertTrue(allEmpty());
        assertSame(vm.board, b.sudokuInputWidget.game);
        for (View view : new View[] {b.sudokuInputWidget, b.sudokuNumberPad, b.ifNewGameButton, b.ifSolveButton}) {
            assertEquals(View.VISIBLE, view.getVisibility());
            assertTrue(view.getHeight() > 0);
        }
        int[] pad = new int[2];
        int[] bar = new int[2];
        b.sudokuNumberPad.getLocationInWindow(pad);
        activity.findViewById(R.id.bottom_bar).getLocationInWindow(bar);
        // The pad's bottom edge must not sit below the top of the bottom bar, so no pad row is
        // hidden behind it.
        assertTrue(pad[1] + b.sudokuNumberPad.getHeight() <= bar[1]);
        assertFalse(solvedEnabled());
        click(activity.findViewById(R.id.menu_tutorial));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TutorialFragment);
        ArrayList<View> shown = new ArrayList<>();
        // The tutorial text must be shown by exactly one view once the tutorial tab is open.
        activity.getWindow().getDecorView().findViewsWithText(shown, activity.getString(R.string.tutorial_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        click(activity.findViewById(R.id.menu_input));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof InputFragment);
    }

    @Test
    public void digitsGoToTheSelectedCellUpToTheBoardSize() throws Exception {
        enter(10, 5);
        assertEquals(10, b.sudokuInputWidget.selectedField);
        assertEquals(5, vm.board.getCell(10).value);
        click(digits.arrowButton);
        // The arrow moves the pad's pager to its second page, index 1.
        assertEquals(1, b.sudokuNumberPad.viewPager.getCurrentItem());
        // This button enters 16, which is larger than a 9x9 board allows, so cell 10 keeps its 5.
        click(more.buttons[6]);
        assertEquals(5, vm.board.getCell(10).value);
        click(more.backspaceButton);
        assertEquals(0, vm.board.getCell(10).value);
        // a tap off the board (its corner lies outside the fitted board) selects nothing
        touch(b.sudokuInputWidget.getWidth() - 1, b.sudokuInputWidget.getHeight() - 1);
        // The selection index stays at 10 because the tap hit no cell.
        assertEquals(10, vm.selectedFieldIndex);

        newGame(BoardSize.H16);
        tapCell(255);
        click(more.buttons[6]);
        // On a 16x16 board the same button is accepted and cell 255, the last cell, takes 16.
        assertEquals(16, vm.board.getCell(255).value);
        click(more.hexButton);
        // The hex setting is stored asynchronously, so the test waits for it before checking the
        // widget and the button label.
        await(() -> Boolean.TRUE.equals(vm.showHex.getValue()));
        assertTrue(b.sudokuInputWidget.showHex);
        // With hex shown, the button for 16 is labelled with a letter instead of the number.
        assertEquals("g", more.buttons[6].getText().toString());
        click(more.hexButton);
        await(() -> Boolean.FALSE.equals(vm.showHex.getValue()));
        assertEquals("16", more.buttons[6].getText().toString());
    }

    @Test
    public void newGameGivesAnEmptyBoardOfTheChosenShape() {
        enter(0, 3);
        click(b.ifNewGameButton);
        // Cancelling the size dialog leaves the board and its 3 untouched.
        click(((GameSizeDialog) dialog()).binding.sdCancelButton);
        assertEquals(3, vm.board.getCell(0).value);
        for (BoardSize size : BoardSize.values()) {
            enter(0, 3);
            newGame(size);
            assertSame(size, vm.board.type);
            assertTrue(allEmpty());
            assertSame(vm.board, b.sudokuInputWidget.game);
            // The widget keeps one rectangle per cell, e.g. 16 * 16 = 256 for H16.
            assertEquals(size.size * size.size, b.sudokuInputWidget.cellRects.length);
        }
    }

    @Test
    public void gameTypeSetsTheBoardFlagsAndTheBoardShowsThem() {
        gameType(R.id.gtX, R.id.gtHyper, R.id.gtJigsaw);
        assertTrue(vm.board.diagonals && vm.board.hyper && vm.board.customRegions);
        assertEquals(View.VISIBLE, b.ifEditButton.getVisibility());
        // The widget is drawn into a bitmap so the shading under chosen cell centres can be read
        // back as pixel colours.
        Bitmap bitmap = Bitmap.createBitmap(b.sudokuInputWidget.getWidth(), b.sudokuInputWidget.getHeight(), Bitmap.Config.ARGB_8888);
        b.sudokuInputWidget.draw(new Canvas(bitmap));
        int shade = activity.getColor(R.color.hyper_region_color);
        // cell 0 is on a diagonal, cell 11 in a hyper region, cell 1 in neither
        for (int[] cell : new int[][] {{0, shade}, {11, shade}, {1, 0}}) {
            float[] p = cellCentre(cell[0]);
            // Cell 1 must read 0, a fully transparent pixel, so nothing is painted under it.
            assertEquals(cell[1], bitmap.getPixel((int) p[0], (int) p[1]));
        }
        // hyper is offered for 9 and 16 only
        newGame(BoardSize.H6);
        click(b.ifGameTypeButton);
        // After switching to a 6-cell board the hyper checkbox is disabled.
        assertFalse(dialog().findViewById(R.id.gtHyper).isEnabled());
    }

    @Test
    public void paintedAreasBecomeJigsawRegions() {
        gameType(R.id.gtJigsaw);
        click(b.ifEditButton);
        assertEquals(View.VISIBLE, b.colorPicker.getVisibility());
        // Paint mode swaps the number pad for the colour picker but keeps the pad's space with
        // INVISIBLE.
        assertEquals(View.INVISIBLE, b.sudokuNumberPad.getVisibility());
        // row 0 keeps "no colour", rows 1..8 get a colour each
        for (int row = 1; row < 9; row++) {
            // Swatch row - 1 paints row row, so rows 1 to 8 use swatches 0 to 7 and the last one
            // chosen is swatch 7.
            click(b.colorPicker.swatches[row - 1]);
            for (int column = 0; column < 9; column++) {
                tapCell(row * 9 + column);
            }
        }
        // only the chosen swatch is highlighted
        for (int i = 0; i < 9; i++) {
            assertEquals(i == 7, b.colorPicker.swatches[i].getDrawHighlight());
        }
        // Copied before leaving paint mode so the cancel below can be checked against these exact
        // colours.
        int[] painted = vm.fieldColors.clone();
        // Leaving paint mode turns the colour areas into regions; here each of the 9 regions is
        // exactly one row.
        click(b.ifEditButton);
        assertFalse(vm.colorMode);
        List<Set<CellPosition>> regions = vm.board.getRegions();
        for (int row = 0; row < 9; row++) {
            final int r = row;
            assertEquals(9, regions.get(row).size());
            assertTrue(regions.get(row).stream().allMatch(position -> position.row == r));
        }

        // one cell of row 0 painted like row 1: not valid, and cancel gives the colours back
        click(b.ifEditButton);
        // Swatch 0 is row 1's colour, so painting cell 4 of row 0 leaves row 0 with 8 cells and
        // row 1's colour on 10.
        click(b.colorPicker.swatches[0]);
        tapCell(4);
        click(b.ifEditButton);
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.boxes_not_valid), message.getText().toString());
        // The invalid layout keeps paint mode on instead of saving it.
        assertTrue(vm.colorMode);
        click(b.ifCancelButton);
        assertFalse(vm.colorMode);
        assertArrayEquals(painted, vm.fieldColors);
        assertEquals(View.VISIBLE, b.sudokuNumberPad.getVisibility());
    }

    @Test
    public void resetClearsEveryCell() {
        enter(0, 1);
        enter(80, 9);
        // Reset clears both entered cells, at the first and last index of the 9x9 board.
        click(b.ifResetButton);
        assertTrue(allEmpty());
    }

    @Test
    public void strategyPickerChoosesWhatTheSolveUses() throws Exception {
        click(b.ifStrategyButton);
        MyListPicker<Technique> picker = ((StrategyPickerBinding) ((SolverDialog) dialog()).binding).picker;
        // The picker starts from every technique, in enum order.
        assertEquals(Arrays.asList(Technique.values()), picker.getOriginalList());
        click(((StrategyPickerBinding) ((SolverDialog) dialog()).binding).buttonDefault);
        // Default selects exactly the techniques the solver picks for this board; the check
        // compares sets, so order is ignored.
        assertEquals(new HashSet<>(BacktrackSolver.techniquesFor(new Grid(vm.board), false)), new HashSet<>(picker.getSelected()));
        click(((StrategyPickerBinding) ((SolverDialog) dialog()).binding).buttonCancel);
        // Cancel drops the default selection, so no strategy list is in use.
        assertTrue(vm.useStrategies.isEmpty());

        click(b.ifStrategyButton);
        StrategyPickerBinding sp = (StrategyPickerBinding) ((SolverDialog) dialog()).binding;
        picker = sp.picker;
        // a tap moves naked singles over; hidden singles are dragged over
        click(picker.startListView.container.getChildAt(1));
        View chip = picker.startListView.container.getChildAt(11);
        // The long press starts a drag; the drop event below delivers that drag's clip to the
        // right-hand column.
        chip.performLongClick();
        ClipData clip = ClipData.newPlainText("LIST_PICKER:", "6");
        picker.endListView.onDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, null, clip.getDescription(), clip, null, null, false));
        List<Technique> chosen = Arrays.asList(Technique.NAKED_SINGLE, Technique.HIDDEN_SINGLE);
        assertEquals(chosen, picker.getSelected());
        click(sp.buttonOK);
        // OK hands the picker's selection to the view model in its chosen order.
        assertEquals(chosen, vm.useStrategies);
        // a new original list empties the dragged-to column too: only its trailing slot stays
        picker.setOriginalList(Arrays.asList(Technique.NAKED_SINGLE));
        assertEquals(1, picker.endListView.container.getChildCount());
        // With a strategy list in use, the strategy button shows its highlighted icon.
        assertEquals(R.drawable.ic_strategy_highlighted, shadowOf(b.ifStrategyButton.getDrawable()).getCreatedFromResId());

        for (int i = 0; i < 8; i++) {
            // Cells 0 to 7 get 1 to 8, a partly filled first row for the solver to start from.
            enter(i, i + 1);
        }
        solve();
        assertTrue(vm.report.hints.stream().anyMatch(hint -> hint.technique != null));
        for (Hint hint : vm.report.hints) {
            // Hints without a technique may appear, but every named technique must come from the
            // chosen two.
            assertTrue(hint.technique == null || chosen.contains(hint.technique));
        }
    }

    @Test
    public void solverSettingsAreSavedAndUsedByTheNextSolve() throws Exception {
        enter(0, 5);
        assertTrue(b.ifSolveButton.performLongClick());
        SolverSettingsBinding settings = (SolverSettingsBinding) ((SolverDialog) dialog()).binding;
        // Both boxes start checked.
        assertTrue(settings.multipleSolutionBox.isChecked() && settings.stepByStepBox.isChecked());
        settings.multipleSolutionBox.performClick();
        settings.stepByStepBox.performClick();
        click(settings.buttonOK);
        // Both values are saved off the main thread, so the wait ends only once both read false.
        await(() -> Boolean.FALSE.equals(vm.multipleSolutions.getValue()) && Boolean.FALSE.equals(vm.showSteps.getValue()));
        solve();
        assertEquals(1, vm.report.solutionCount);
        // With step by step off, the report on this one-given board has exactly two hints.
        assertEquals(2, vm.report.hints.size());

        b.ifSolveButton.performLongClick();
        settings = (SolverSettingsBinding) ((SolverDialog) dialog()).binding;
        assertFalse(settings.multipleSolutionBox.isChecked() || settings.stepByStepBox.isChecked());
        // Default checks both boxes again without closing the dialog.
        click(settings.buttonDefault);
        assertTrue(settings.multipleSolutionBox.isChecked() && settings.stepByStepBox.isChecked());
        click(settings.buttonOK);
        await(() -> Boolean.TRUE.equals(vm.multipleSolutions.getValue()) && Boolean.TRUE.equals(vm.showSteps.getValue()));
        solve();
        // With multiple solutions back on, the same board reports two solutions and more than
        // three hints.
        assertEquals(2, vm.report.solutionCount);
        assertTrue(vm.report.hints.size() > 3);
    }

    @Test
    public void solveRunsOffTheMainThreadAndCanBeCancelled() throws Exception {
        enter(0, 5);
        click(b.ifSolveButton);
        // The timer is visible at once, and the solved tab stays disabled until a result arrives.
        assertEquals(View.VISIBLE, b.timerView.getVisibility());
        assertFalse(solvedEnabled());
        await(() -> vm.report != null);
        // The report field and the LiveData hold the same report object.
        assertSame(vm.report, vm.solverReport.getValue());
        // the activity enables the solved destination on GO_TO_SOLVED_FRAGMENT
        assertTrue(solvedEnabled());
        click(activity.findViewById(R.id.menu_input));
        bind();
        // The timer hides once the solve has finished.
        assertEquals(View.INVISIBLE, b.timerView.getVisibility());

        // Without step by step this 16x16 board's search runs long: the timer counts, stop and
        // Solve cancel it.
        stepByStep(false);
        newGame(BoardSize.H16);
        // Pairs of cell index and digit: the first pair puts 3 into cell 4 and the second puts 1
        // into cell 8.
        int[] givens = {4, 3, 8, 1, 9, 4, 12, 2, 13, 5, 21, 2, 22, 5, 25, 3, 29, 1, 30, 4, 39, 1, 40, 4, 43, 2, 44, 5, 47, 3};
        for (int i = 0; i < givens.length; i += 2) {
            enter(givens[i], givens[i + 1]);
        }
        click(b.ifSolveButton);
        // the clock's delays run on the main looper's clock
        Thread.sleep(1100);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(vm.solving.getValue());
        assertEquals("00:01", b.timerView.binding.timerText.getText().toString());
        click(b.timerView.binding.stopTimerButton);
        assertTrue(vm.solveJob.isCancelled());
        assertEquals(View.INVISIBLE, b.timerView.getVisibility());
        // Solve starts a new job when none is running and, pressed again, cancels the running one.
        click(b.ifSolveButton);
        assertTrue(vm.solveJob.isActive());
        click(b.ifSolveButton);
        assertTrue(vm.solveJob.isCancelled());
        assertFalse(vm.solving.getValue());
        // Step by step is persisted, so it is switched back on for later tests.
        stepByStep(true);
    }
}
