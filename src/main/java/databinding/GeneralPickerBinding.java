/*
 * Holds the picker's two arrow buttons and its text.
 */
package databinding;

import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of general_picker (a merge layout, so root and second are the picker itself).
 */
public final class GeneralPickerBinding {
    public final AppCompatImageButton pickerLeft;
    public final ImageButton pickerRight;
    public final AppCompatTextView pickerText;

    /**
     * root and second are accepted but not stored, so only the three child views can be reached
     * through this binding.
     */
    public GeneralPickerBinding(ConstraintLayout root, ConstraintLayout second, AppCompatImageButton pickerLeft,
            ImageButton pickerRight, AppCompatTextView pickerText) {
        this.pickerLeft = pickerLeft;
        this.pickerRight = pickerRight;
        this.pickerText = pickerText;
    }
}
