/*
 * Each pad button's listener forwards the clicked view to PadBase.dispatchClick; the kind argument
 * is dropped at construction, so listeners built with different kinds behave alike.
 */
package listeners;

import android.view.View;

import widgets.PadBase;

/**
 * Hands a click on one of a pad's buttons to the pad, which tells its buttons apart. The int the
 * pads pass (which of their button groups) is not needed for that.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final PadBase pad;

    public ButtonClickListener(PadBase pad, int kind) {
        this.pad = pad;
    }

    @Override
    public void onClick(View view) {
        pad.dispatchClick(view);
    }
}
