/*
 * Shows nine strategy pages in a ViewPager2 with previous and next buttons and a page label.
 * onCreateView inflates the layout, binds its four views, installs an adapter that inflates one
 * page layout per position, and registers a page callback. The callback updates the label and
 * hides the previous button on the first page and the next button on the last. onDestroyView
 * unregisters that callback. getBinding throws until onCreateView has stored the binding.
 */
package com.valtarel.sudokusolver.ui.strategies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valtarel.sudokusolver.R;

import java.util.List;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import databinding.StrategiesFragmentLayoutBinding;

import java.util.Arrays;

import widgets.ActionClickListener;

public final class StrategiesFragment extends Fragment {
   public static final int FIRST_PAGE = 0;
   public StrategiesFragmentLayoutBinding binding;
   /**
    * Page order and count come from this list: the adapter's item count, the label's denominator
    * and the last-page check all use its size, so adding a layout here adds a page everywhere.
    */
   public final List<Integer> layouts = Arrays.asList(new Integer[]{Integer.valueOf(R.layout.strategies1), Integer.valueOf(R.layout.strategies2), Integer.valueOf(R.layout.strategies3), Integer.valueOf(R.layout.strategies4), Integer.valueOf(R.layout.strategies5), Integer.valueOf(R.layout.strategies6), Integer.valueOf(R.layout.strategies7), Integer.valueOf(R.layout.strategies8), Integer.valueOf(R.layout.strategies9)});
   /**
    * One instance, so the object registered in onCreateView is the same one unregistered in
    * onDestroyView.
    */
   public final StrategiesFragment.PageChangeCallback pageChangeCallback = new StrategiesFragment.PageChangeCallback();

   public StrategiesFragment() {
      super(R.layout.strategies_fragment_layout);
   }

   /**
    * Throws an uninitialized-property exception if called before onCreateView has stored a
    * binding.
    */
   public final StrategiesFragmentLayoutBinding getBinding() {
      StrategiesFragmentLayoutBinding binding = this.binding;
      if (binding != null) {
         return binding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without a parent; the fragment framework attaches the returned root to the
      // container.
      View root = inflater.inflate(R.layout.strategies_fragment_layout, (ViewGroup)null, false);
      // Each lookup sets id before searching, so when one fails, id still names the missing view
      // and the exception below reports its resource name.
      int id = R.id.stNext;
      AppCompatImageButton nextButton = (AppCompatImageButton)ViewFinder.findViewById(root, id);
      if (nextButton != null) {
         id = R.id.stPage;
         AppCompatTextView pageText = (AppCompatTextView)ViewFinder.findViewById(root, id);
         if (pageText != null) {
            id = R.id.stPrevious;
            AppCompatImageButton previousButton = (AppCompatImageButton)ViewFinder.findViewById(root, id);
            if (previousButton != null) {
               id = R.id.viewPagerStrategies;
               ViewPager2 pager = (ViewPager2)ViewFinder.findViewById(root, id);
               if (pager != null) {
                  StrategiesFragmentLayoutBinding newBinding = new StrategiesFragmentLayoutBinding((ConstraintLayout)root, nextButton, pageText, previousButton, pager);
                  Intrinsics.checkNotNullParameter(newBinding, "<set-?>");
                  this.binding = newBinding;
                  // Adapter and callback are installed only after the binding is stored, since
                  // both reach the views through getBinding.
                  this.getBinding().viewPagerStrategies.setAdapter(new StrategiesFragment.StrategyAdapter());
                  this.getBinding().viewPagerStrategies.registerOnPageChangeCallback(this.pageChangeCallback);
                  this.getBinding().stPrevious.setOnClickListener(new ActionClickListener(this, -1));
                  this.getBinding().stNext.setOnClickListener(new ActionClickListener(this));
                  return this.getBinding().getRoot();
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroyView() {
      // Unregistered before super so the callback does not stay on the pager after the view is
      // destroyed; the binding field itself is not cleared.
      this.getBinding().viewPagerStrategies.unregisterOnPageChangeCallback(this.pageChangeCallback);
      super.onDestroyView();
   }

   public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         StrategiesFragment.this.getBinding().stPage.setText(position + 1 + "/" + StrategiesFragment.this.layouts.size());
         ImageButton previousButton = StrategiesFragment.this.getBinding().stPrevious;
         if (position == 0) {
            previousButton.setEnabled(false);
            StrategiesFragment.this.getBinding().stPrevious.setVisibility(View.INVISIBLE);
         } else {
            previousButton.setEnabled(true);
            StrategiesFragment.this.getBinding().stPrevious.setVisibility(View.VISIBLE);
         }

         if (position == StrategiesFragment.this.layouts.size() + -1) {
            StrategiesFragment.this.getBinding().stNext.setEnabled(false);
            StrategiesFragment.this.getBinding().stNext.setVisibility(View.INVISIBLE);
         } else {
            StrategiesFragment.this.getBinding().stNext.setEnabled(true);
            StrategiesFragment.this.getBinding().stNext.setVisibility(View.VISIBLE);
         }

      }
   }

   /**
    * Creates one full-size FrameLayout per holder and fills it at bind time with the layout for
    * that position.
    */
   public final class StrategyAdapter extends RecyclerView.Adapter {
      @Override
      public int getItemCount() {
         return StrategiesFragment.this.layouts.size();
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
         StrategiesFragment.StrategyAdapter.StrategyHolder holder = (StrategiesFragment.StrategyAdapter.StrategyHolder)viewHolder;
         Intrinsics.checkNotNullParameter(holder, "holder");
         // A fresh page view is inflated on every bind, with no parent, so the holder's
         // FrameLayout becomes its parent when it is added.
         View view = ViewGroup.inflate(StrategiesFragment.this.requireContext(), ((Number)StrategiesFragment.this.layouts.get(position)).intValue(), (ViewGroup)null);
         Intrinsics.checkNotNullExpressionValue(view, "view");
         Intrinsics.checkNotNullParameter(view, "view");
         // Removes the page left from an earlier bind, since holders are reused across positions.
         holder.container.removeAllViews();
         holder.container.addView(view);
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         FrameLayout layout = new FrameLayout(StrategiesFragment.this.requireContext());
         // -1 is MATCH_PARENT in both directions; ViewPager2 requires each page to fill it.
         layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
         return new StrategiesFragment.StrategyAdapter.StrategyHolder(layout);
      }

      public final class StrategyHolder extends RecyclerView.ViewHolder {
         public final FrameLayout container;

         public StrategyHolder(View view) {
            super(view);
            this.container = (FrameLayout)view;
         }
      }
   }
}
