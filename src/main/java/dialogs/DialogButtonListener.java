package dialogs;

import android.view.View;

import app.input.handlers.SolverDialog;

import databinding.SolverSettingsBinding;

/**
 * SolverDialog's second buttons. Built with the dialog alone it is the solver settings' Default
 * button: both boxes back to their defaults (checked). Built with a second argument (always null)
 * it is the strategy picker's Cancel button: the dialog closes.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final SolverDialog dialog;
    public final boolean closes;

    public DialogButtonListener(SolverDialog dialog) {
        this.dialog = dialog;
        this.closes = false;
    }

    public DialogButtonListener(SolverDialog dialog, Object unused) {
        this.dialog = dialog;
        this.closes = true;
    }

    @Override
    public void onClick(View view) {
        if (closes) {
            dialog.dismiss();
            return;
        }
        SolverSettingsBinding binding = (SolverSettingsBinding) dialog.binding;
        binding.multipleSolutionBox.setChecked(true);
        binding.stepByStepBox.setChecked(true);
    }
}
