/*
 * Routes a settings row's click by the mode fixed at construction: two modes open a URL read from
 * string resources through the fragment, and every other mode posts a UI event to the view model.
 */
package settingslisteners;

import android.view.View;

import app.curves.UiEvent;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.UiAction;
import com.valtarel.sudokusolver.ui.settings.SettingsFragment;

/**
 * Settings rows: mode 0 opens the sudoku game, 1 the privacy policy, 2 (remove ads) asks the
 * activity to start the purchase.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;

    public SettingsClickListener(SettingsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.openUrl(fragment.getString(R.string.sudoku_game_url));
                return;
            case 1:
                fragment.openUrl(fragment.getString(R.string.privacy_policy_url));
                return;
            default:
                // Any mode other than 0 or 1 lands here and leaves starting the purchase to
                // whatever observes events.
                fragment.getViewModel().events.setValue(new UiEvent.ActionToTake(UiAction.START_PURCHASE));
        }
    }
}
