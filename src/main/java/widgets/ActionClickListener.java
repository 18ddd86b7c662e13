package widgets;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.valtarel.sudokusolver.ui.strategies.StrategiesFragment;

/**
 * The primary pad's backspace: hands the click to the pad. On the strategies screen the next
 * button: one page on.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PadBase pad;
    public final StrategiesFragment fragment;

    public ActionClickListener(PadBase pad) {
        this.pad = pad;
        this.fragment = null;
    }

    public ActionClickListener(StrategiesFragment fragment) {
        this.pad = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment != null) {
            ViewPager2 pager = fragment.getBinding().viewPagerStrategies;
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            return;
        }
        pad.dispatchClick(view);
    }
}
