/*
 * Custom layout that shows one item from a list as text between left and right arrow buttons. The
 * list and the selected index are the shared state: setItemList resets the index, setSelectedItem
 * moves it, and each then calls updateText to refresh the label. Only setSelectedItem notifies the
 * selection listener. The constructor inflates the layout, looks up the three child views and
 * gives each arrow a PickerArrowClickListener built with -1 for left and 1 for right.
 */
package com.valtarel.sudokusolver.ui.customwidgets;

import kotlin.collections.EmptyList;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.GeneralPickerBinding;
import app.listeners.PickerArrowClickListener;

import com.valtarel.sudokusolver.R;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import l4.a_2;

public final class GeneralPicker extends ConstraintLayout {

    public static final int INITIAL_INDEX = 0;
    public GeneralPickerBinding binding;
    public List<? extends Object> itemList = EmptyList.INSTANCE;
    // -1 while nothing is selected (empty list)
    public int selectedIndex = -1;
    public Function1<Object, Unit> selectionChangeListener;

    @Nullable
    public Object getSelectedItem() {
        // Yields null both for an empty list and while selectedIndex is -1.
        return !itemList.isEmpty() && selectedIndex != -1 ?
                itemList.get(selectedIndex) : null;
    }

    public List<Object> getItemList() {
        return (List<Object>) itemList;
    }

    public Function1<Object, Unit> getSelectionChangeListener() {
        return selectionChangeListener;
    }

    /**
     * Shows the selected item's toString, or blank text at -1; run it after any change to the list
     * or index so the label matches.
     */
    public final void updateText() {
        if (selectedIndex == -1) {
            binding.pickerText.setText("");
        } else {
            binding.pickerText.setText(
                    itemList.get(selectedIndex).toString()
            );
        }
    }

    public GeneralPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        inflate(context, R.layout.general_picker, this);
        // id tracks the view being looked up, so when a lookup gives null the error names that
        // view; a found left button and a null right one report picker_right.
        int id = R.id.picker_left;
        AppCompatImageButton leftButton = (AppCompatImageButton) a_2.d(this, R.id.picker_left);
        if (leftButton != null) {
            id = R.id.picker_right;
            ImageButton rightButton = (ImageButton) a_2.d(this, R.id.picker_right);
            if (rightButton != null) {
                id = R.id.picker_text;
                AppCompatTextView textView = (AppCompatTextView) a_2.d(this, R.id.picker_text);
                if (textView != null) {

                    binding = new GeneralPickerBinding(this,
                            this,
                            leftButton,
                            rightButton, textView);

                    // Starts blank because the list begins empty.
                    binding.pickerText.setText("");

                    binding.pickerLeft
                            .setOnClickListener(new PickerArrowClickListener(this, -1));

                    binding.pickerRight
                            .setOnClickListener(new PickerArrowClickListener(this, 1));

                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = this.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setItemList(List<?> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        itemList = value;
        // A non-empty list selects its first item, so a list of "a" and "b" shows "a"; an empty
        // list sets -1 and blanks the text. The listener is not called here.
        selectedIndex = !value.isEmpty() ? 0 : -1;
        updateText();
    }

    public void setSelectionChangeListener(@Nullable Function1<Object, Unit> listener) {
        selectionChangeListener = listener;
    }

    /**
     * Selects the first item equal to item, shows it and tells the selection listener. An item
     * that is not in the list leaves the selection unchanged.
     */
    public void setSelectedItem(Object item) {
        int index = itemList.indexOf(item);
        if (index == -1) {
            return;
        }
        selectedIndex = index;
        updateText();
        if (selectionChangeListener != null) {
            // Receives the argument, which equals the stored element but may be a different
            // object; it fires even when the index did not change.
            selectionChangeListener.invoke(item);
        }
    }
}
