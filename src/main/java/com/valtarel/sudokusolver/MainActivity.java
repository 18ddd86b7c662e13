/*
 * Single activity that swaps screens into fragment_container from the bottom bar's menu. It also
 * turns the view model's events into UI work: snackbars, enabling the Solved entry, purchases, the
 * consent dialog, ads and analytics. The view model outlives a re-created activity, so onCreate
 * reads its report and observes its events again. The AdManager, by contrast, lives in the
 * activity and is lost with it until another AD_ event arrives.
 */
package com.valtarel.sudokusolver;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.snackbar.Snackbar;
import com.valtarel.sudokusolver.ui.input.InputFragment;
import com.valtarel.sudokusolver.ui.settings.SettingsFragment;
import com.valtarel.sudokusolver.ui.solved.SolvedFragment;
import com.valtarel.sudokusolver.ui.strategies.StrategiesFragment;
import com.valtarel.sudokusolver.ui.tutorial.TutorialFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.curves.MainViewModel;
import app.curves.UiEvent;
import app.datastore.AdManager;
import app.datastore.InterstitialDismissCallback;
import app.datastore.OptionsDialog;
import app.datastore.VideoDismissCallback;

/**
 * The start: hosts the screens, switches between them with the bottom app bar's menu and acts on
 * the view model's events.
 */
public final class MainActivity extends AppCompatActivity {
    private BottomAppBar bottomBar;
    private MainViewModel viewModel;
    /**
     * Null until an AD_PERSONALIZED or AD_NOT_PERSONALIZED event arrives, and null again after
     * REMOVE_ADS; the show-ad events do nothing while it is null.
     */
    AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = findViewById(R.id.bottom_bar);
        bottomBar.replaceMenu(R.menu.bottom_menu);
        bottomBar.setOnMenuItemClickListener(this::onDestination);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Set before any event arrives, so after a re-creation the Solved entry matches a report
        // that survived in the view model.
        setSolvedEnabled(viewModel.report != null);
        // LiveData hands a new observer its latest value, so an event that was not yet reset to
        // Idle is handled again here.
        viewModel.events.observe(this, this::onEvent);
        // On re-creation the fragment manager restores the screen that was showing; adding
        // InputFragment again would replace it.
        if (savedInstanceState == null) {
            show(new InputFragment());
        }
    }

    private boolean onDestination(MenuItem item) {
        // A new fragment is created on each tap, even for the screen already shown. Unknown ids
        // return false, so the bar treats the click as unhandled.
        int id = item.getItemId();
        if (id == R.id.menu_input) {
            show(new InputFragment());
        } else if (id == R.id.menu_tutorial) {
            show(new TutorialFragment());
        } else if (id == R.id.menu_solved) {
            show(new SolvedFragment());
        } else if (id == R.id.menu_strategies) {
            show(new StrategiesFragment());
        } else if (id == R.id.menu_settings) {
            show(new SettingsFragment());
        } else {
            return false;
        }
        return true;
    }

    private void show(Fragment fragment) {
        // commitNow runs the replace at once instead of queuing it, so the new fragment is in
        // place when show returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
    }

    private void setSolvedEnabled(boolean enabled) {
        bottomBar.getMenu().findItem(R.id.menu_solved).setEnabled(enabled);
    }

    /** Shows a loaded ad; with none loaded nothing happens. */
    private void showAd(t3.a_2 ad, l3.h_2 onDismiss) {
        if (ad == null) {
            return;
        }
        ad.b(onDismiss);
        ad.c(this);
    }

    private void onEvent(UiEvent event) {
        if (event instanceof UiEvent.MessageToDisplay) {
            Snackbar.make(findViewById(R.id.fragment_container), ((UiEvent.MessageToDisplay) event).message, Snackbar.LENGTH_LONG).show();
        } else if (event instanceof UiEvent.ActionToTake) {
            switch (((UiEvent.ActionToTake) event).action) {
                case DISABLE_SOLVED_FRAGMENT:
                    setSolvedEnabled(false);
                    break;
                case ENABLE_SOLVED_FRAGMENT:
                    // Unlike GO_TO_SOLVED_FRAGMENT, this enables the entry only if a report
                    // exists.
                    setSolvedEnabled(viewModel.report != null);
                    break;
                case GO_TO_SOLVED_FRAGMENT:
                    setSolvedEnabled(true);
                    show(new SolvedFragment());
                    break;
                case START_PURCHASE:
                    viewModel.purchaseManager.launchPurchaseFlow(this);
                    break;
                case SHOW_CONSENT_FORM:
                    new OptionsDialog(this, FirebaseAnalytics.getInstance(this)).show();
                    break;
                case AD_PERSONALIZED:
                    // The second argument is false here and true for AD_NOT_PERSONALIZED.
                    adManager = new AdManager(this, false);
                    break;
                case AD_NOT_PERSONALIZED:
                    adManager = new AdManager(this, true);
                    break;
                case SHOW_VIDEO_AD:
                    if (adManager != null) {
                        showAd(adManager.videoAd, new VideoDismissCallback(adManager));
                    }
                    break;
                case SHOW_AD:
                    if (adManager != null) {
                        showAd(adManager.interstitialAd, new InterstitialDismissCallback(adManager));
                    }
                    break;
                case REMOVE_ADS:
                    adManager = null;
                    break;
            }
        } else if (event instanceof UiEvent.FireBaseLog) {
            FirebaseAnalytics.getInstance(this).logEvent(((UiEvent.FireBaseLog) event).eventName, ((UiEvent.FireBaseLog) event).params);
        } else {
            // Idle and any other event type are neither handled nor reset.
            return;
        }
        // Handled: a re-created activity must not act on it again (unless handling posted another).
        if (viewModel.events.getValue() == event) {
            viewModel.events.setValue(UiEvent.Idle.INSTANCE);
        }
    }
}
