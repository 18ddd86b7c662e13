/*
 * Reads the callback from the timer view on every click rather than at construction, so a callback
 * set or cleared later is the one that counts; with none set the click does nothing.
 */
package listeners;

import android.view.View;

import com.valtarel.sudokusolver.ui.input.TimerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The timer's stop button: runs the timer view's onButtonPressed callback, if one is set.
 */
public final class StopTimerClickListener implements View.OnClickListener {
    public final TimerView timerView;

    public StopTimerClickListener(TimerView timerView) {
        this.timerView = timerView;
    }

    @Override
    public void onClick(View view) {
        Function0<Unit> callback = timerView.getOnButtonPressed();
        if (callback != null) {
            callback.invoke();
        }
    }
}
