package listeners;

import widgets.PadBase;

/**
 * The primary pad's digits (kind 0) and forward arrow (kind 1): handed to the pad like its other
 * buttons.
 */
public final class PadCellClickListener extends ButtonClickListener {
    public PadCellClickListener(PadBase pad, int kind) {
        super(pad, kind);
    }
}
