package app.listeners;

import android.view.View;

import com.valtarel.sudokusolver.ui.customwidgets.GeneralPicker;

import java.util.List;

/**
 * The picker's right arrow: selects the next item, from the last one round to the first.
 */
public final class PickerRightClickListener implements View.OnClickListener {
    public final GeneralPicker picker;

    public PickerRightClickListener(GeneralPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        List<Object> items = picker.getItemList();
        if (!items.isEmpty()) {
            picker.setSelectedItem(items.get((picker.selectedIndex + 1) % items.size()));
        }
    }
}
