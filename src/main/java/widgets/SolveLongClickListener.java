/*
 * Opens SolverDialog on a long press of Solve, seeded from the view model, with ToggleStateHandler
 * taking the result.
 */
package widgets;

import android.view.View;

import com.valtarel.sudokusolver.ui.input.InputFragment;

import app.curves.MainViewModel;
import app.input.handlers.SolverDialog;
import app.input.handlers.ToggleStateHandler;

/**
 * A long press on Solve opens the solver settings (multiple solutions, step by step) with the
 * saved values; OK saves them through ToggleStateHandler.
 */
public final class SolveLongClickListener implements View.OnLongClickListener {
    public final InputFragment fragment;

    public SolveLongClickListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        MainViewModel vm = fragment.getViewModel();
        // A setting not yet loaded (null) counts as on, matching these two settings' defaults of
        // true.
        new SolverDialog(fragment.requireContext(), !Boolean.FALSE.equals(vm.multipleSolutions.getValue()),
                !Boolean.FALSE.equals(vm.showSteps.getValue()), new ToggleStateHandler(fragment)).show();
        // Consuming the long press keeps the ordinary click from firing afterwards.
        return true;
    }
}
