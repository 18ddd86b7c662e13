package app.listeners;

import android.view.View;

import com.valtarel.sudokusolver.ui.customwidgets.GeneralPicker;

import java.util.List;

/**
 * The picker's left arrow: selects the previous item, from the first one round to the last.
 */
public final class PickerLeftClickListener implements View.OnClickListener {
    public final GeneralPicker picker;

    public PickerLeftClickListener(GeneralPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        List<Object> items = picker.getItemList();
        if (!items.isEmpty()) {
            picker.setSelectedItem(items.get((picker.selectedIndex + items.size() - 1) % items.size()));
        }
    }
}
