package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * The game type dialog's Cancel button: closes it, leaving the board as it is.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
