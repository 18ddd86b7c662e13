/*
 * Two-column drag-and-drop picker: the start column shows items not yet chosen, the end column
 * shows chosen items in user order, and both hold integer positions into a private copy of the
 * original list rather than the items themselves. setOriginalList or setSelected fills
 * startIndices and endIndices; each ItemColumn then rebuilds its rows as alternating DropSlot gaps
 * and ItemChip labels. During a drag, entering a slot or chip records a row number in the column's
 * highlightedRow, and a drop calls handleDrop with the dragged position and that row. handleDrop
 * changes the index lists and pushes copies back to both columns. The adapter should be set before
 * the lists, because chips read their label and text size from it when they are built.
 */
package com.valtarel.sudokusolver.ui.customwidgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import com.valtarel.sudokusolver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import widgets.ItemClickListener;
import widgets.ItemLongClickListener;
import widgets.RoundedButton;

public final class MyListPicker<T> extends ConstraintLayout {

    /**
     * Doubles as the log tag and as the clip label that every drag listener in this class checks,
     * so only drags whose ClipDescription label equals this string are accepted.
     */
    public final String logTag = "LIST_PICKER:";
    /**
     * Each entry of startIndices and endIndices indexes into this list, so replacing it without
     * rebuilding both index lists would leave stale or out-of-range positions.
     */
    public List<? extends T> originalValues;
    // Positions in the original list, starting from 0
    public List<Integer> startIndices;
    /**
     * Order here is the order of the selection returned by getSelected; unlike startIndices it is
     * not re-sorted after a drop.
     */
    public List<Integer> endIndices;

    public final ItemColumn startListView;
    public final ItemColumn endListView;
    public final Guideline guideline;
    public final View divider;
    /**
     * May be null; columns then build chips without text and use a slot height of 8 pixels.
     */
    public MyListPicker.ItemAdapter<T> listAdapter;
    /**
     * Display density, used to turn dp into pixels; for example a density of 2.0 makes the 2 dp
     * divider 4 pixels wide.
     */
    public final float density;

    public MyListPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalValues = Collections.emptyList();
        startIndices = new ArrayList<>();
        endIndices = new ArrayList<>();
        startListView = new ItemColumn(context);
        endListView = new ItemColumn(context);
        guideline = new Guideline(context);
        divider = new View(context);
        density = getResources().getDisplayMetrics().density;

        divider.setBackgroundColor(getResources().getColor(R.color.teal_700, null));

        // The layout is built in code: a vertical guideline at 50 percent, a 2 dp divider centred
        // on it, and one column on each side. Parent id 0 is ConstraintSet.PARENT_ID. Children
        // must have ids and be added before the set is applied.
        var set = new ConstraintSet();
        set.clone(this);

        startListView.setId(View.generateViewId());
        endListView.setId(View.generateViewId());
        guideline.setId(View.generateViewId());
        divider.setId(View.generateViewId());

        addView(startListView);
        addView(endListView);
        addView(guideline);
        addView(divider);

        set.create(guideline.getId(), ConstraintSet.VERTICAL);
        set.setGuidelinePercent(guideline.getId(), 0.5f);

