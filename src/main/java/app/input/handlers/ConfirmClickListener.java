/*
 * Confirm-button listener for the solver settings dialog: it reads the two checkboxes, reports
 * them to an optional two-argument handler and then always dismisses the dialog.
 */
package app.input.handlers;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final SolverDialog dialog;
    public final Function2 listener;

    public ConfirmClickListener(Function2 biHandler, SolverDialog solverDialog) {
        this.listener = biHandler;
        this.dialog = solverDialog;
    }

    public final void onClick(View view) {
        Function2 biHandler = this.listener;
        SolverDialog solverDialog = this.dialog;
        Intrinsics.checkNotNullParameter(solverDialog, "this$0");
        if (biHandler != null) {
            // Arguments go in the order multiple solutions, then step by step, which is the order
            // ToggleStateHandler unpacks them.
            biHandler.invoke(Boolean.valueOf(((databinding.SolverSettingsBinding) solverDialog.binding).multipleSolutionBox.isChecked()), Boolean.valueOf(((databinding.SolverSettingsBinding) solverDialog.binding).stepByStepBox.isChecked()));
        }
        // Runs even when no handler was supplied, so OK always closes the dialog.
        solverDialog.dismiss();
    }
}
