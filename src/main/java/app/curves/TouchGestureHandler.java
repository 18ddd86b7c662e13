/*
 * Turns raw touch events into tap, drag and pinch callbacks, tracking at most two fingers by
 * pointer ids 0 and 1. Down events record where each finger started and mark it as a tap candidate
 * only if it arrived alone; a second finger cancels the candidate and suppresses drags until every
 * finger is up. Move events then report a pinch while both fingers are down, or a drag for a
 * single tap-candidate finger. Up events report a tap when the finger ended within tapSlop of its
 * start.
 */
package app.curves;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;

public final class TouchGestureHandler {

    /**
     * Once set, single-finger moves produce no drag until no tracked finger is down, so lifting
     * one finger of a pinch does not start a drag.
     */
    public boolean dragSuppressed;

    /**
     * Per-pointer state for ids 0 and 1; other ids are ignored. Tapping means the finger went down
     * with no other candidate and may still end as a tap or drag. Down holds the start point, last
     * holds the point of the last reported move, and -1 marks unset.
     */
    public boolean pointer0Down;
    public boolean pointer0Tapping;
    public boolean pointer1Down;
    public boolean pointer1Tapping;
    public float downX0;
    public float downY0;
    public float downX1;
    public float downY1;
    public float lastX0;
    public float lastY0;
    public float lastX1;
    public float lastY1;
    /**
     * Maximum distance in pixels between down and up for a tap; the check is strict, so exactly 20
     * fails.
     */
    public final float tapSlop;

    public final GestureListener listener;
    public interface GestureListener {

