/*
 * Click listener that moves a GeneralPicker's selection by step.
 */
package app.listeners;

import android.view.View;

import com.valtarel.sudokusolver.ui.customwidgets.GeneralPicker;

import java.util.List;

/**
 * The picker's arrows: the right one (step 1) selects the next item, the left one (step -1) the
 * previous, going round at either end.
 */
public final class PickerArrowClickListener implements View.OnClickListener {
    public final GeneralPicker picker;
    public final int step;

    public PickerArrowClickListener(GeneralPicker picker, int step) {
        this.picker = picker;
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        List<Object> items = picker.getItemList();
        if (!items.isEmpty()) {
            // Adding the size keeps the sum non-negative. With 5 items, index 0 and step -1 give
            // (0 - 1 + 5) % 5 = 4, and index 4 with step 1 gives 10 % 5 = 0.
            picker.setSelectedItem(items.get((picker.selectedIndex + step + items.size()) % items.size()));
        }
    }
}
