package widgets;

import android.view.View;

/**
 * The primary pad's backspace: hands the click to the pad.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PadBase pad;

    public ActionClickListener(PadBase pad) {
        this.pad = pad;
    }

    @Override
    public void onClick(View view) {
        pad.dispatchClick(view);
    }
}