        void onTap(float x, float y);
        void onDrag(float dx, float dy);
        void onPinch(float scale, Point focalPoint);
    }
    public TouchGestureHandler(Context context, GestureListener listener) {
        this.listener = listener;
        tapSlop = 20f;
        downX0 = -1;
        downY0 = -1;
        downX1 = -1;
        downY1 = -1;
        lastX0 = -1;
        lastY0 = -1;
        lastX1 = -1;
        lastY1 = -1;
    }
    /**
     * Needs every event of a gesture in order, since down events set the state that move and up
     * events read.
     */
    public final void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (event.getPointerId(0) == 0) {
                    pointer0Down = true;
                    lastX0 = event.getX();
                    lastY0 = event.getY();
                    downX0 = event.getX();
                    downY0 = event.getY();
                    // A finger arriving while the other is still a tap candidate cancels that tap
                    // and does not become a candidate itself, which leaves both non-tapping as the
                    // pinch branch requires.
                    if (!pointer1Tapping) {
                        pointer0Tapping = true;
                    } else {
                        pointer1Tapping = false;
                        dragSuppressed = true;
                    }
                } else if (event.getPointerId(0) == 1) {
                    pointer1Down = true;
                    lastX1 = event.getX();
                    lastY1 = event.getY();
                    downX1 = event.getX();
                    downY1 = event.getY();
                    if (!pointer0Tapping) {
                        pointer1Tapping = true;
                    } else {
                        pointer0Tapping = false;
                        dragSuppressed = true;
                    }
                }

            } break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Same rules as ACTION_DOWN, but the new finger is read at getActionIndex among
                // the pointers already down.
                if (event.getPointerId(event.getActionIndex()) == 0) {
                    pointer0Down = true;
                    lastX0 = event.getX(event.getActionIndex());
                    lastY0 = event.getY(event.getActionIndex());
                    downX0 = event.getX(event.getActionIndex());
                    downY0 = event.getY(event.getActionIndex());
                    if (!pointer1Tapping) {
                        pointer0Tapping = true;
                    } else {
                        pointer1Tapping = false;
                        dragSuppressed = true;
                    }
                } else if (event.getPointerId(event.getActionIndex()) == 1) {
                    pointer1Down = true;
                    lastX1 = event.getX(event.getActionIndex());
                    lastY1 = event.getY(event.getActionIndex());
                    downX1 = event.getX(event.getActionIndex());
                    downY1 = event.getY(event.getActionIndex());
                    if (!pointer0Tapping) {
                        pointer1Tapping = true;
                    } else {
                        pointer0Tapping = false;
                        dragSuppressed = true;
                    }
                }
            } break;
            case MotionEvent.ACTION_UP: {
                if (event.getPointerId(0) == 0) {
                    // Distance from the down point; for example, down at (100,100) and up at
                    // (110,115) gives about 18.0 and a tap, while (112,116) gives 20.0 and none.
                    float dist =
                            (float)Math.sqrt(Math.pow((downX0 - event.getX(0)), 2) + Math.pow(downY0 - event.getY(0), 2));
                    if (dist < tapSlop) {
                        if (pointer0Tapping) {
                            // The tap is reported at the down point, not where the finger lifted.
                            listener.onTap(downX0, downY0);
                        }
                    }
                    pointer0Down = false;
                    lastX0 = -1;
                    lastY0 = -1;
                    downX0 = -1;
                    downY0 = -1;
                    pointer0Tapping = false;
                } else if (event.getPointerId(0) == 1) {
                    float dist =
                            (float)Math.sqrt(Math.pow((downX1 - event.getX(0)), 2) + Math.pow(downY1 - event.getY(0), 2));
                    if (dist < tapSlop) {
                        if (pointer1Tapping) {
                            listener.onTap(downX1, downY1);
                        }
                    }
                    pointer1Down = false;
                    lastX1 = -1;
                    downX1 = -1;
                    lastY1 = -1;
                    downY1 = -1;
                    pointer1Tapping = false;
                }
                // Resets all flags once no tracked finger remains, readying the next gesture.
                if (!pointer0Down && !pointer1Down) {
                    pointer0Tapping = false;
                    pointer1Tapping = false;
                    dragSuppressed = false;
                }

            } break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Same tap test as ACTION_UP, on the finger at the action index; the other finger
                // stays down.
                if (event.getPointerId(event.getActionIndex()) == 0) {
                    float dist =
                            (float)Math.sqrt(Math.pow(downX0 - event.getX(event.getActionIndex()), 2) + Math.pow(downY0 - event.getY(event.getActionIndex()), 2));
                    if (dist < tapSlop) {
                        if (pointer0Tapping) {
                            listener.onTap(downX0, downY0);
                        }
                    }
                    pointer0Down = false;
                    lastX0 = -1;
                    lastY0 = -1;
                    downX0 = -1;
                    downY0 = -1;
                    pointer0Tapping = false;
                } else if (event.getPointerId(event.getActionIndex()) == 1) {
                    float dist =
                            (float)Math.sqrt(Math.pow(downX1 - event.getX(event.getActionIndex()), 2) + Math.pow(downY1 - event.getY(event.getActionIndex()), 2));
                    if (dist < tapSlop) {
                        if (pointer1Tapping) {
                            listener.onTap(downX1, downY1);
                        }
                    }
                    pointer1Down = false;
                    lastX1 = -1;
                    downX1 = -1;
                    lastY1 = -1;
                    downY1 = -1;
                    pointer1Tapping = false;
                }
                if (!pointer0Down && !pointer1Down) {
                    pointer0Tapping = false;
                    pointer1Tapping = false;
                    dragSuppressed = false;
                }
            } break;
            case MotionEvent.ACTION_MOVE: {
                // Pinch needs both fingers down and neither a tap candidate; other move events
                // with two fingers down are ignored.
                if (pointer0Down && pointer1Down) {
                    if (!pointer0Tapping && !pointer1Tapping) {
                        // Refreshes last points by pointer id from at most the first two indices.
                        for (int i = 0; i < event.getPointerCount() && i < 2; ++i) {
                            if (event.getPointerId(i) == 0) {
                                lastX0 = event.getX(i);
                                lastY0 = event.getY(i);
                            } else if (event.getPointerId(i) == 1) {
                                lastX1 = event.getX(i);
                                lastY1 = event.getY(i);
                            }
                        }
                        // Historical sample 0 is the oldest position batched into this event, and
                        // both spans use indices 0 and 1; for example, a span of 100 px growing to
                        // 110 px gives scale 1.1.
                        if (event.getHistorySize() > 0 && event.getPointerCount() > 1) {
                            float prevSpanX = event.getHistoricalX(0, 0) - event.getHistoricalX(1, 0);
                            float prevSpanY = event.getHistoricalY(0, 0) - event.getHistoricalY(1, 0);
                            float prevSpan = (float) Math.sqrt(Math.pow(prevSpanX, 2) + Math.pow(prevSpanY, 2));
                            float curSpanX = event.getX(0) - event.getX(1);
                            float curSpanY = event.getY(0) - event.getY(1);
                            float curSpan = (float) Math.sqrt(Math.pow(curSpanX, 2) + Math.pow(curSpanY, 2));
                            float scale = curSpan / prevSpan;
                            // Midpoint truncated to whole pixels; for example, x values 10.0 and
                            // 25.0 give 17.
                            Point focalPoint = new Point((int) ((event.getX(0) + event.getX(1)) / 2),
                                    (int) ((event.getY(0) + event.getY(1)) / 2));
                            listener.onPinch(scale, focalPoint);
                        }
                    }
                } else if (!dragSuppressed) {
                    float dragX, dragY;
                    // For ACTION_MOVE the action index is 0, so this tests the finger at index 0.
                    if (event.getPointerId(event.getActionIndex()) == 0) {
                        if (!pointer0Tapping) return;
                        dragX = event.getX() - lastX0;
                        dragY = event.getY() - lastY0;
                        // Moves under 10 px return without advancing the last point, so small
                        // moves add up; for example, moves of 6 px then 5 px along x report one
                        // drag of 11 px.
                        if (Math.sqrt(dragY * dragY + dragX * dragX) < 10) return;
                        lastX0 = event.getX();
                        lastY0 = event.getY();

                    } else if (event.getPointerId(event.getActionIndex()) == 1) {
                        if (!pointer1Tapping) return;
                        // No 10 px minimum here: each move of pointer 1 is reported and its last
                        // point advanced.
                        dragX = event.getX() - lastX1;
                        dragY = event.getY() - lastY1;
                        lastX1 = event.getX();
                        lastY1 = event.getY();
                    } else {
                        return;
                    }

                    // The finger stays a tap candidate after dragging, so lifting it within
                    // tapSlop of its start still fires onTap.
                    listener.onDrag(dragX, dragY);
                }
            } break;
        }
    }
}
