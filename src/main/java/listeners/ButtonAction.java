package listeners;

import widgets.PadBase;

/**
 * The hex pad's backspace (kind 0) and hex toggle (kind 1): handed to the pad like its other
 * buttons.
 */
public final class ButtonAction extends ButtonClickListener {
    public ButtonAction(PadBase pad, int kind) {
        super(pad, kind);
    }
}
