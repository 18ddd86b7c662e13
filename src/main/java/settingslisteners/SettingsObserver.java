package settingslisteners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.valtarel.sudokusolver.ui.settings.SettingsFragment;

/**
 * Shows a view-model setting on the settings screen: mode 0 hex, 1 highlight hyper regions, 2 step
 * by step and 4 multiple solutions check their boxes; mode 3 (ads visible) shows or hides the
 * remove-ads row.
 */
public final class SettingsObserver implements Observer<Boolean> {
    public final SettingsFragment fragment;
    public final int mode;

    public SettingsObserver(SettingsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onChanged(Boolean value) {
        boolean on = Boolean.TRUE.equals(value);
        switch (mode) {
            case 0:
                fragment.getBinding().settingsHex.setChecked(on);
                return;
            case 1:
                fragment.getBinding().settingsHighlightHyper.setChecked(on);
                return;
            case 2:
                fragment.getBinding().settingsStep.setChecked(on);
                return;
            case 3:
                fragment.getBinding().settingsRemoveAds.setVisibility(on ? View.VISIBLE : View.GONE);
                fragment.getBinding().settingsRemoveAds.setEnabled(on);
                return;
            default:
                fragment.getBinding().settingsMultipleSolution.setChecked(on);
        }
    }
}
