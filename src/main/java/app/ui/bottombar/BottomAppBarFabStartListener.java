package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * An Animator listener that increases the started animations count in {@link BottomAppBar#m0}
 * and, when the animation ends, calls {@link BottomAppBar#x} and clears {@link BottomAppBar#i0}.
 */
public class BottomAppBarFabStartListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarFabStartListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.m0++;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar.x(bar);
        bar.i0 = null;
    }
}
