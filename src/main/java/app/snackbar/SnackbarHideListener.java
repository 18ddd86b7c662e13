package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Mirrors SnackbarShowListener. It fades the children out and then passes the stored dismissEvent
 * to snackbar.d.
 */
public class SnackbarHideListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar<?> snackbar;
    public final int dismissEvent;
    public SnackbarHideListener(BaseTransientBottomBar<?> snackbar, int dismissEvent) {
        super();
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }
    @Override
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout contentView = (SnackbarContentLayout) snackbar.d;
        // Alpha is reset to 1 so the fade-out starts fully opaque even if an earlier fade was
        // interrupted.
        contentView.o.setAlpha(1f);
        long duration = 180;
        // There is no delay here, unlike the 70 ms used when showing.
        long startDelay = 0;
        contentView.o
                .animate()
                .alpha(0f)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .start();
        // Only a visible p is faded out.
        if (contentView.p.getVisibility() == View.VISIBLE) {
            contentView.p.setAlpha(1f);
            contentView.p
                    .animate()
                    .alpha(0f)
                    .setDuration(duration)
                    .setStartDelay(startDelay)
                    .start();
        }
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        // This runs only after the outer animation ends, so the fades above overlap it.
        snackbar.d(dismissEvent);
    }

}