        set.constrainWidth(divider.getId(), (int) (2 * density));
        set.constrainHeight(divider.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.connect(divider.getId(),ConstraintSet.START,guideline.getId(), ConstraintSet.START);
        set.connect(divider.getId(),ConstraintSet.END,guideline.getId(), ConstraintSet.END);
        set.connect(divider.getId(),ConstraintSet.TOP,0, ConstraintSet.TOP);
        set.connect(divider.getId(),ConstraintSet.BOTTOM,0, ConstraintSet.BOTTOM);

        // MATCH_CONSTRAINT with both sides connected stretches the start column from the parent's
        // start edge to the guideline.
        set.constrainWidth(startListView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(startListView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.connect(startListView.getId(), ConstraintSet.START, 0, ConstraintSet.START);
        set.connect(startListView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
        set.connect(startListView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        set.connect(startListView.getId(), ConstraintSet.END, guideline.getId(), ConstraintSet.END);

        set.constrainWidth(endListView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.constrainHeight(endListView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.connect(endListView.getId(), ConstraintSet.START, guideline.getId(), ConstraintSet.START);
        set.connect(endListView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
        set.connect(endListView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        set.connect(endListView.getId(), ConstraintSet.END, 0, ConstraintSet.END);

        set.applyTo(this);
        // Constraints now live in the children's layout params, so no stored set overrides them on
        // later layouts.
        setConstraintSet(null);
        requestLayout();
    }

    /**
     * Returns a fresh copy on every call, so callers can change the result without touching
     * originalValues.
     */
    @NonNull
    public final List<T> getOriginalList() {
        return new ArrayList<>(originalValues);
    }

    public final ItemAdapter<T> getListAdapter() {
        return listAdapter;
    }

    /**
     * Both columns are rebuilt at once because existing chips took their text from the previous
     * adapter when they were constructed.
     */
    public final void setListAdapter(ItemAdapter<T> listAdapter) {
        this.listAdapter = listAdapter;
        startListView.rebuildItems();
        endListView.rebuildItems();
    }

    /**
     * Resets the selection: every position 0..size-1 goes to the start column in original order
     * and the end column is emptied; for 3 items that gives start [0,1,2], end [].
     */
    public final void setOriginalList(@NonNull List<? extends T> value) {
        originalValues = new ArrayList<>(value);
        startIndices.clear();
        endIndices.clear();
        int size = getOriginalList().size();
        for (int i = 0; i < size; i++) {
            startIndices.add(i);
        }
        startListView.setItems(startIndices);
        endListView.setItems(endIndices);
    }

    /**
     * Items are matched with List.contains, so equals decides membership; the end column keeps
     * original-list order, not the order of value. For originals [a,b,c] and value [c,a], the
     * result is start [1], end [0,2].
     */
    public final void setSelected(@NonNull List<? extends T> value) {
        startIndices.clear();
        endIndices.clear();
        int size = getOriginalList().size();
        for (int i = 0; i < size; i++) {
            startIndices.add(i);
        }
        int index = 0;
        for (T item : getOriginalList()) {
            if (value.contains(item)) {
                // The cast makes remove take an Integer object, removing the value index rather
                // than the element at that position.
                startIndices.remove((Integer) index);
                endIndices.add(index);
            }
            index++;
        }
        startListView.setItems(startIndices);
        endListView.setItems(endIndices);
    }

    /**
     * Maps each end position back to its item, giving the chosen items in the user's dragged
     * order.
     */
    public final List<T> getSelected() {
        List<T> ret = new ArrayList<>();
        for (int i : endIndices) {
            var item = getOriginalList().get(i);
            ret.add(item);
        }
        return ret;
    }

    /**
     * listAndPosition is parsed as a position in the original list and must be a decimal integer,
     * or parseInt throws. insertPosition is a gap number in the target column, where gap r lies
     * above row r and gap equal to the row count lies at the bottom; -1 means no gap.
     */
    public static void handleDrop(
            @NonNull MyListPicker<?> l,
            @NonNull View v,
            @NonNull String listAndPosition,
            int insertPosition
    ) {
        int index;
        if (v == l.startListView) {
            index = Integer.parseInt(listAndPosition);
            Log.d(l.logTag, "dropReceived: startListView  " + index);
            int currPosition = l.startIndices.indexOf(index);
            // Dropping an item onto the gap just above or just below its own row changes nothing,
            // so the method returns without rebuilding the columns.
            if (l.startIndices.contains(index) &&
                    (currPosition == insertPosition || currPosition + 1 == insertPosition)) {
                // already at this position
                return;
            } else {
                //remove original
                l.startIndices.remove(Integer.valueOf(index));
                l.endIndices.remove(Integer.valueOf(index));
                //add index to the list
                l.startIndices.add(index);
                Collections.sort(l.startIndices);
                Log.d(l.logTag,"dropReceived: start list size: " +  l.startIndices.size());
            }
        } else if (v == l.endListView) {
            Log.d(l.logTag,"dropReceived: endListView");
            index = Integer.parseInt(listAndPosition);
            // currPosition is -1 when the item comes from the start column; wasInEnd keeps the
            // later shift correction from applying in that case.
            int currPosition = l.endIndices.indexOf(index);
            boolean wasInEnd = l.endIndices.contains(index);
            if (wasInEnd &&
                    (currPosition == insertPosition || currPosition + 1 == insertPosition)) {
                // already at this position
                return;
            } else {
                //remove index from both lists
                // and add it in desired location
                l.startIndices.remove(Integer.valueOf(index));
                l.endIndices.remove(Integer.valueOf(index));
                // Example: with end [3,5,7], dragging 3 (currPosition 0) to the bottom gap 3
                // removes it to give [5,7], then inserts at 3-1=2 to give [5,7,3].
                if (insertPosition >= 0) {
                    // the removal above shifted later positions back by one
                    if (wasInEnd && insertPosition > currPosition) {
                        l.endIndices.add(insertPosition - 1, index);
                    } else {
                        l.endIndices.add(insertPosition, index);
                    }
                } else {
                    // A drop on the column background itself arrives with -1, so the item is
                    // appended at the end.
                    l.endIndices.add(index);
                }
            }

        } else {
            return;
        }

        // Columns receive copies, so their items never share a list object with the picker's index
        // lists after a drop.
        l.startListView.setItems(new ArrayList<>(l.startIndices));
        l.endListView.setItems(new ArrayList<>(l.endIndices));
    }

    /**
     * Supplies each chip's text and text size; getCount is used directly as the pixel height of
     * the gap slots between rows.
     */
    public interface ItemAdapter<B> {
        float getTextSize(@NonNull B item);

        @Nullable
        String getLabel2(@NonNull B item);

        int getCount();
    }

    /**
     * Scrollable vertical column; container holds children in pairs of DropSlot then ItemChip for
     * each row, followed by one final DropSlot.
     */
    public final class ItemColumn extends ScrollView {
        public final LinearLayout container;
        /**
         * Gap number under the current drag, or -1 for none; it is read at drop time as the insert
         * position.
         */
        public int highlightedRow;
        /**
         * The positions into the original list shown in this column, in display order.
         */
        public List<Integer> items;

        public ItemColumn(Context context) {
            super(context);
            container = new LinearLayout(context);
            highlightedRow = -1;
            items = Collections.emptyList();
            setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            ));
            container.setLayoutParams(getLayoutParams());
            container.setPadding(4, 0, 4, 0);
            container.setOrientation(LinearLayout.VERTICAL);
            addView(container);
        }

        public void setItems(@NonNull List<Integer> value) {
            items = value;
            rebuildItems();
        }

        /**
         * Discards every child and rebuilds from items, so a column with n items always gets 2n+1
         * children, with slot numbers 0..n.
         */
        public void rebuildItems() {
            container.removeAllViews();
            var adapter = getListAdapter();
            int count = adapter == null ? 8 : adapter.getCount();
            int row = 0;
            for (int pos : items) {
                container.addView(new DropSlot(count, row, getContext()));
                container.addView(new ItemChip(pos, row, getContext()));
                row++;
            }
            // The bottom slot is 16 pixels high whatever the adapter's count, giving a larger
            // target for appending.
            container.addView(new DropSlot(16, items.size(), getContext()));
        }

        @Override
        public void onFinishInflate() {
            super.onFinishInflate();
            rebuildItems();
        }

        /**
         * Returns early when the row is unchanged to skip needless redraws. A slot that matches
         * and is not lit is lit; any other lit slot is cleared and redrawn.
         */
        public void highlightRow(int index) {
            if (highlightedRow == index)
                return;
            highlightedRow = index;

            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof MyListPicker<?>.ItemColumn.DropSlot slot) {
                    if (slot.slot == index && !slot.highlighted) {
                        slot.highlighted = true;
                        slot.invalidate();
                    } else if (slot.highlighted) {
                        slot.highlighted = false;
                        slot.invalidate();
                    }
                }
            }
        }

        @SuppressLint("ViewConstructor")
        public final class ItemChip extends RoundedButton {
            /**
             * Index into the original list whose label this chip shows.
             */
            public final int position;
            /**
             * Display row of the chip in its column, also the number of the gap slot directly
             * above it.
             */
            public final int row;

            public ItemChip(int position, int row, Context context) {
                super(context, null, 2);
                this.position = position;
                this.row = row;
                setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                ));
                setPadding(4, 4, 6, 6);
                // Without an adapter the chip keeps its default text and size.
                var adapter = getListAdapter();
                if (adapter != null) {
                    setText(adapter.getLabel2(getOriginalList().get(position)));
                    setTextSize(adapter.getTextSize(getOriginalList().get(position)));
                }
                setGravity(Gravity.CENTER);
                setRoundnessPct(0.3f);
                setTypeface(Typeface.DEFAULT_BOLD);
                setTextColor(Color.BLACK);
                setOnLongClickListener(new ItemLongClickListener(this));
                setOnClickListener(new ItemClickListener(ItemColumn.this, this));
            }

            @Override
            public boolean onDragEvent(DragEvent ev) {
                int action = ev == null ? -1 : ev.getAction();
                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Accepting on DRAG_STARTED is what makes the system send this chip the
                        // later drag events.
                        return Objects.equals(ev.getClipDescription().getLabel(), logTag);
                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Entering a chip lights the gap above it, so dropping on a chip inserts
                        // the item before that chip.
                        highlightRow(row);
                        return false;
                    case DragEvent.ACTION_DRAG_EXITED:
                        highlightRow(-1);
                        return false;
                    case DragEvent.ACTION_DROP:
                        if (Objects.equals(ev.getClipDescription().getLabel(), logTag)) {
                            MyListPicker.handleDrop(
                                    MyListPicker.this,
                                    ItemColumn.this,
                                    ev.getClipData().getItemAt(0).getText().toString(),
                                    ItemColumn.this.highlightedRow
                            );
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
        }

        /**
         * Handles drags over the column outside its children; leaving or ending a drag clears the
         * highlight.
         */
        @Override
        public boolean onDragEvent(DragEvent ev) {
            int action = ev == null ? -1 : ev.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    return Objects.equals(ev.getClipDescription().getLabel(), logTag);
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DRAG_EXITED:
                    highlightRow(-1);
                    return false;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Entering the column background lights the bottom slot, but a drop here still
                    // passes -1, which handleDrop treats as appending.
                    highlightRow(items.size());
                    return false;
                case DragEvent.ACTION_DROP:
                    if (Objects.equals(ev.getClipDescription().getLabel(), logTag)) {
                        MyListPicker.handleDrop(
                                MyListPicker.this,
                                this,
                                ev.getClipData().getItemAt(0).getText().toString(),
                                -1
                        );
                        return true;
                    }
                default:
                    return false;
            }

        }

        @SuppressLint("ViewConstructor")
        public final class DropSlot extends android.view.View {
            public final int slot;
            public boolean highlighted;

            /**
             * height is in pixels, because it is passed straight to the layout params.
             */
            public DropSlot(int height, int slot, Context context) {
                super(context);
                this.slot = slot;
                setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        height
                ));
            }

            @Override
            public void onDraw(@Nullable Canvas canvas) {
                int color;
                if (highlighted) {
                    if (canvas == null)
                        return;
                    color = getResources().getColor(R.color.teal_700, null);
                } else {
                    if (canvas == null)
                        return;
                    color = Color.WHITE;
                }
                canvas.drawColor(color);
            }

            @Override
            public boolean onDragEvent(DragEvent ev) {
                int action = ev == null ? -1 : ev.getAction();
                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        return Objects.equals(ev.getClipDescription().getLabel(), logTag);
                    case DragEvent.ACTION_DRAG_ENTERED:
                        if (Objects.equals(ev.getClipDescription().getLabel(), logTag)) {
                            highlightRow(slot);
                            return true;
                        }
                    case DragEvent.ACTION_DRAG_EXITED:
                        if (Objects.equals(ev.getClipDescription().getLabel(), logTag)) {
                            highlightRow(-1);
                            return true;
                        }
                    case DragEvent.ACTION_DROP:
                        if (Objects.equals(ev.getClipDescription().getLabel(), logTag)) {
                            MyListPicker.handleDrop(
                                    MyListPicker.this,
                                    ItemColumn.this,
                                    ev.getClipData().getItemAt(0).getText().toString(),
                                    highlightedRow
                            );
                            return true;
                        }
                    default:
                        return false;
                }
            }
        }
    }
}
