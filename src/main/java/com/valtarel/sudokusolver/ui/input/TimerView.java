/*
 * Compound view that inflates the timer layout into itself, binds its stop button and time text,
 * and shows an elapsed time as minutes and seconds. setTimeInMillis formats a duration into the
 * text. The stop button's clicks go to a StopTimerClickListener built around this view, and
 * onButtonPressed holds the callback for that button.
 */
package com.valtarel.sudokusolver.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import databinding.TimerLayoutBinding;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.customwidgets.MyImageButton;

import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import views.ViewFinder;

import listeners.StopTimerClickListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class TimerView extends ConstraintLayout {
    /**
     * The mm:ss pattern shows only minutes and seconds, so whole hours drop out: 3,725,000 ms (62
     * min 5 s) shows as 02:05.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    public final TimerLayoutBinding binding;

    public final Function0<Unit> getOnButtonPressed() {
        return this.onButtonPressed;
    }

    public final void setOnButtonPressed(Function0<Unit> onButtonPressed) {
        this.onButtonPressed = onButtonPressed;
    }

    /**
     * Callback for the stop timer button
     */
    public Function0<Unit> onButtonPressed;

    public final void setTimeInMillis(long timeInMillis) {
        String timeString = timeFormat.format(new Date(timeInMillis));
        this.binding.timerText.setText(timeString);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A duration, not a time of day: in UTC no zone offset shifts the minutes.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Intrinsics.checkNotNullParameter(context, "context");

        // Both child views must exist; missingId follows the lookup in progress so the exception
        // names the first absent view, and binding is assigned only once both are found.
        ViewGroup.inflate(context, R.layout.timer_layout, (ViewGroup)this);
        int missingId = R.id.stopTimerButton;
        MyImageButton stopTimerButton = (MyImageButton) ViewFinder.findChildViewById(this, R.id.stopTimerButton);
        if (stopTimerButton != null) {
            missingId = R.id.timerText;
            AppCompatTextView timerText = (AppCompatTextView) ViewFinder.findChildViewById(this, R.id.timerText);
            if (timerText != null) {
                this.binding = new TimerLayoutBinding(this, stopTimerButton, timerText);
                this.binding.stopTimerButton.setOnClickListener(new StopTimerClickListener(this));
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
