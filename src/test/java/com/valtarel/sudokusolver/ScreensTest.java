/*
 * Drives MainActivity through its bottom bar to check the solved, strategies and settings screens
 * as a user sees them. start() waits until all four settings have loaded. solve() loads a sample
 * board into the view model and taps Solve, and settings() brings the checkboxes to the wanted
 * values; both wait on background work by polling the main looper. Touch helpers build
 * single-finger and multi-finger MotionEvents for pinch and drag gestures. Each test starts its
 * own activity, and finish() tears it down.
 */
package com.valtarel.sudokusolver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.curves.CurveRegistry;
import app.curves.MainViewModel;
import app.datastore.OptionsDialog;

import com.valtarel.sudokusolver.ui.settings.SettingsFragment;
import com.valtarel.sudokusolver.ui.solved.SolvedFragment;
import com.valtarel.sudokusolver.ui.solved.SolverReportViewer;
import com.valtarel.sudokusolver.ui.strategies.StrategiesFragment;

import databinding.StrategiesFragmentLayoutBinding;
import databinding.SettingsFragmentBinding;
import databinding.SolvedFragmentBinding;

import game.Hint;
import game.SolverReport;
import game.Technique;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The solved, strategies and settings screens, used from MainActivity as a person does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class ScreensTest {
    /**
     * Set by start(), which each test calls first; finish() relies on controller.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MainViewModel vm;

    /**
     * Runs queued main-thread work and sleeps 25 ms between checks, for up to 200 rounds (about 5
     * s), so background solves and settings writes can finish. The final assert fails the test on
     * timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private void start() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        vm = new ViewModelProvider(activity).get(MainViewModel.class);
        // The four settings are null until the store's first values arrive; settings() compares
        // them with the boxes, so it must not run before then.
        waitFor(() -> vm.showHex.getValue() != null && vm.highlightHyper.getValue() != null
                && vm.showSteps.getValue() != null && vm.multipleSolutions.getValue() != null);
    }

    /** A screen left open would answer the next test's settings saves after Robolectric drops this test's main-thread work. */
    @After
    public void finish() {
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
    }

    private void tap(View view) {
        view.performClick();
        // The click's posted follow-ups run before the test looks at the screen.
        shadowOf(getMainLooper()).idle();
    }

    private void tap(int menuItem) {
        tap(activity.findViewById(menuItem));
    }

    /**
     * Whatever fragment the bottom bar last put in the container; callers cast it to the screen
     * they expect.
     */
    private Object screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A sample board in the input screen, solved with its Solve button; the app then shows the solved screen. */
    private SolvedFragmentBinding solve(String set, String name, Technique... techniques) throws InterruptedException {
        // The input screen must be showing, since the Solve button lives there.
        tap(R.id.menu_input);
        vm.board = CurveRegistry.curveGroups.get(set).get(name);
        // The board is set on the field and also posted to the live data, so the screens that
        // observe it see the same board.
        vm.boardLiveData.setValue(vm.board);
        // Passing no techniques gives an empty list.
        vm.useStrategies = Arrays.asList(techniques);
        SolverReport before = vm.report;
        tap(activity.findViewById(R.id.ifSolveButton));
        // The solve counts as done when a new report object replaces the old one, compared by
        // reference.
        waitFor(() -> vm.report != before);
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.<View>findViewById(R.id.menu_solved).isEnabled());
        // The app moves to the solved screen by itself after a solve; the cast fails if it did
        // not.
        return ((SolvedFragment) screen()).getBinding();
    }

    private CheckBox[] boxes() {
        SettingsFragmentBinding b = ((SettingsFragment) screen()).getBinding();
        // Same order as the saved values in settings(): hex, hyper highlight, steps, multiple
        // solutions.
        return new CheckBox[] {b.settingsHex, b.settingsHighlightHyper, b.settingsStep, b.settingsMultipleSolution};
    }

    /** Opens the settings screen, which shows the saved values, and ticks the boxes to the wanted ones (null: left). */
    private void settings(Boolean... wanted) throws InterruptedException {
        tap(R.id.menu_settings);
        CheckBox[] boxes = boxes();
        // The view model's live data holding the saved values, in box order.
        List<MutableLiveData<Boolean>> saved = Arrays.asList(vm.showHex, vm.highlightHyper, vm.showSteps, vm.multipleSolutions);
        for (int i = 0; i < 4; i++) {
            assertEquals(saved.get(i).getValue(), boxes[i].isChecked());
            // A box is tapped only when it differs, so each tap flips it exactly once; wanted
            // needs four entries.
            if (wanted[i] != null && boxes[i].isChecked() != wanted[i]) tap(boxes[i]);
        }
        // Saving runs in the background, so the wait lasts until every wanted value is the saved
        // one.
        waitFor(() -> IntStream.range(0, 4).allMatch(i -> wanted[i] == null || wanted[i].equals(saved.get(i).getValue())));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static MotionEvent touch(int action, float... xy) {
        // xy holds one x, y pair per finger: four numbers give two pointers, with ids 0 and 1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
        }
        // The full obtain form: meta and button state 0, precision 1 in x and y, and device, edge
        // flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, n, properties, coords(xy), 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static MotionEvent.PointerCoords[] coords(float... xy) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < coords.length; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return coords;
    }

    /** Two fingers on the viewer move from one span to another. */
    private static void pinch(View view, float from, float to) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 300));
        // Pointer index 1 is shifted into the action, so the second finger comes down `from`
        // pixels to the right of the first.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300, 100 + from, 300));
        MotionEvent move = touch(MotionEvent.ACTION_MOVE, 100, 300, 100 + from, 300);
        // A later batched sample moves the second finger from span `from` to span `to` within one
        // move event.
        move.addBatch(10, coords(100, 300, 100 + to, 300), 0);
        view.dispatchTouchEvent(move);
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300, 100 + to, 300));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 300));
    }

    /**
     * In Matrix's 3 × 3 value order, index 0 is the x scale and index 2 the x translation.
     */
    private static float matrixValue(android.graphics.Matrix matrix, int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    @Test
    public void solvedScreenShowsTheReportAndStepsThroughIt() throws Exception {
        start();
        // Steps and multiple solutions are turned on; the other two boxes stay as saved.
        settings(null, null, true, true);
        String[] names = activity.getResources().getStringArray(R.array.technique_names);
        Set<Class<?>> kinds = new HashSet<>();
        // Each row holds the set, the board, the expected count text and then the techniques to
        // solve with; rows without techniques pass an empty list.
        Object[][] solves = {{"test", "xSudoku", "Unique solution"}, {"bezRijesenja", "hiddenContradiction", "No solution"},
                {"bezRijesenja", "emptyCell", "No solution"},
                {"jigsaw", "jigsaw1", "Unique solution", Technique.NAKED_SINGLE, Technique.LAW_OF_LEFTOVERS}};
        for (Object[] solve : solves) {
            Technique[] techniques = Arrays.copyOfRange(solve, 3, solve.length, Technique[].class);
            SolvedFragmentBinding b = solve((String) solve[0], (String) solve[1], techniques);
            SolverReport report = vm.report;
            // n includes the entered game, which the counter shows as step 1 of n.
            int n = report.stepCount();
            assertEquals(solve[2], text(b.solutionCountText));
            assertEquals("Time to solve: " + report.elapsedMillis + "ms", text(b.solveTimeText));
            report.hints.stream().filter(h -> h.technique != null).findFirst()
                    .ifPresent(h -> assertTrue(text(b.techniqueCountText).contains(names[h.technique.ordinal()] + ": ")));
            assertEquals("1/" + n, text(b.stepCounterText));
            assertEquals("The game as entered", text(b.stepDescriptionText));
            Bitmap start = draw(b.reportViewer);
            // Next through every step: the counter, the description and the viewer's picture follow.
            for (int i = 1; i < n; i++) {
                tap(b.sfNext);
                // After i taps on Next the viewer is on hint i; the viewer counts from 0, the
                // counter from 1.
                Hint hint = report.getHint(i);
                kinds.add(hint.getClass());
                assertEquals((i + 1) + "/" + n, text(b.stepCounterText));
                assertEquals(i, b.reportViewer.getCurrentStep());
                String description = text(b.stepDescriptionText);
                // The description depends on the hint kind, and is checked wherever the kind fixes
                // the text.
                if (hint.technique != null) assertEquals(names[hint.technique.ordinal()], description);
                if (hint instanceof Hint.NoProgressHint) assertEquals("Solution", description);
                if (hint instanceof Hint.RegionNoCandidatesHint) assertTrue(description.endsWith("(" + ((Hint.RegionNoCandidatesHint) hint).index + ")"));
                if (hint instanceof Hint.NoCandidatesHint) assertEquals("No solution: a cell has no candidate left", description);
                // Every step is drawn, so each hint kind goes through the viewer's drawing code.
                draw(b.reportViewer);
            }
            // After the last step, the picture differs from the entered game.
            assertFalse(start.sameAs(draw(b.reportViewer)));
            // The step buttons stop at the ends.
            tap(b.sfNext);
            assertEquals(n + "/" + n, text(b.stepCounterText));
            tap(b.sfBegining);
            assertEquals("1/" + n, text(b.stepCounterText));
            tap(b.sfPrevious);
            assertEquals("1/" + n, text(b.stepCounterText));
            tap(b.sfEnd);
            tap(b.sfPrevious);
            // From the end, one Previous gives n - 1.
            assertEquals((n - 1) + "/" + n, text(b.stepCounterText));
        }
        // Every kind of step the solver records was shown.
        assertTrue(kinds.containsAll(Arrays.asList(Hint.ChainHint.class, Hint.CellEliminationHint.class, Hint.CompletedHint.class,
                Hint.FishHint.class, Hint.NakedSubsetHint.class, Hint.NoCandidatesHint.class, Hint.RegionNoCandidatesHint.class,
                Hint.IntersectionHint.class, Hint.NoProgressHint.class, Hint.SingleCandidatesHint.class)));

        // The bottom bar brings the screen back; a pinch zooms in and out, a drag moves the zoomed board.
        tap(R.id.menu_tutorial);
        tap(R.id.menu_solved);
        SolverReportViewer viewer = ((SolvedFragment) screen()).getBinding().reportViewer;
        // Coming back keeps the step held in the view model.
        assertEquals(vm.currentStep, viewer.getCurrentStep());
        // A span of 100 to 200 doubles the finger distance, so the zoom scale becomes 2.
        pinch(viewer, 100, 200);
        assertEquals(2f, matrixValue(viewer.zoomMatrix, 0), 0f);
        // The translation before the drag; a 50 px drag to the right must add exactly 50.
        float x = matrixValue(viewer.boardMatrix, 2);
        viewer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
        viewer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 250, 200));
        viewer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 250, 200));
        assertEquals(x + 50, matrixValue(viewer.boardMatrix, 2), 0.01f);
        // A span of 200 to 100 halves the distance again, back to scale 1.
        pinch(viewer, 200, 100);
        assertEquals(1f, matrixValue(viewer.zoomMatrix, 0), 0f);
    }

    @Test
    public void strategiesScreenPagesThroughNinePages() throws Exception {
        start();
        tap(R.id.menu_strategies);
        StrategiesFragmentLayoutBinding b = ((StrategiesFragment) screen()).getBinding();
        // Nine pages: Previous is hidden on the first and Next on the last.
        assertEquals("1/9", text(b.stPage));
        assertEquals(View.INVISIBLE, b.stPrevious.getVisibility());
        for (int page = 2; page <= 9; page++) {
            tap(b.stNext);
            assertEquals(page + "/9", text(b.stPage));
            assertEquals(View.VISIBLE, b.stPrevious.getVisibility());
        }
        assertEquals(View.INVISIBLE, b.stNext.getVisibility());
        ArrayList<View> shown = new ArrayList<>();
        // The ninth page's text is on screen.
        activity.getWindow().getDecorView().findViewsWithText(shown, activity.getString(R.string.strategies9_text), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());
        tap(b.stPrevious);
        assertEquals("8/9", text(b.stPage));
        assertEquals(View.VISIBLE, b.stNext.getVisibility());
    }

    @Test
    public void settingsCheckboxesAreSavedAndFollowed() throws Exception {
        start();
        // Two opposite sets of values, so every box is turned both ways.
        for (Boolean[] wanted : new Boolean[][] {{true, true, false, false}, {false, false, true, true}}) {
            settings(wanted);
            // The saved values show when the screen opens again, and the solved screen and the next solve follow them.
            tap(R.id.menu_tutorial);
            // All null, so this only checks that the reopened screen shows the saved values.
            settings(new Boolean[4]);
            // twoSolutions has more than one solution, so the count text shows whether the
            // multiple-solutions setting was followed.
            SolvedFragmentBinding solved = solve("test", "twoSolutions");
            assertEquals(wanted[0], solved.reportViewer.getShowHex());
            assertEquals(wanted[1], solved.reportViewer.getShowAdditionalHyperRegions());
            // With steps off the report holds at most 3 steps; with steps on it holds more.
            assertEquals(wanted[2], vm.report.stepCount() > 3);
            assertEquals(wanted[3] ? "More than one solution" : "Unique solution", text(solved.solutionCountText));
        }
        // Two quick taps on one box: the box and the saved value end on the second tap's value and stay there.
        tap(R.id.menu_settings);
        CheckBox[] boxes = boxes();
        List<MutableLiveData<Boolean>> saved = Arrays.asList(vm.showHex, vm.highlightHyper, vm.showSteps, vm.multipleSolutions);
        for (int i = 0; i < 4; i++) {
            // Two clicks bring the box back to its starting value, so both the box and the store
            // must end there.
            boolean last = boxes[i].isChecked();
            boxes[i].performClick();
            boxes[i].performClick();
            // Checked twice, about 0.5 s apart, so a late write that flips the value back would
            // show up.
            for (int settle = 0; settle < 2; settle++) {
                for (int k = 0; k < 20; k++) {
                    shadowOf(getMainLooper()).idle();
                    Thread.sleep(25);
                }
                assertEquals(last, boxes[i].isChecked());
                assertEquals(last, saved.get(i).getValue());
            }
        }
    }

    @Test
    public void settingsLinksStartTheirIntentsAndEvents() throws Exception {
        start();
        tap(R.id.menu_settings);
        SettingsFragmentBinding b = ((SettingsFragment) screen()).getBinding();
        // The links and their expected URIs in the same order; only feedback, at index 1, sends
        // mail.
        View[] links = {b.linkToSudokuGame, b.settingsFeedback, b.settingsPrivacyPolicy, b.settingsRateUs};
        String[] uris = {activity.getString(R.string.sudoku_game_url), "mailto:" + activity.getString(R.string.feedback_mail),
                activity.getString(R.string.privacy_policy_url), activity.getString(R.string.rate_us_url)};
        for (int i = 0; i < links.length; i++) {
            tap(links[i]);
            // Robolectric records each started intent instead of launching it; the next one is
            // this tap's.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(i == 1 ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, intent.getAction());
            assertEquals(uris[i], intent.getDataString());
        }
        // GDPR posts SHOW_CONSENT_FORM: the activity shows the consent form.
        tap(b.settingsGDPR);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OptionsDialog && ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so the form does not stay open into teardown.
        ShadowDialog.getLatestDialog().dismiss();
    }
}
