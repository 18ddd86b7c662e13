/*
 * Handles touches on the sudoku input widget by passing every event to a gesture handler and
 * consuming it. The pointer loop only scans positions against the widget's rect and does not
 * affect what is forwarded.
 */
package app.input.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.valtarel.sudokusolver.ui.input.SudokuInputWidget;

import app.curves.TouchGestureHandler;
import kotlin.jvm.internal.Intrinsics;

public final class SudokuTouchListener implements View.OnTouchListener {
    public final TouchGestureHandler detector;
    public final SudokuInputWidget widget;

    public SudokuTouchListener(SudokuInputWidget sudokuInputWidget, TouchGestureHandler touchGestureHandler) {
        this.widget = sudokuInputWidget;
        this.detector = touchGestureHandler;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SudokuInputWidget sudokuInputWidget = this.widget;
        TouchGestureHandler touchGestureHandler = this.detector;
        int defaultIndex = SudokuInputWidget.DEFAULT_INDEX;
        // These checks throw if the widget, the handler or the event is null.
        Intrinsics.checkNotNullParameter(sudokuInputWidget, "this$0");
        Intrinsics.checkNotNullParameter(touchGestureHandler, "$detector");
        Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
        int pointerCount = motionEvent.getPointerCount();
        // walks the pointers while they stay inside the widget's rect; the result is not used
        if (pointerCount > 0) {
            int pointerIndex = 0;
            while (true) {
                int nextIndex = pointerIndex + 1;
                // Stops at the first pointer outside viewRect or at the last pointer; with two
                // pointers both inside, the index goes 0, then 1, then breaks.
                if (!sudokuInputWidget.viewRect.contains(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex)) || nextIndex >= pointerCount) {
                    break;
                }
                pointerIndex = nextIndex;
            }
        }
        // Forwarded unconditionally, whatever the pointer positions were.
        touchGestureHandler.onTouchEvent(motionEvent);
        // Returning true marks the event as consumed by this listener.
        return true;
    }
}
