package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades in bar.d's child views while the bar's own show animation runs. It then calls bar.e once
 * that animation has finished.
 */
public class SnackbarShowListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar<?> bar;
    public SnackbarShowListener(BaseTransientBottomBar<?> bar) {
        super();
        this.bar = bar;
    }
    @Override
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout contentView = (SnackbarContentLayout) bar.d;
        // Alpha is forced to 0 first so the fade always starts from transparent.
        contentView.o.setAlpha(0f);
        long duration = 180;
        long startDelay = 70;
        // Children fade in over 180 ms, starting 70 ms after the outer animation.
        contentView.o
                .animate()
                .alpha(1f)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .start();
        // Only a visible p is faded in, so a hidden p keeps its alpha untouched.
        if (contentView.p.getVisibility() == View.VISIBLE) {
            contentView.p.setAlpha(0f);
            contentView.p
                    .animate()
                    .alpha(1f)
                    .setDuration(duration)
                    .setStartDelay(startDelay)
                    .start();
        }
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        bar.e();
    }

}
