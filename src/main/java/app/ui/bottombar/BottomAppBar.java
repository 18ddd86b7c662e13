/*
 * Subclass of the Material bottom app bar that adds a package-private bridge to one of its
 * protected methods.
 */
package app.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.ActionMenuView;

/**
 * Material's BottomAppBar, with its protected getActionMenuViewTranslationX open to this package
 * as A, the name MenuTranslationRunner calls.
 */
public class BottomAppBar extends com.google.android.material.bottomappbar.BottomAppBar {
    /**
     * Layout inflation calls the (Context, AttributeSet) constructor, so this one lets the bar be
     * declared in XML.
     */
    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Package-private: only classes in app.ui.bottombar can call it.
     */
    int A(ActionMenuView actionMenuView, int fabAlignmentMode, boolean fabAttached) {
        return getActionMenuViewTranslationX(actionMenuView, fabAlignmentMode, fabAttached);
    }
}
