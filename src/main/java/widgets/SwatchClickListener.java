/*
 * Handles swatch taps for a ColorPicker: the picker first marks the colour as selected, then the
 * optional callback receives it.
 */
package widgets;

import android.view.View;

import com.valtarel.sudokusolver.ui.input.ColorPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a swatch selects it (only it is highlighted) and hands its colour to onColorChosen.
 */
public final class SwatchClickListener implements View.OnClickListener {
    public final ColorPicker picker;

    public SwatchClickListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        // This listener must be set only on ColorPicker.Swatch views; any other view fails this
        // cast.
        int color = ((ColorPicker.Swatch) view).getColor();
        picker.setSelectedColor(color);
        Function1<Integer, Unit> listener = picker.getOnColorChosen();
        if (listener != null) {
            listener.invoke(color);
        }
    }
}
