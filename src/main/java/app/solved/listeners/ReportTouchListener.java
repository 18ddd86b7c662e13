/*
 * Sends every touch on the report viewer to a gesture handler and returns true, which consumes the
 * event so that the view's own onTouchEvent is not called for it. The viewer and the handler are
 * supplied at construction, and both they and the event are null-checked before use.
 */
package app.solved.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.curves.TouchGestureHandler;

import com.valtarel.sudokusolver.ui.solved.SolverReportViewer;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTouchListener implements View.OnTouchListener {
    public final SolverReportViewer reportViewer;
    public final TouchGestureHandler detector;

    public ReportTouchListener(SolverReportViewer solverReportViewer, TouchGestureHandler detector) {
        this.reportViewer = solverReportViewer;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SolverReportViewer reportViewer = this.reportViewer;
        TouchGestureHandler detector = this.detector;
        int defaultIndex = SolverReportViewer.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(reportViewer, "this$0");
        Intrinsics.checkNotNullParameter(detector, "$detector");
        Intrinsics.checkNotNullExpressionValue(event, "motionEvent");
        // The pointer scan's result is not used; every event goes to the detector
        int pointerCount = event.getPointerCount();
        if (pointerCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                // The scan stops at the first pointer outside the viewer's rectangle or at the
                // last pointer, whichever comes first.
                if (!reportViewer.viewRect.contains(event.getX(index), event.getY(index)) || next >= pointerCount) {
                    break;
                }
                index = next;
            }
        }
        detector.onTouchEvent(event);
        return true;
    }
}
