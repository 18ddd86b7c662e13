package widgets;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.valtarel.sudokusolver.ui.strategies.StrategiesFragment;

/**
 * The strategies screen's previous button: one page back.
 */
public final class PrevClickListener implements View.OnClickListener {
    public final StrategiesFragment fragment;

    public PrevClickListener(StrategiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewPager2 pager = fragment.getBinding().viewPagerStrategies;
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }
}
