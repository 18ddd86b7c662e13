package dialogs;

import android.view.View;

import app.input.handlers.SolverDialog;

/**
 * The solver settings' Cancel button: closes the dialog, leaving the saved settings as they are.
 */
public final class CancelListener implements View.OnClickListener {
    public final SolverDialog dialog;

    public CancelListener(SolverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
