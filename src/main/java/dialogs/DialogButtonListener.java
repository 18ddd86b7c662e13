/*
 * Resets the solver settings dialog on click; the dialog's binding is read at click time and cast
 * to SolverSettingsBinding, so the dialog must hold that binding.
 */
package dialogs;

import android.view.View;

import app.input.handlers.SolverDialog;

import databinding.SolverSettingsBinding;

/**
 * The solver settings' Default button: both boxes back to their defaults (checked).
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final SolverDialog dialog;

    public DialogButtonListener(SolverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Checking a box that is already checked changes nothing; otherwise the box's own
        // checked-change listener, if any, sees the change.
        SolverSettingsBinding binding = (SolverSettingsBinding) dialog.binding;
        binding.multipleSolutionBox.setChecked(true);
        binding.stepByStepBox.setChecked(true);
    }
}
