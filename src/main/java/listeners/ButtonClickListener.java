package listeners;

import android.view.View;

import widgets.PadBase;

/**
 * Hands a click on one of a pad's buttons to the pad, which tells its buttons apart.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final PadBase pad;
    // Which of the pad's button groups the listener was made for
    public final int kind;

    public ButtonClickListener(PadBase pad, int kind) {
        this.pad = pad;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        pad.dispatchClick(view);
    }
}
