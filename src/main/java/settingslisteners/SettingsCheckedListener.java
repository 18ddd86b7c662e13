/*
 * Turns a checkbox change into an asynchronous save: it captures the new checked state and
 * launches a coroutine in the settings keys' scope that runs the matching action's suspending
 * setter. Nothing waits for the save or cancels an earlier one, so every change starts its own
 * coroutine.
 */
package settingslisteners;

import android.widget.CompoundButton;

import app.datastore.SetMultipleSolutionsAction;
import app.datastore.SetShowAdditionalHyperRegionsAction;
import app.datastore.SetShowHexAction;
import app.datastore.SetStepByStepAction;
import app.datastore.SettingsKeys;

import com.valtarel.sudokusolver.ui.settings.SettingsFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Saves a settings checkbox in the DataStore: mode 0 hex, 1 highlight hyper regions, 2 step by
 * step, 3 multiple solutions. The view model's settings follow the saved value.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final int mode;

    public SettingsCheckedListener(SettingsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        SettingsKeys keys = fragment.getViewModel().settingsKeys;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // Any mode other than 0, 1 or 2 saves the multiple-solutions setting; SettingsObserver
        // builds this listener with mode 3 for that box.
        switch (mode) {
            case 0:
                // The lambda receives the coroutine scope and a continuation; only the
                // continuation is passed on, so the setter suspends inside the launched coroutine.
                BuildersKt.launch(keys.scope, context, CoroutineStart.DEFAULT, (s, c) -> new SetShowHexAction(keys, checked).setShowHex(c));
                return;
            case 1:
                BuildersKt.launch(keys.scope, context, CoroutineStart.DEFAULT,
                        (s, c) -> new SetShowAdditionalHyperRegionsAction(keys, checked).setShowAdditionalHyperRegions(c));
                return;
            case 2:
                BuildersKt.launch(keys.scope, context, CoroutineStart.DEFAULT, (s, c) -> new SetStepByStepAction(keys, checked).setStepByStep(c));
                return;
            default:
                BuildersKt.launch(keys.scope, context, CoroutineStart.DEFAULT,
                        (s, c) -> new SetMultipleSolutionsAction(keys, checked).setMultipleSolutions(c));
        }
    }
}
