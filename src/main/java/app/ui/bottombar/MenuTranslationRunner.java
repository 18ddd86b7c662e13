/*
 * When run, sets an ActionMenuView's translation X to the value bar.A returns for that view, the
 * stored startX and the animate flag. All four inputs are fixed at construction, and startX
 * receives the constructor's cradleVerticalOffset argument.
 */
package app.ui.bottombar;

import androidx.appcompat.widget.ActionMenuView;


/** Applies the translation X computed by the bar to its action menu view. */
public class MenuTranslationRunner implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView view;
    public final int startX;
    public final boolean animate;

    public MenuTranslationRunner(BottomAppBar bar, ActionMenuView actionMenuView, int cradleVerticalOffset, boolean animate) {
        this.bar = bar;
        this.view = actionMenuView;
        this.startX = cradleVerticalOffset;
        this.animate = animate;
    }

    @Override
    public void run() {
        ActionMenuView view1 = view;
        view1.setTranslationX(bar.A(view,startX, animate));
    }
}
