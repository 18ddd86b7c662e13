/*
 * Closes whichever dialog it was built with, ignoring the clicked view; dismissing a dialog that
 * is no longer shown does nothing.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog's Cancel button: closes the dialog and changes nothing.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
