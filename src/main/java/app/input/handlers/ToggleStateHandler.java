/*
 * Persists the two solver settings chosen in the settings dialog. It takes multiple solutions
 * first and step by step second, and launches one coroutine per setting in the settings store's
 * own scope. invoke returns as soon as both coroutines are launched, without waiting for either
 * write to finish.
 */
package app.input.handlers;

import com.valtarel.sudokusolver.ui.input.InputFragment;

import app.datastore.SetMultipleSolutionsAction;
import app.datastore.SetStepByStepAction;
import app.datastore.SettingsKeys;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;

public final class ToggleStateHandler extends Lambda implements Function2 {
    public final InputFragment fragment;

    public ToggleStateHandler(InputFragment inputFragment) {
        super(2);
        this.fragment = inputFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean multipleSolutions = ((Boolean) obj).booleanValue();
        boolean stepByStep = ((Boolean) obj2).booleanValue();
        InputFragment inputFragment = this.fragment;
        int defaultValue = InputFragment.DEFAULT_VALUE;
        SettingsKeys settingsKeys = inputFragment.getViewModel().settingsKeys;
        // Launched with the default start mode in settingsKeys.scope, so its lifetime follows that
        // scope rather than the fragment.
        BuildersKt.launch(settingsKeys.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SetStepByStepAction(settingsKeys, stepByStep).setStepByStep(c));
        SettingsKeys settingsKeys2 = this.fragment.getViewModel().settingsKeys;
        // A separate coroutine from the step-by-step write, so nothing in this code orders the two
        // writes relative to each other.
        BuildersKt.launch(settingsKeys2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SetMultipleSolutionsAction(settingsKeys2, multipleSolutions).setMultipleSolutions(c));
        return Unit.INSTANCE;
    }
}
