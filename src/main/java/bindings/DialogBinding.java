/*
 * Immutable holder for a dialog's root and five child views, filled by the dialog that inflates
 * it. The fields are typed as plain View, so readers cast each one to the widget they expect.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding shared by the game type dialog and the consent form: their five views in the order
 * each constructor finds them.
 */
public final class DialogBinding {
    public final ConstraintLayout root;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;

    public DialogBinding(ConstraintLayout root, View secondView, View thirdView, View fourthView,
            View fifthView, View sixthView) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    /**
     * Returns the same layout that was passed to the constructor.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
