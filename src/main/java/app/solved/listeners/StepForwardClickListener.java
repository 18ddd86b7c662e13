/*
 * Moves the view model's current step forward when the solved screen's buttons are clicked,
 * bounded by the step count of the view model's report. The step change itself is done by
 * goToStep.
 */
package app.solved.listeners;

import android.view.View;

import app.curves.MainViewModel;

import com.valtarel.sudokusolver.ui.solved.SolvedFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 advances by one step. Any other mode jumps to the last index, report.stepCount() - 1.
 */
public final class StepForwardClickListener implements View.OnClickListener {
    public final int mode;
    public final SolvedFragment fragment;

    public StepForwardClickListener(SolvedFragment solvedFragment, int mode) {
        this.mode = mode;
        this.fragment = solvedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // One step forward
                SolvedFragment solvedFragment = this.fragment;
                int initialState = SolvedFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(solvedFragment, "this$0");
                MainViewModel viewModel = solvedFragment.getViewModel();
                // The next index must stay below stepCount(); with 12 steps and the current step
                // at 11, the next index would be 12, so the click is ignored.
                if (viewModel.currentStep + 1 < viewModel.report.stepCount()) {
                    viewModel.goToStep(viewModel.currentStep + 1);
                }
                return;
            }
            default: {
                // Forward to the last step
                SolvedFragment solvedFragment = this.fragment;
                int initialState = SolvedFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(solvedFragment, "this$0");
                MainViewModel viewModel = solvedFragment.getViewModel();
                // There is no comparison with the current step here: with 12 steps this always
                // requests index 11, even when the current step is already 11.
                viewModel.goToStep(viewModel.report.stepCount() - 1);
                return;
            }
        }
    }
}
