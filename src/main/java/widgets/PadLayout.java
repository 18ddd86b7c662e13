/*
 * Wraps a ViewPager2 whose adapter serves views that already exist. Each pad given to addPad
 * becomes the next page, and the adapter only wraps the pad for a position in a holder.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its pads as the pages of a ViewPager2, in the order they were added.
 */
public class PadLayout extends FrameLayout {
    public final ViewPager2 viewPager;
    public final List<View> pads = new ArrayList<>();

    public PadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setAdapter(new PageAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void addPad(View pad) {
        // ViewPager2 requires pages that fill it.
        pad.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The pad is stored before the adapter is notified, so getItemCount already counts it when
        // the pager reacts.
        pads.add(pad);
        // The new pad is the last item, so only that position is announced and the existing pages
        // stay in place.
        viewPager.getAdapter().notifyItemInserted(pads.size() - 1);
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return pads.size();
        }

        // Every page is its own view type, so each holder keeps the one view it was made with.
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Since the view type is the position, pads.get(viewType) is the pad for that page.
            return new RecyclerView.ViewHolder(pads.get(viewType)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }
    }
}
