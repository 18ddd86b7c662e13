/*
 * Keeps the views inflated from strategies_fragment_layout as typed, final fields, so code reaches
 * them without id lookups and one binding always points at the same views. The constructor only
 * stores what it is given, and getRoot returns the ConstraintLayout at the top of the layout.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of strategies_fragment_layout: the page pager and the buttons and "n/9" label
 * under it.
 */
public final class StrategiesFragmentLayoutBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton stNext;
    public final AppCompatTextView stPage;
    public final AppCompatImageButton stPrevious;
    public final ViewPager2 viewPagerStrategies;

    public StrategiesFragmentLayoutBinding(ConstraintLayout root, AppCompatImageButton stNext, AppCompatTextView stPage,
            AppCompatImageButton stPrevious, ViewPager2 viewPagerStrategies) {
        this.root = root;
        this.stNext = stNext;
        this.stPage = stPage;
        this.stPrevious = stPrevious;
        this.viewPagerStrategies = viewPagerStrategies;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
