/*
 * Keeps the strategy picker dialog's views as typed, final fields; DefaultListListener, for one,
 * reaches the picker by casting the dialog's binding to this class.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valtarel.sudokusolver.ui.customwidgets.MyListPicker;

/**
 * View binding of strategy_picker.
 */
public final class StrategyPickerBinding {
    public final ConstraintLayout root;
    public final AppCompatButton buttonCancel;
    public final AppCompatButton buttonDefault;
    public final AppCompatButton buttonOK;
    public final MyListPicker picker;

    /**
     * The divider and guideline are accepted but not stored, so no code can reach them through
     * this binding; there is no getRoot either, and root is read as a field.
     */
    public StrategyPickerBinding(ConstraintLayout root, View divider, AppCompatButton buttonCancel,
            AppCompatButton buttonDefault, AppCompatButton buttonOK, Guideline guideline, MyListPicker picker) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonDefault = buttonDefault;
        this.buttonOK = buttonOK;
        this.picker = picker;
    }
}
