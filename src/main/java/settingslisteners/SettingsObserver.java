/*
 * Writes a saved setting back onto its view whenever the observed value changes, with the mode
 * picking the view; a null value counts as false. The mode numbers differ from
 * SettingsCheckedListener's: mode 4 here reattaches a listener of mode 3, because mode 3 here is
 * the ads row, which has no save listener.
 */
package settingslisteners;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.valtarel.sudokusolver.ui.settings.SettingsFragment;

/**
 * Shows a view-model setting on the settings screen: mode 0 hex, 1 highlight hyper regions, 2 step
 * by step and 4 multiple solutions check their boxes; mode 3 (ads visible) shows or hides the
 * remove-ads row. A box is set while its save listener is detached, so showing a saved value does
 * not save it again.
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
                show(fragment.getBinding().settingsHex, on, 0);
                return;
            case 1:
                show(fragment.getBinding().settingsHighlightHyper, on, 1);
                return;
            case 2:
                show(fragment.getBinding().settingsStep, on, 2);
                return;
            case 3:
                // The row is enabled only while it is shown.
                fragment.getBinding().settingsRemoveAds.setVisibility(on ? View.VISIBLE : View.GONE);
                fragment.getBinding().settingsRemoveAds.setEnabled(on);
                return;
            default:
                show(fragment.getBinding().settingsMultipleSolution, on, 3);
        }
    }

    private void show(CompoundButton box, boolean on, int listenerMode) {
        // Detaching first keeps setChecked from firing a save; a new listener is attached
        // afterwards, replacing whatever listener the box had.
        box.setOnCheckedChangeListener(null);
        box.setChecked(on);
        box.setOnCheckedChangeListener(new SettingsCheckedListener(fragment, listenerMode));
    }
}
