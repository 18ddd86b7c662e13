/*
 * Starts a system drag with the chip itself as the shadow. No local state is passed, so the drop
 * side must recover the item from the clip text alone.
 */
package widgets;

import android.content.ClipData;
import android.view.View;

import com.valtarel.sudokusolver.ui.customwidgets.MyListPicker;

/**
 * A long press on a list picker item starts dragging it. The clip's label is the picker's drag
 * label and its text the item's position in the original list, which is what the drop targets
 * read.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MyListPicker<?>.ItemColumn.ItemChip chip;

    public ItemLongClickListener(MyListPicker<?>.ItemColumn.ItemChip chip) {
        this.chip = chip;
    }

    @Override
    public boolean onLongClick(View view) {
        // The label is MyListPicker.logTag, the only label its columns, slots and items accept. A
        // chip sits in its column's container, and the columns are children of their picker.
        MyListPicker<?> picker = (MyListPicker<?>) chip.getParent().getParent().getParent();
        ClipData clip = ClipData.newPlainText(picker.logTag, String.valueOf(chip.position));
        // The drag's start result is returned, so a drag that fails to start leaves the long press
        // unconsumed; flags 0 keep the drag inside the app.
        return view.startDragAndDrop(clip, new View.DragShadowBuilder(view), null, 0);
    }
}
