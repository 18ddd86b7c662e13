/*
 * Drives MainActivity end to end to check the consent form, the remove-ads purchase and the
 * analytics log. Each start() builds a fresh activity and drains the main looper, since the form
 * and the billing answers arrive as posted work. Tests write choices and purchases straight into
 * shared_prefs, then start a second activity to see what a relaunch does, counting shown dialogs
 * to tell whether the form came back.
 */
package com.valtarel.sudokusolver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.curves.MainViewModel;
import app.datastore.OptionsDialog;

import com.example.sudokusolverprototype.ui.input.SudokuNumPadBordered;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Consent, remove ads, ads and analytics from MainActivity, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MonetizationFlowTest {
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Before
    public void firstStart() throws Exception {
        // The view-model factory is a static singleton that keeps the first test's Application
        // (and its stored consent and purchase): each test starts its app afresh.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // The next ViewModelProvider lookup then builds a new factory for this test's Application.
        factory.set(null, null);
    }

    /**
     * setup() runs create, start and resume; the idle lets the posted consent and billing work
     * run.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static SharedPreferences prefs(MainActivity activity) {
        return activity.getSharedPreferences("shared_prefs", 0);
    }

    @Test
    public void consentIsAskedWithTheAppsFormAndEachChoiceSetsTheAds() {
        MainActivity activity = start();
        // A first start shows the consent form at once, and no ad manager exists until a choice is
        // made.
        OptionsDialog form = (OptionsDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertNull(activity.adManager);
        form.findViewById(R.id.personalized_ads_button).performClick();
        idle();
        // The choice is stored as a status string under last_consent_status.
        assertEquals("CONSENT_GRANTED", prefs(activity).getString("last_consent_status", null));
        assertNull(activity.adManager.buildAdRequest().networkExtras); // the plain, personalised request
        // Settings' GDPR row shows the form again; closing it without a choice denies consent.
        activity.findViewById(R.id.menu_settings).performClick();
        activity.findViewById(R.id.settingsGDPR).performClick();
        idle();
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertEquals("CONSENT_DENIED", prefs(activity).getString("last_consent_status", null));
        // Denied consent adds the npa extra, with value "1", to the ad request.
        assertEquals("1", activity.adManager.buildAdRequest().networkExtras.getString("npa"));

        // Counting the shown dialogs before a relaunch reveals whether the form comes up again.
        int shown = ShadowDialog.getShownDialogs().size();
        prefs(activity).edit().putString("last_consent_status", "CONSENT_GRANTED").commit();
        MainActivity later = start();
        // With stored consent, the relaunch asks nothing and builds the personalised request.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertNull(later.adManager.buildAdRequest().networkExtras);
    }

    @Test
    public void removeAdsRunsTheUnpaidPurchaseAndAStoredPurchaseHidesTheAds() {
        MainActivity activity = start();
        View noAds = activity.findViewById(R.id.ifNoAds);
        assertEquals(View.VISIBLE, noAds.getVisibility());
        // With nothing to buy, the tap ends in the error snackbar and is_paid stays false.
        noAds.performClick();
        idle();
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.error_nothing_to_purchase), message.getText().toString());
        assertFalse(prefs(activity).getBoolean("is_paid", false));

        // The consent form from start is still open; answering it creates the ad manager.
        ShadowDialog.getLatestDialog().findViewById(R.id.personalized_ads_button).performClick();
        idle();
        assertNotNull(activity.adManager);
        prefs(activity).edit().putBoolean("is_paid", true).commit(); // the test's own purchase
        idle();
        // Writing is_paid and draining the looper is enough to drop the ad manager, hide the
        // button and log a purchase event to analytics.
        assertNull(activity.adManager);
        assertTrue(noAds.getVisibility() != View.VISIBLE);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("purchase")));

        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity later = start();
        assertTrue(later.findViewById(R.id.ifNoAds).getVisibility() != View.VISIBLE);
        assertEquals(shown, ShadowDialog.getShownDialogs().size()); // paid: no consent form
        later.findViewById(R.id.menu_settings).performClick();
        // A paid user's settings screen hides both the remove-ads row and the GDPR row.
        assertEquals(View.GONE, later.findViewById(R.id.settingsRemoveAds).getVisibility());
        assertEquals(View.GONE, later.findViewById(R.id.settingsGDPR).getVisibility());
    }

    @Test
    public void aSolveWithNoAdLoadedShowsNoAdAndLogsTheGame() throws Exception {
        MainActivity activity = start();
        // The non-personalised choice is stored as denied consent.
        ShadowDialog.getLatestDialog().findViewById(R.id.nonpersonalized_ads_button).performClick();
        idle();
        assertEquals("CONSENT_DENIED", prefs(activity).getString("last_consent_status", null));
        MainViewModel vm = new ViewModelProvider(activity).get(MainViewModel.class);
        // A digit entered by taps (the centre cell, then 5): a board with a given may ask for an ad.
        View board = activity.findViewById(R.id.sudokuInputWidget);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the board's centre select cell 40, the middle of the 81 cells
            // (row 4, column 4).
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, board.getWidth() / 2f, board.getHeight() / 2f, 0));
        }
        SudokuNumPadBordered pad = activity.findViewById(R.id.sudokuNumberPad);
        ((SudokuNumPadBordered.PrimaryNumPad) pad.pads.get(0)).buttons[4].performClick();
        assertEquals(5, vm.board.getCell(40).value);
        int shown = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.ifSolveButton).performClick();
        // Polls up to 200 × 20 ms, about 4 s; a solving value that is still null counts as not
        // finished.
        for (int i = 0; i < 200 && !Boolean.FALSE.equals(vm.solving.getValue()); i++) {
            Thread.sleep(20);
            idle();
        }
        // A report exists, so the solve ran to its end.
        assertNotNull(vm.report);
        // No dialog appeared, so no ad was shown after the solve.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("game_solved")));
    }
}
