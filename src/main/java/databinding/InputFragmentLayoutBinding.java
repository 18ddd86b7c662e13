/*
 * Holds the input screen's views for the fragment and its observers. The constructor takes every
 * view of the layout, including the barrier and guidelines, but keeps only the widgets. Several
 * widgets are stored twice, under the layout's id name and under a second name, and both fields
 * hold the same object.
 */
package databinding;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.example.sudokusolverprototype.ui.input.SudokuNumPadBordered;
import com.valtarel.sudokusolver.ui.customwidgets.MyImageButton;
import com.valtarel.sudokusolver.ui.input.ColorPicker;
import com.valtarel.sudokusolver.ui.input.SudokuInputWidget;
import com.valtarel.sudokusolver.ui.input.TimerView;

/**
 * View binding of input_fragment_layout. The observers read some views under the names of what
 * they do on the screen; those names are the same views.
 */
public final class InputFragmentLayoutBinding {
    public final ConstraintLayout root;
    public final ColorPicker colorPicker;
    public final MyImageButton ifCancelButton;
    public final MyImageButton ifEditButton;
    public final MyImageButton ifGameTypeButton;
    public final MyImageButton ifNewGameButton;
    public final MyImageButton ifNoAds;
    public final MyImageButton ifResetButton;
    public final MyImageButton ifSolveButton;
    public final MyImageButton ifStrategyButton;
    public final SudokuInputWidget sudokuInputWidget;
    public final SudokuNumPadBordered sudokuNumberPad;
    public final TimerView timerView;
    public final MyImageButton solvedButton;
    public final MyImageButton editBoxesButton;
    public final MyImageButton editControls;
    public final MyImageButton strategyButton;
    public final MyImageButton checkButton;
    public final SudokuNumPadBordered numberPad;
    public final SudokuInputWidget sudokuInput;

    /**
     * The barrier and the three guidelines are accepted but not stored.
     */
    public InputFragmentLayoutBinding(ConstraintLayout root, Barrier barrier, ColorPicker colorPicker,
            MyImageButton ifCancelButton, MyImageButton ifEditButton, MyImageButton ifGameTypeButton,
            Guideline ifHorizontal1, MyImageButton ifNewGameButton, MyImageButton ifNoAds,
            MyImageButton ifResetButton, MyImageButton ifSolveButton, MyImageButton ifStrategyButton,
            Guideline ifVertical1, Guideline ifVertical2, SudokuInputWidget sudokuInputWidget,
            SudokuNumPadBordered sudokuNumberPad, TimerView timerView) {
        this.root = root;
        this.colorPicker = colorPicker;
        // Each chained assignment sets the right-hand field first and then gives the same value to
        // the left one, so both fields name one view: here ifCancelButton and editControls.
        this.ifCancelButton = editControls = ifCancelButton;
        this.ifEditButton = editBoxesButton = ifEditButton;
        this.ifGameTypeButton = ifGameTypeButton;
        this.ifNewGameButton = ifNewGameButton;
        // solvedButton is this same ifNoAds view.
        this.ifNoAds = solvedButton = ifNoAds;
        this.ifResetButton = ifResetButton;
        // checkButton is the same view as ifSolveButton, and strategyButton is the same as
        // ifStrategyButton.
        this.ifSolveButton = checkButton = ifSolveButton;
        this.ifStrategyButton = strategyButton = ifStrategyButton;
        // sudokuInput and numberPad name the same input widget and number pad as the fields beside
        // them.
        this.sudokuInputWidget = sudokuInput = sudokuInputWidget;
        this.sudokuNumberPad = numberPad = sudokuNumberPad;
        this.timerView = timerView;
    }
}
