/*
 * Sends a tapped chip through the same handleDrop path a drag takes, naming the item by its
 * original position as text, just as the drag clip does.
 */
package widgets;

import android.view.View;

import com.valtarel.sudokusolver.ui.customwidgets.MyListPicker;

/**
 * A tap on a list picker item moves it to the end of the other column.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MyListPicker<?>.ItemColumn column;
    public final MyListPicker<?>.ItemColumn.ItemChip chip;

    public ItemClickListener(MyListPicker<?>.ItemColumn column, MyListPicker<?>.ItemColumn.ItemChip chip) {
        this.column = column;
        this.chip = chip;
    }

    @Override
    public void onClick(View view) {
        // The columns are children of their picker.
        MyListPicker<?> picker = (MyListPicker<?>) column.getParent();
        // Any column other than the start list sends its item to the start list.
        View other = column == picker.startListView ? picker.endListView : picker.startListView;
        MyListPicker.handleDrop(picker, other, String.valueOf(chip.position), -1);
    }
}
