/*
 * Builds the screen that shows a solver report and lets the user step through it. onCreateView
 * inflates the layout and finds fourteen required child views in a fixed order; it throws naming
 * the first one missing and otherwise creates SolvedFragmentBinding. It then gives the four
 * navigation buttons click listeners and registers four observers on the activity-scoped
 * MainViewModel: the report, the current step data, and two display flags that SettingsFragment
 * also observes. Because the view model lives in the activity's ViewModelStore, values set
 * elsewhere in the activity reach this screen.
 */
package com.valtarel.sudokusolver.ui.solved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Intrinsics;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.customwidgets.MyImageButton;

import databinding.SolvedFragmentBinding;

import kotlin.Lazy;

import app.solved.listeners.ReportObserver;
import app.solved.listeners.StepBackClickListener;
import app.solved.listeners.StepForwardClickListener;
import app.solved.listeners.StepObserver;

import kotlin.jvm.internal.Reflection;

import app.curves.MainViewModel;

import views.ViewFinder;

public final class SolvedFragment extends Fragment {
    /**
     * As in SettingsFragment, assigned in the static block, so it is not a compile-time constant.
     */
    public static final int INITIAL_STATE;
    /**
     * Lazily resolved MainViewModel; the first getValue must happen while attached, since the
     * getters call requireActivity.
     */
    public final Lazy viewModel;
    /**
     * Null until onCreateView has found all fourteen views.
     */
    public SolvedFragmentBinding binding;

    static {
        INITIAL_STATE = 0;
    }

    public SolvedFragment() {
        // Layout id given to Fragment, though onCreateView below inflates it itself.
        super(R.layout.solved_fragment_layout);
        // Same activity-scoped lookup as SettingsFragment, through this package's own getter
        // classes, so both fragments share one MainViewModel instance.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityStoreGetter(this), new ActivityFactoryGetter(this));
    }

    public final SolvedFragmentBinding getBinding() {
        SolvedFragmentBinding viewBinding = binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached: the call above always throws, and this throw lets the method compile
        // without a return value.
        throw null;
    }

    /**
     * Returns the instance cached by the lazy after the first call.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // No parent and no attaching; container is not used.
        View rootView = inflater.inflate(R.layout.solved_fragment_layout, null, false);
        // resId tracks the view being looked up so a missing one can be reported
        int resId = R.id.sfBegining;
        // Same nested lookup chain as the settings screen. Example: if sfBegining through
        // sfSummaryText are found but sfVertical1 is not, resId is R.id.sfVertical1 when the final
        // throw runs.
        MyImageButton findViewById = (MyImageButton) ViewFinder.find(rootView, R.id.sfBegining);
        if (findViewById != null) {
            resId = R.id.sfEnd;
            MyImageButton findViewById2 = (MyImageButton) ViewFinder.find(rootView, R.id.sfEnd);
            if (findViewById2 != null) {
                resId = R.id.sfHorizontal1;
                // Guidelines are looked up too, so a layout without them fails here like any other
                // missing view.
                Guideline findViewById3 = (Guideline) ViewFinder.find(rootView, R.id.sfHorizontal1);
                if (findViewById3 != null) {
                    resId = R.id.sfNext;
                    MyImageButton findViewById4 = (MyImageButton) ViewFinder.find(rootView, R.id.sfNext);
                    if (findViewById4 != null) {
                        resId = R.id.sfNumOfSolutions;
                        AppCompatTextView findViewById5 = (AppCompatTextView) ViewFinder.find(rootView, R.id.sfNumOfSolutions);
                        if (findViewById5 != null) {
                            resId = R.id.sfPrevious;
                            MyImageButton findViewById6 = (MyImageButton) ViewFinder.find(rootView, R.id.sfPrevious);
                            if (findViewById6 != null) {
                                resId = R.id.sfSolvingTime;
                                AppCompatTextView findViewById7 = (AppCompatTextView) ViewFinder.find(rootView, R.id.sfSolvingTime);
                                if (findViewById7 != null) {
                                    resId = R.id.sfSteps;
                                    TextView findViewById8 = (TextView) ViewFinder.find(rootView, R.id.sfSteps);
                                    if (findViewById8 != null) {
                                        resId = R.id.sfStrategiesUsed;
                                        AppCompatTextView findViewById9 = (AppCompatTextView) ViewFinder.find(rootView, R.id.sfStrategiesUsed);
                                        if (findViewById9 != null) {
                                            resId = R.id.sfStrategy;
                                            TextView findViewById10 = (TextView) ViewFinder.find(rootView, R.id.sfStrategy);
                                            if (findViewById10 != null) {
                                                resId = R.id.sfSummary;
                                                ScrollView findViewById11 = (ScrollView) ViewFinder.find(rootView, R.id.sfSummary);
                                                if (findViewById11 != null) {
                                                    resId = R.id.sfSummaryText;
                                                    TextView findViewById12 = (TextView) ViewFinder.find(rootView, R.id.sfSummaryText);
                                                    if (findViewById12 != null) {
                                                        resId = R.id.sfVertical1;
                                                        Guideline findViewById13 = (Guideline) ViewFinder.find(rootView, R.id.sfVertical1);
                                                        if (findViewById13 != null) {
                                                            resId = R.id.solverReportViewer;
                                                            // SolverReportViewer is a view type from this
                                                            // package; the cast throws ClassCastException if the
                                                            // id is on a view of another type.
                                                            SolverReportViewer findViewById14 = (SolverReportViewer) ViewFinder.find(rootView, R.id.solverReportViewer);
                                                            if (findViewById14 != null) {
                                                                // Built only after all fourteen views are found; the
                                                                // root must be a ConstraintLayout.
                                                                this.binding = new SolvedFragmentBinding((ConstraintLayout) rootView, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, findViewById6, findViewById7, findViewById8, findViewById9, findViewById10, findViewById11, findViewById12, findViewById13, findViewById14);
                                                                // Two listener classes cover four buttons: index 0
                                                                // for sfPrevious and sfNext, index 1 for sfBegining
                                                                // and sfEnd.
                                                                getBinding().sfPrevious.setOnClickListener(new StepBackClickListener(this, 0));
                                                                getBinding().sfNext.setOnClickListener(new StepForwardClickListener(this, 0));
                                                                getBinding().sfBegining.setOnClickListener(new StepBackClickListener(this, 1));
                                                                getBinding().sfEnd.setOnClickListener(new StepForwardClickListener(this, 1));
                                                                // Settings flags feed this screen too: showHex
                                                                // reuses ReportObserver as index 1, and
                                                                // highlightHyper reuses StepObserver as index 1.
                                                                getViewModel().solverReport.observe(getViewLifecycleOwner(), new ReportObserver(this, 0));
                                                                // No values are pushed into views by hand here: an
                                                                // observer registered with a lifecycle owner
                                                                // receives the latest LiveData value once that owner
                                                                // is started.
                                                                getViewModel().currentStepData.observe(getViewLifecycleOwner(), new StepObserver(this, 0));
                                                                getViewModel().showHex.observe(getViewLifecycleOwner(), new ReportObserver(this, 1));
                                                                getViewModel().highlightHyper.observe(getViewLifecycleOwner(), new StepObserver(this, 1));
                                                                // Returned for the fragment manager to place in its
                                                                // container.
                                                                ConstraintLayout root = getBinding().root;
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // resId.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resId)));
    }
}
