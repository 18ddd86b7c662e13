package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * An Animator listener that increases the started animations count in {@link BottomAppBar#m0}
 * and, when the animation ends, calls {@link BottomAppBar#x} and clears {@link BottomAppBar#h0}.
 */
public class BottomAppBarFabEndListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarFabEndListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Runs for every start, so a reused animator adds one per run.
        bar.m0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // x runs while h0 still holds its value; it is cleared only after x returns.
        BottomAppBar.x(bar);
        bar.h0 = null;
    }
}
