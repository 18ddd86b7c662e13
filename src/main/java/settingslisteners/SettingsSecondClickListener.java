/*
 * Handles three more settings rows by the mode fixed at construction: one starts an activity for a
 * mail address, one posts a UI event for the activity to act on, and any other mode opens a URL
 * from string resources.
 */
package settingslisteners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.curves.UiEvent;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.UiAction;
import com.valtarel.sudokusolver.ui.settings.SettingsFragment;

/**
 * Settings rows: mode 0 writes a feedback mail, 1 (GDPR) asks the activity for the consent form,
 * 2 opens the app's store page to rate it.
 */
public final class SettingsSecondClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;

    public SettingsSecondClickListener(SettingsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // ACTION_SENDTO with a mailto: URI asks only for apps that send mail, addressed to
                // the feedback_mail string.
                fragment.requireContext().startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getString(R.string.feedback_mail))));
                return;
            }
            case 1:
                fragment.getViewModel().events.setValue(new UiEvent.ActionToTake(UiAction.SHOW_CONSENT_FORM));
                return;
            default:
                fragment.openUrl(fragment.getString(R.string.rate_us_url));
        }
    }
}
