/*
 * Handles clicks on the solved screen's backward buttons by changing the current step of the
 * shared view model through goToStep. Mode 0 steps back once, and any other mode returns to step
 * 0.
 */
package app.solved.listeners;

import android.view.View;

import app.curves.MainViewModel;

import com.valtarel.sudokusolver.ui.solved.SolvedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StepBackClickListener implements View.OnClickListener {
    public final int mode;
    public final SolvedFragment fragment;

    public StepBackClickListener(SolvedFragment solvedFragment, int mode) {
        this.mode = mode;
        this.fragment = solvedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // One step back
                SolvedFragment solvedFragment = this.fragment;
                int initialState = SolvedFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(solvedFragment, "this$0");
                MainViewModel viewModel = solvedFragment.getViewModel();
                int previous = viewModel.currentStep - 1;
                // At step 0 the previous index would be -1, so the click does nothing instead of
                // asking for a negative step.
                if (previous >= 0) {
                    viewModel.goToStep(previous);
                }
                return;
            }
            default: {
                // Back to the first step
                SolvedFragment solvedFragment = this.fragment;
                int initialState = SolvedFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(solvedFragment, "this$0");
                MainViewModel viewModel = solvedFragment.getViewModel();
                // When currentStep is 0 or below, no call is made, so a click at the start
                // triggers no step change; the step observer also handles -1 as a value.
                if (viewModel.currentStep > 0) {
                    viewModel.goToStep(0);
                }
                return;
            }
        }
    }
}
