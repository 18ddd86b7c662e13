package app.input.handlers;

import com.valtarel.sudokusolver.ui.input.InputFragment;

import app.datastore.SetMultipleSolutionsAction;
import app.datastore.SetStepByStepAction;
import app.datastore.SettingsKeys;
import async.Launcher;
import callbacks.BiHandler;
import core.Unit;
import lambdas.BaseLambda;

public final class ToggleStateHandler extends BaseLambda implements BiHandler {
    public final InputFragment fragment;

    public ToggleStateHandler(InputFragment inputFragment) {
        super(2);
        this.fragment = inputFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is the multiple-solutions flag and the second is step-by-step, the
        // order ConfirmClickListener passes them in.
        boolean multipleSolutions = ((Boolean) obj).booleanValue();
        boolean stepByStep = ((Boolean) obj2).booleanValue();
        InputFragment inputFragment = this.fragment;
        int defaultValue = InputFragment.DEFAULT_VALUE;
        SettingsKeys settingsKeys = inputFragment.getViewModel().settingsKeys;
        // Each flag is saved by its own action on the settings scope. The view model's board and
        // values are left unchanged.
        Launcher.launch(settingsKeys.scope, null, null, new SetStepByStepAction(settingsKeys, stepByStep, null), 3, null);
        SettingsKeys settingsKeys2 = this.fragment.getViewModel().settingsKeys;
        Launcher.launch(settingsKeys2.scope, null, null, new SetMultipleSolutionsAction(settingsKeys2, multipleSolutions, null), 3, null);
        return Unit.INSTANCE;
    }
}
