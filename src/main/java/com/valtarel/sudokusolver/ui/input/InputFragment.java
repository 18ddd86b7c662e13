/*
 * Builds the puzzle input screen and connects its widgets to a MainViewModel that is shared
 * through the host activity. onCreateView inflates the layout, looks up every required view in
 * turn, and stops with an exception naming the first view that is missing; otherwise it wraps all
 * the views in a binding. It then attaches listeners to the toolbar buttons, number pad, board
 * widget, color picker and timer, and registers observers on the view model's LiveData fields
 * against the view lifecycle. The inner listener classes write directly into the view model's
 * fields and then push new values into its LiveData, which is how their changes reach those
 * observers.
 */
package com.valtarel.sudokusolver.ui.input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.customwidgets.MyImageButton;
import com.example.sudokusolverprototype.ui.input.SudokuNumPadBordered;

import databinding.InputFragmentLayoutBinding;

import app.datastore.SetShowHexAction;
import app.datastore.SettingsKeys;

import game.Board;

import app.input.handlers.SolveClickListener;
import app.input.handlers.ToolbarClickListener;
import app.input.handlers.UiStateObserver;
import app.input.handlers.ViewStateObserver;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.curves.MainViewModel;

import widgets.SolveLongClickListener;

public final class InputFragment extends Fragment {
    /**
     * Set in onCreateView only once all views are found; before that it is null, so getBinding
     * must not be called earlier.
     */
    public InputFragmentLayoutBinding binding;
    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created on first use. The store and the factory both come from the host activity, so this
     * fragment gets the same MainViewModel instance as anything else scoped to that activity.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreOwnerSupplier(this),
            new ViewModelFactorySupplier(this));

    /**
     * Static route to the fragment's view model; it goes through the same lazy creation as
     * getViewModel.
     */
    public static final MainViewModel viewModelOf(InputFragment fragment) {
        return fragment.getViewModel();
    }

    public final InputFragmentLayoutBinding getBinding() {
        return this.binding;
    }

    public final MainViewModel getViewModel() {
        // The first call resolves the lazy value, which reaches requireActivity through the two
        // suppliers, so it works only while the fragment is attached.
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = inflater;
        // A null inflater falls back to the fragment's own. The layout is inflated without a
        // parent and not attached, and its root is returned to the framework at the end.
        View view = (layoutInflater == null ? getLayoutInflater() : layoutInflater)
                .inflate(R.layout.input_fragment_layout, null, false);
        // Every view of the layout is required; the first missing one is reported below
        int id = R.id.barrier;
        Barrier barrier = (Barrier) l4.a_2.d(view, R.id.barrier);
        if (barrier != null) {
            id = R.id.colorPicker;
            ColorPicker colorPicker = (ColorPicker) l4.a_2.d(view, R.id.colorPicker);
            if (colorPicker != null) {
                id = R.id.ifCancelButton;
                MyImageButton cancelButton = (MyImageButton) l4.a_2.d(view, R.id.ifCancelButton);
                if (cancelButton != null) {
                    id = R.id.ifEditButton;
                    MyImageButton editButton = (MyImageButton) l4.a_2.d(view, R.id.ifEditButton);
                    if (editButton != null) {
                        id = R.id.ifGameTypeButton;
                        MyImageButton gameTypeButton = (MyImageButton) l4.a_2.d(view, R.id.ifGameTypeButton);
                        if (gameTypeButton != null) {
                            id = R.id.ifHorizontal1;
                            Guideline horizontalGuideline = (Guideline) l4.a_2.d(view, R.id.ifHorizontal1);
                            if (horizontalGuideline != null) {
                                id = R.id.ifNewGameButton;
                                MyImageButton newGameButton = (MyImageButton) l4.a_2.d(view, R.id.ifNewGameButton);
                                if (newGameButton != null) {
                                    id = R.id.ifNoAds;
                                    MyImageButton noAdsButton = (MyImageButton) l4.a_2.d(view, R.id.ifNoAds);
                                    if (noAdsButton != null) {
                                        id = R.id.ifResetButton;
                                        MyImageButton resetButton = (MyImageButton) l4.a_2.d(view, R.id.ifResetButton);
                                        if (resetButton != null) {
                                            id = R.id.ifSolveButton;
                                            MyImageButton solveButton = (MyImageButton) l4.a_2.d(view, R.id.ifSolveButton);
                                            if (solveButton != null) {
                                                id = R.id.ifStrategyButton;
                                                MyImageButton strategyButton = (MyImageButton) l4.a_2.d(view,
                                                        R.id.ifStrategyButton);
                                                if (strategyButton != null) {
                                                    id = R.id.if_vertical1;
                                                    Guideline verticalGuideline1 = (Guideline) l4.a_2.d(view, R.id.if_vertical1);
                                                    if (verticalGuideline1 != null) {
                                                        id = R.id.if_vertical2;
                                                        Guideline verticalGuideline2 = (Guideline) l4.a_2.d(view, R.id.if_vertical2);
                                                        if (verticalGuideline2 != null) {
                                                            id = R.id.sudokuInputWidget;
                                                            SudokuInputWidget inputWidget = (SudokuInputWidget) l4.a_2.d(view,
                                                                    R.id.sudokuInputWidget);
                                                            if (inputWidget != null) {
                                                                id = R.id.sudokuNumberPad;
                                                                SudokuNumPadBordered numberPad = (SudokuNumPadBordered) l4.a_2.d(view,
                                                                        R.id.sudokuNumberPad);
                                                                if (numberPad != null) {
                                                                    id = R.id.timerView;
                                                                    TimerView timerView = (TimerView) l4.a_2.d(view, R.id.timerView);
                                                                    if (timerView != null) {
                                                                        // Reached only when all sixteen views were found;
                                                                        // the inflated root is cast to ConstraintLayout.
                                                                        this.binding = new InputFragmentLayoutBinding((ConstraintLayout) view,
                                                                                barrier, colorPicker, cancelButton, editButton,
                                                                                gameTypeButton, horizontalGuideline, newGameButton,
                                                                                noAdsButton, resetButton, solveButton, strategyButton,
                                                                                verticalGuideline1, verticalGuideline2, inputWidget,
                                                                                numberPad, timerView);
                                                                        // Buttons share listener classes that are told apart
                                                                        // by an integer code; within SolveClickListener, and
                                                                        // within ToolbarClickListener, every code used here
                                                                        // is distinct.
                                                                        getBinding().ifNewGameButton.setOnClickListener(new SolveClickListener(this, 0));
                                                                        getBinding().ifGameTypeButton.setOnClickListener(new ToolbarClickListener(this, 0));
                                                                        getBinding().ifEditButton.setOnClickListener(new SolveClickListener(this, 2));
                                                                        getBinding().ifCancelButton.setOnClickListener(new ToolbarClickListener(this, 1));
                                                                        getBinding().ifResetButton.setOnClickListener(new SolveClickListener(this, 3));
                                                                        getBinding().ifStrategyButton.setOnClickListener(new ToolbarClickListener(this, 2));
                                                                        getBinding().ifSolveButton.setOnClickListener(new SolveClickListener(this, 4));
                                                                        // The solve button also gets a long-press action in
                                                                        // addition to its click.
                                                                        getBinding().ifSolveButton.setOnLongClickListener(new SolveLongClickListener(this));
                                                                        // Number pad keys go to ValueSelectedListener and
                                                                        // board taps go to NumberFieldClickListener, which
                                                                        // both edit the shared view model.
                                                                        getBinding().sudokuNumberPad.setClickListener(new ValueSelectedListener());
                                                                        getBinding().sudokuInputWidget.setClickOnFieldListener(new NumberFieldClickListener());
                                                                        // Observers are tied to the view lifecycle rather
                                                                        // than the fragment's, so they stop when the view is
                                                                        // destroyed and are registered again each time
                                                                        // onCreateView runs.
                                                                        getViewModel().selectedColorData.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 4));
                                                                        getBinding().colorPicker.setOnColorChosen(new ColorChosenListener());
                                                                        getBinding().timerView.setOnButtonPressed(new ResetButtonAction());
                                                                        // The observer classes also carry codes: each
                                                                        // observed field gets its own code within its class,
                                                                        // six for UiStateObserver and five for
                                                                        // ViewStateObserver.
                                                                        getViewModel().boardLiveData.observe(getViewLifecycleOwner(), new UiStateObserver(this, 5));
                                                                        getViewModel().adsVisible.observe(getViewLifecycleOwner(), new UiStateObserver(this, 0));
                                                                        getViewModel().customRegionsLiveData.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 0));
                                                                        getViewModel().editBoxesMode.observe(getViewLifecycleOwner(), new UiStateObserver(this, 1));
                                                                        getViewModel().fieldColorsData.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 1));
                                                                        getViewModel().showHex.observe(getViewLifecycleOwner(), new UiStateObserver(this, 2));
                                                                        getViewModel().selectedField.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 2));
                                                                        getViewModel().solving.observe(getViewLifecycleOwner(), new UiStateObserver(this, 3));
                                                                        getViewModel().selectedLiveData.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 3));
                                                                        getViewModel().showSteps.observe(getViewLifecycleOwner(), new UiStateObserver(this, 4));
                                                                        getBinding().ifNoAds.setOnClickListener(new SolveClickListener(this, 1));
                                                                        return getBinding().root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; id then holds that view's ID, and its resource
        // name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public InputFragment() {
        // The layout ID is passed to the base class, but onCreateView inflates the same layout
        // itself.
        super(R.layout.input_fragment_layout);
    }

    /**
     * Handles a tap on a board cell and receives the cell's index.
     */
    private final class NumberFieldClickListener extends Lambda implements Function1 {
        public NumberFieldClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // Kotlin calls this erased form with a boxed number; it unboxes the number, forwards
            // it, and returns Unit.
            this.invoke(((Number)o).intValue());
            return Unit.INSTANCE;
        }

        public void invoke(int it) {
            MainViewModel viewModel = InputFragment.this.getViewModel();
            // Outside color mode, a tap only selects the cell; the plain index field is kept in
            // step with the LiveData because ValueSelectedListener checks both.
            if (!viewModel.colorMode) {
                viewModel.selectedFieldIndex = it;
                viewModel.selectedField.setValue(it);
                return;
            }

            // In color mode, the cell is painted with the current color, the selection is cleared
            // through setSelection(-1), and the same fieldColors array is published again so
            // observers see the change.
            viewModel.fieldColors[it] = viewModel.selectedColor;
            viewModel.setSelection(-1);
            viewModel.fieldColorsData.setValue(viewModel.fieldColors);
        }
    }

    /**
     * Receives the color chosen in the color picker and stores it in two places: the plain field
     * that is read when a cell is painted, and selectedColorData for observers.
     */
    private final class ColorChosenListener extends Lambda implements Function1 {
        public ColorChosenListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            this.invoke(((Number)o).intValue());
            return Unit.INSTANCE;
        }

        public void invoke(int it) {
            MainViewModel vm = InputFragment.this.getViewModel();
            vm.selectedColor = it;
            vm.selectedColorData.setValue(it);
            return;
        }
    }

    /**
     * Called when the timer view's button is pressed; it cancels solving in the view model.
     */
    private final class ResetButtonAction extends Lambda implements Function0 {
        public ResetButtonAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            InputFragment.this.getViewModel().cancelSolving();
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles number pad keys: the hex key toggles a setting, number keys write to the selected
     * cell, and the delete key clears it.
     */
    private final class ValueSelectedListener extends Lambda implements Function1 {
        public ValueSelectedListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            this.invoke((KeypadButton)o);
            return Unit.INSTANCE;
        }

        public void invoke(@NotNull KeypadButton value) {
            MainViewModel viewModel = InputFragment.this.getViewModel();
            if (value == KeypadButton.HEX_BUTTON) {
                Boolean boolVal = viewModel.showHex.getValue();
                // A showHex value that is not yet set counts as false, so the first press asks for
                // hex to be turned on.
                boolean newVal = !(boolVal == null ? Boolean.FALSE : boolVal);
                SettingsKeys repository = viewModel.settingsKeys;
                // The new value is saved in a coroutine on the settings scope; this listener
                // itself does not set showHex.
                BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SetShowHexAction(repository, newVal).setShowHex(c));
            } else {
                // Input needs a selected cell: both the plain index and the LiveData value are
                // checked, and the cell that gets written is the one named by the LiveData.
                if (viewModel.selectedFieldIndex != -1) {
                    Integer selIndex = viewModel.selectedField.getValue();
                    if (selIndex != null) {
                        int key = value.value;
                        // Only keys from 1 up to the board size are written. With a boardSize of
                        // 9, key 7 sets the cell to 7 and returns, while key 12 falls through to
                        // the delete check.
                        if (key != -1 && key > 0) {
                            Board board = viewModel.board;
                            if (key <= board.boardSize) {
                                board.getCell(selIndex).value = value.value;
                                // The same Board object is published again after its cell is
                                // changed in place, so observers pick up the update.
                                viewModel.boardLiveData.setValue(viewModel.board);
                                return;
                            }
                        }

                        // Reached only when the key's value was not written above; delete stores 0
                        // in the cell.
                        if (value == KeypadButton.DELETE) {
                            viewModel.board.getCell(selIndex).value = 0;
                            viewModel.boardLiveData.setValue(viewModel.board);
                        }

                    }
                }
            }
        }
    }
}
