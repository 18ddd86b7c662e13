/*
 * View binding for the size dialog: inflate builds the layout and looks up each child by id, and
 * the constructor only stores the results. SizeConfirmListener reads sizePicker and verticalRadio
 * through the dialog's binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.customwidgets.GeneralPicker;

import views.ViewFinder;

/**
 * View binding of game_size_dialog.
 */
public final class GameSizeBinding {
    public final ConstraintLayout root;
    public final GeneralPicker sizePicker;
    public final RadioGroup radioGroup;
    public final RadioButton horizontalRadio;
    public final RadioButton verticalRadio;
    public final AppCompatButton sdOKButton;
    public final AppCompatButton sdCancelButton;

    public GameSizeBinding(ConstraintLayout root, GeneralPicker sizePicker, RadioGroup radioGroup,
            RadioButton horizontalRadio, RadioButton verticalRadio, AppCompatButton sdOKButton,
            AppCompatButton sdCancelButton) {
        this.root = root;
        this.sizePicker = sizePicker;
        this.radioGroup = radioGroup;
        this.horizontalRadio = horizontalRadio;
        this.verticalRadio = verticalRadio;
        this.sdOKButton = sdOKButton;
        this.sdCancelButton = sdCancelButton;
    }

    public static GameSizeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_ attributes are not turned into
        // LayoutParams at this point.
        View root = inflater.inflate(R.layout.game_size_dialog, null, false);
        // The layout's root must be a ConstraintLayout or this cast fails; the looked-up views are
        // passed in the constructor's parameter order.
        return new GameSizeBinding((ConstraintLayout) root,
                ViewFinder.findChildViewById(root, R.id.sdSizePicker),
                ViewFinder.findChildViewById(root, R.id.sdRadioGroup),
                ViewFinder.findChildViewById(root, R.id.sdHorizontal),
                ViewFinder.findChildViewById(root, R.id.sdVertical),
                ViewFinder.findChildViewById(root, R.id.sdOKButton),
                ViewFinder.findChildViewById(root, R.id.sdCancelButton));
    }

    /**
     * Returns the inflated root, which contains every other view held here.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
