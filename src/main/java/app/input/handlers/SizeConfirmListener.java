/*
 * Click listener for the size dialog's OK button.
 */
package app.input.handlers;

import android.view.View;

import game.BoardSize;
import game.Orientation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The size dialog's OK button: hands the chosen size and box orientation to the listener and
 * closes the dialog.
 */
public final class SizeConfirmListener implements View.OnClickListener {
    public final Function1<? super BoardSize, Unit> onSelected;
    public final GameSizeDialog dialog;

    public SizeConfirmListener(Function1<? super BoardSize, Unit> onSelected, GameSizeDialog dialog) {
        this.onSelected = onSelected;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The picker's items must be Integers with one selected; otherwise the cast or unboxing
        // fails here, before the callback runs.
        int size = (Integer) dialog.binding.sizePicker.getSelectedItem();
        // Only the vertical button gives VERTICAL; the horizontal button, or neither button
        // checked, gives HORIZONTAL.
        Orientation orientation = dialog.binding.verticalRadio.isChecked() ? Orientation.VERTICAL : Orientation.HORIZONTAL;
        // The callback runs before the dialog closes.
        onSelected.invoke(BoardSize.of(size, orientation));
        dialog.dismiss();
    }
}
