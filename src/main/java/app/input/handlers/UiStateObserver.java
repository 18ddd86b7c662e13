/*
 * Observes LiveData; the kind value, set at construction, decides how each emitted value updates
 * the input fragment's views. Kinds 0 to 4 take Booleans and drive the solved button, region edit
 * mode, hex display, the solve timer and the strategy controls. Any other kind takes a Board and
 * hands it to the input grid. Each call reaches the views through the fragment's getBinding.
 */
package app.input.handlers;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.customwidgets.MyImageButton;
import com.valtarel.sudokusolver.ui.input.InputFragment;

import game.Board;

import kotlin.jvm.internal.Intrinsics;

public final class UiStateObserver implements Observer<Object> {


    @Override
    public final void onChanged(Object source) {
        Object insideVar = source;

        switch (kind) {
            case 0:


                Boolean visible = (Boolean) insideVar;
                InputFragment inputFragment2 = fragment;
                Intrinsics.checkNotNullParameter(inputFragment2, "this$0");

                // Hiding uses GONE, so the solved button also gives up its layout space; it is
                // disabled as well as hidden.
                if (visible == false) {
                    inputFragment2.getBinding().solvedButton.setVisibility(View.GONE);
                    inputFragment2.getBinding().solvedButton.setEnabled(false);
                } else {
                    inputFragment2.getBinding().solvedButton.setVisibility(View.VISIBLE);
                    inputFragment2.getBinding().solvedButton.setEnabled(true);
                }

                break;
            case 1:
                Boolean bool = (Boolean) source;
                InputFragment i = fragment;
                Intrinsics.checkNotNullParameter(i, "this$0");

                // A null value leaves the views unchanged; otherwise the grid receives the mode
                // before the buttons and panels switch.
                if (bool != null) {
                    i.getBinding().sudokuInput.setInEditBoxesMode(bool);
                    if (bool == true) {
                        i.getBinding().editBoxesButton.setImageDrawable(ContextCompat.getDrawable(i.requireContext(), R.drawable.ic_check_circle));

                        i.getBinding().editControls.setVisibility(View.VISIBLE);
                        // In edit mode the number pad becomes INVISIBLE rather than GONE, so it
                        // keeps its layout space while the edit controls and color picker appear.
                        i.getBinding().numberPad.setVisibility(View.INVISIBLE);

                        i.getBinding().colorPicker.setVisibility(View.VISIBLE);

                    } else {
                        // Leaving edit mode reverses each change: the edit icon returns, the edit
                        // controls and color picker are hidden, and the number pad is shown.
                        i.getBinding().editBoxesButton.setImageDrawable(ContextCompat.getDrawable(i.requireContext(), R.drawable.ic_edit));
                        i.getBinding().editControls.setVisibility(View.INVISIBLE);
                        i.getBinding().colorPicker.setVisibility(View.INVISIBLE);
                        i.getBinding().numberPad.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:


                Boolean r = (Boolean) source;
                InputFragment display = fragment;
                Intrinsics.checkNotNullParameter(display, "this$0");

                // A null value is ignored; otherwise the pad and the grid get the same flag.
                if (r != null) {
                    display.getBinding().numberPad.setShowingHex(r);
                    display.getBinding().sudokuInput.setShowHex(r);
                }
                break;

            case 3: {
                Boolean isSolving = (Boolean) source;

                InputFragment fragment = this.fragment;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Throws on a null isSolving before it is unboxed.
                Intrinsics.checkNotNullExpressionValue(isSolving, "isSolving");

                if (!isSolving) {
                    fragment.getBinding().timerView.setVisibility(View.INVISIBLE);
                    LiveData livevar = fragment.getViewModel().timeElapsed;
                    LifecycleOwner owner = fragment.getViewLifecycleOwner();

                    // Stopping removes every observer this view lifecycle owner has on
                    // timeElapsed, not only the one added below.
                    livevar.removeObservers(owner);
                    break;
                }

                fragment.getBinding().timerView.setVisibility(View.VISIBLE);
                LifecycleOwner owner = fragment.getViewLifecycleOwner();


                // Each true value registers another ViewStateObserver of kind 5, whose default
                // branch writes the elapsed time into timerView; a false value removes it again.
                fragment.getViewModel().timeElapsed.observe(owner, new ViewStateObserver(fragment, 5));

                break;
            }

            case 4:

                Boolean ohPlease = (Boolean) source;

                InputFragment fragment2 = fragment;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");

                MyImageButton button = fragment2.getBinding().strategyButton;
                Intrinsics.checkNotNullExpressionValue(ohPlease, "it");
                button.setEnabled(ohPlease);

                // When enabled, the check-mark icon shows and the strategy button is fully opaque
                // (alpha 255); when disabled, the button is dimmed to alpha 50 of 255 and the icon
                // switches to the double check mark.
                if (ohPlease) {
                    fragment2.getBinding().checkButton.setImageResource(R.drawable.ic_check_mark);
                    fragment2.getBinding().strategyButton.setImageAlpha(255);
                } else {
                    fragment2.getBinding().strategyButton.setImageAlpha(50);
                    fragment2.getBinding().checkButton.setImageResource(R.drawable.ic_double_check_mark);
                }
                break;
            default:
                Board board = (Board) source;
                InputFragment insideS = fragment;
                Intrinsics.checkNotNullParameter(insideS, "this$0");
                if (board != null) {
                    // A null board is skipped rather than passed to the grid.
                    insideS.getBinding().sudokuInput.setGame(board);
                }
                break;
        }

    }

    public final InputFragment fragment;
    /**
     * Selects the branch: 0 solved button, 1 edit mode, 2 hex, 3 timer, 4 strategy controls, any
     * other value a Board.
     */
    public final int kind;


    public UiStateObserver(InputFragment insideFragment, int insideType) {
        super();
        kind = insideType;
        fragment = insideFragment;
    }
}
