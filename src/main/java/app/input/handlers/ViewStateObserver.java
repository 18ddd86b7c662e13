/*
 * Observes LiveData; the kind value chooses which input-fragment view an emitted value updates.
 * The choices are the edit-boxes button visibility, the field colors, the selected field, the
 * strategy icon and the selected color. Kind 5, like any other unlisted value, shows the elapsed
 * solve time. Each branch casts the value to the type it expects.
 */
package app.input.handlers;

import androidx.lifecycle.Observer;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.input.InputFragment;
import com.valtarel.sudokusolver.ui.input.TimerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStateObserver implements Observer<Object> {


    @Override
    public final void onChanged(Object source) {
        switch (kind) {

            case 0:
                Boolean showF = (Boolean) source;
                InputFragment ins = fragment;
                Intrinsics.checkNotNullParameter(ins, "this$0");
                if (showF != null) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden button still keeps
                    // its layout space; a null value leaves it unchanged.
                    ins.getBinding().editBoxesButton.setVisibility((showF ? 0 : 4));
                }
                break;
            case 1:
                int[] originalVal = (int[]) source;
                InputFragment inf = fragment;
                Intrinsics.checkNotNullParameter(inf, "this$0");

                if (originalVal != null) {
                    inf.getBinding().sudokuInput.setFieldColors(originalVal);
                }
                break;

            case 2:
                Integer obv = (Integer) source;
                InputFragment inith = fragment;
                Intrinsics.checkNotNullParameter(inith, "this$0");

                // The Integer goes to the grid as it is, null included, with no check here.
                inith.getBinding().sudokuInput.setSelectedField(obv);
                break;
            case 3:
                List ls = (List) source;
                InputFragment fragLocal = fragment;
                Intrinsics.checkNotNullParameter(fragLocal, "this$0");

                // An empty strategy list shows the plain icon and a non-empty one shows the
                // highlighted icon; isEnabled only records whether the list is empty.
                boolean isEnabled = ls.isEmpty();
                fragLocal.getBinding().strategyButton.setImageResource((isEnabled ? R.drawable.ic_strategy : R.drawable.ic_strategy_highlighted));
                break;
            case 4:

                Integer integer = (Integer) source;

                InputFragment fragmentLocalize2 = fragment;
                Intrinsics.checkNotNullParameter(fragmentLocalize2, "this$0");
                fragmentLocalize2.getBinding().colorPicker.setSelectedColor(integer);
                break;
            default:
                Long currentTime = (Long) source;

                InputFragment varIns = fragment;
                Intrinsics.checkNotNullParameter(varIns, "this$0");
                TimerView timerView = varIns.getBinding().timerView;
                // Throws on a null time before it is unboxed for setTimeInMillis.
                Intrinsics.checkNotNullExpressionValue(currentTime, "timeElapsed");
                timerView.setTimeInMillis(currentTime);
                break;
        }
    }

    public final InputFragment fragment;
    /**
     * Selects the branch: 0 edit button, 1 colors, 2 selected field, 3 strategy list, 4 color, any
     * other value elapsed time.
     */
    public final int kind;


    public ViewStateObserver(InputFragment outSideFragment, int dirtyType) {
        super();
        kind = dirtyType;
        fragment = outSideFragment;

    }

}
