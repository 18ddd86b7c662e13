/*
 * Keeps the timer's stop button and its text label as typed, final fields.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;

import com.valtarel.sudokusolver.ui.customwidgets.MyImageButton;
import com.valtarel.sudokusolver.ui.input.TimerView;

/**
 * View binding of timer_layout (a merge layout, so the root is the timer view itself). The
 * project's class, under the package TimerView imports it from.
 */
public final class TimerLayoutBinding {
    public final MyImageButton stopTimerButton;
    public final AppCompatTextView timerText;

    /**
     * root is not stored, so this binding offers no way back to the view it was built for.
     */
    public TimerLayoutBinding(TimerView root, MyImageButton stopTimerButton, AppCompatTextView timerText) {
        this.stopTimerButton = stopTimerButton;
        this.timerText = timerText;
    }
}
