/*
 * Moves the strategies pager by a fixed number of pages per click. The pager is fetched through
 * the fragment's binding at click time, so the listener keeps no reference to it.
 */
package widgets;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.valtarel.sudokusolver.ui.strategies.StrategiesFragment;

/**
 * The strategies screen's next (step 1, the default) and previous (step -1) buttons: step pages
 * on.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final StrategiesFragment fragment;
    public final int step;

    public ActionClickListener(StrategiesFragment fragment) {
        this(fragment, 1);
    }

    public ActionClickListener(StrategiesFragment fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        ViewPager2 pager = fragment.getBinding().viewPagerStrategies;
        // On page 3, a step of -1 asks for page 2.
        pager.setCurrentItem(pager.getCurrentItem() + step);
    }
}
