/*
 * Builds the settings screen and keeps its checkboxes in step with the shared MainViewModel.
 * onCreateView inflates the layout and finds thirteen required child views one after another; it
 * creates SettingsFragmentBinding only when all are present and otherwise throws. It then seeds
 * four checkboxes from LiveData values, attaches checked-change listeners, registers observers
 * bound to the view lifecycle, and gives six rows click listeners. The view model comes from the
 * activity's ViewModelStore through ActivityStoreGetter and ActivityFactoryGetter, so fragments of
 * the same activity that ask for MainViewModel this way get one instance. openUrl opens a link in
 * whatever app handles it.
 */
package com.valtarel.sudokusolver.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Intrinsics;

import com.valtarel.sudokusolver.R;

import databinding.SettingsFragmentBinding;

import kotlin.Lazy;

import settingslisteners.SettingsCheckedListener;
import settingslisteners.SettingsClickListener;
import settingslisteners.SettingsObserver;
import settingslisteners.SettingsSecondClickListener;

import app.solved.listeners.ReportObserver;

import kotlin.jvm.internal.Reflection;

import app.curves.MainViewModel;

import views.ViewFinder;

public final class SettingsFragment extends Fragment {

    /**
     * Set to 0 in the static block rather than inline, so Java does not treat it as a compile-time
     * constant and callers read the field at run time.
     */
    public static final int INITIAL_STATE;
    /**
     * Holds the MainViewModel lazily: the getters passed in the constructor run on the first
     * getValue, so that first access must happen while the fragment is attached to an activity, or
     * requireActivity throws IllegalStateException.
     */
    public final Lazy viewModel;
    /**
     * Stays null until onCreateView has found every required view; getBinding throws
     * UninitializedPropertyAccessException if it is read before then.
     */
    public SettingsFragmentBinding binding;

    static {
        INITIAL_STATE = 0;
    }

    public SettingsFragment() {
        // Passes the layout id to Fragment, but onCreateView is overridden below and inflates the
        // same layout itself, so the base class never inflates it.
        super(R.layout.settings_fragment_layout);
        // Only builds the lazy here; no view model exists yet. Keying by MainViewModel's class in
        // the activity's store means this fragment and SolvedFragment resolve to one instance
        // while the activity lives.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityStoreGetter(this), new ActivityFactoryGetter(this));
    }

    /**
     * Non-null accessor for binding, valid once the view lookups in onCreateView have all
     * succeeded.
     */
    public final SettingsFragmentBinding getBinding() {
        SettingsFragmentBinding viewBinding = binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // throwUninitializedPropertyAccessException always throws; this throw is never reached and
        // only lets the method end without a return value.
        throw null;
    }

    /**
     * The first call creates the activity-scoped MainViewModel or fetches the existing one; later
     * calls reuse the reference cached by the lazy.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws at once if a null inflater is passed, before any layout work.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached; container is not used, and the fragment
        // manager adds the returned root to its container itself.
        View rootView = inflater.inflate(R.layout.settings_fragment_layout, null, false);
        // resId tracks the view being looked up so a missing one can be reported
        int resId = R.id.divider2;
        // Each lookup runs only if the previous one succeeded, and resId is advanced before each
        // find. Example: with divider2 and divider3 present but linkToSudokuGame absent, the chain
        // stops at the third test and the final throw reports R.id.linkToSudokuGame.
        View findViewById = ViewFinder.find(rootView, R.id.divider2);
        if (findViewById != null) {
            resId = R.id.divider3;
            View findViewById2 = ViewFinder.find(rootView, R.id.divider3);
            if (findViewById2 != null) {
                resId = R.id.linkToSudokuGame;
                // The casts assume each id is on a view of the stated type; a view of another type
                // raises ClassCastException here rather than the missing-view message.
                LinearLayout findViewById3 = (LinearLayout) ViewFinder.find(rootView, R.id.linkToSudokuGame);
                if (findViewById3 != null) {
                    resId = R.id.settingsFeedback;
                    AppCompatTextView findViewById4 = (AppCompatTextView) ViewFinder.find(rootView, R.id.settingsFeedback);
                    if (findViewById4 != null) {
                        resId = R.id.settingsGDPR;
                        AppCompatTextView findViewById5 = (AppCompatTextView) ViewFinder.find(rootView, R.id.settingsGDPR);
                        if (findViewById5 != null) {
                            resId = R.id.settingsHex;
                            AppCompatCheckBox findViewById6 = (AppCompatCheckBox) ViewFinder.find(rootView, R.id.settingsHex);
                            if (findViewById6 != null) {
                                resId = R.id.settingsHighlightHyper;
                                AppCompatCheckBox findViewById7 = (AppCompatCheckBox) ViewFinder.find(rootView, R.id.settingsHighlightHyper);
                                if (findViewById7 != null) {
                                    resId = R.id.settingsMultipleSolution;
                                    AppCompatCheckBox findViewById8 = (AppCompatCheckBox) ViewFinder.find(rootView, R.id.settingsMultipleSolution);
                                    if (findViewById8 != null) {
                                        resId = R.id.settingsPrivacyPolicy;
                                        AppCompatTextView findViewById9 = (AppCompatTextView) ViewFinder.find(rootView, R.id.settingsPrivacyPolicy);
                                        if (findViewById9 != null) {
                                            resId = R.id.settingsRateUs;
                                            AppCompatTextView findViewById10 = (AppCompatTextView) ViewFinder.find(rootView, R.id.settingsRateUs);
                                            if (findViewById10 != null) {
                                                resId = R.id.settingsRemoveAds;
                                                AppCompatTextView findViewById11 = (AppCompatTextView) ViewFinder.find(rootView, R.id.settingsRemoveAds);
                                                if (findViewById11 != null) {
                                                    resId = R.id.settingsStep;
                                                    AppCompatCheckBox findViewById12 = (AppCompatCheckBox) ViewFinder.find(rootView, R.id.settingsStep);
                                                    if (findViewById12 != null) {
                                                        resId = R.id.sudokuGameText;
                                                        AppCompatTextView findViewById13 = (AppCompatTextView) ViewFinder.find(rootView, R.id.sudokuGameText);
                                                        if (findViewById13 != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // the root itself must be a FrameLayout.
                                                            this.binding = new SettingsFragmentBinding((FrameLayout) rootView, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, findViewById6, findViewById7, findViewById8, findViewById9, findViewById10, findViewById11, findViewById12, findViewById13);
                                                            CheckBox appCompatCheckBox = getBinding().settingsHex;
                                                            Boolean currentValue = getViewModel().showHex.getValue();
                                                            // A value that has never been set reads as null and
                                                            // leaves the box unchecked.
                                                            appCompatCheckBox.setChecked(currentValue != null ? currentValue.booleanValue() : false);
                                                            // The listener is attached after setChecked so the
                                                            // initial seeding does not fire it. The index is the
                                                            // only thing that tells instances of this listener
                                                            // class apart.
                                                            getBinding().settingsHex.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
                                                            // Later showHex changes reach the checkbox through
                                                            // this observer, registered with the owner from getViewLifecycleOwner().
                                                            getViewModel().showHex.observe(getViewLifecycleOwner(), new SettingsObserver(this, 0));
                                                            // Same seed, listen, observe sequence as above, for
                                                            // highlightHyper with index 1.
                                                            CheckBox appCompatCheckBox2 = getBinding().settingsHighlightHyper;
                                                            Boolean currentValue2 = getViewModel().highlightHyper.getValue();
                                                            appCompatCheckBox2.setChecked(currentValue2 != null ? currentValue2.booleanValue() : false);
                                                            getBinding().settingsHighlightHyper.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
                                                            getViewModel().highlightHyper.observe(getViewLifecycleOwner(), new SettingsObserver(this, 1));
                                                            // Same sequence for showSteps, with index 2 in both
                                                            // listener classes.
                                                            CheckBox appCompatCheckBox3 = getBinding().settingsStep;
                                                            Boolean bool = getViewModel().showSteps.getValue();
                                                            appCompatCheckBox3.setChecked(bool != null ? bool.booleanValue() : false);
                                                            getBinding().settingsStep.setOnCheckedChangeListener(new SettingsCheckedListener(this, 2));
                                                            getViewModel().showSteps.observe(getViewLifecycleOwner(), new SettingsObserver(this, 2));
                                                            // adsAllowed has no checkbox on this screen; only
                                                            // this observer reacts to it, and it uses the
                                                            // single-argument ReportObserver constructor, unlike
                                                            // the indexed ones in SolvedFragment.
                                                            getViewModel().adsAllowed.observe(getViewLifecycleOwner(), new ReportObserver(this));
                                                            // adsVisible takes observer index 3. That is
                                                            // why the multiple-solutions observer below is index
                                                            // 4 while its checked listener is index 3: the
                                                            // indices are counted per listener class.
                                                            getViewModel().adsVisible.observe(getViewLifecycleOwner(), new SettingsObserver(this, 3));
                                                            CheckBox appCompatCheckBox4 = getBinding().settingsMultipleSolution;
                                                            Boolean value = getViewModel().multipleSolutions.getValue();
                                                            // Unlike the other three boxes, a null
                                                            // multipleSolutions value shows this box checked.
                                                            appCompatCheckBox4.setChecked(value != null ? value.booleanValue() : true);
                                                            getBinding().settingsMultipleSolution.setOnCheckedChangeListener(new SettingsCheckedListener(this, 3));
                                                            getViewModel().multipleSolutions.observe(getViewLifecycleOwner(), new SettingsObserver(this, 4));
                                                            // Six rows take click listeners, alternating between
                                                            // two listener classes, each class numbered 0 to 2
                                                            // in order.
                                                            getBinding().linkToSudokuGame.setOnClickListener(new SettingsClickListener(this, 0));
                                                            getBinding().settingsFeedback.setOnClickListener(new SettingsSecondClickListener(this, 0));
                                                            getBinding().settingsPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 1));
                                                            getBinding().settingsGDPR.setOnClickListener(new SettingsSecondClickListener(this, 1));
                                                            getBinding().settingsRemoveAds.setOnClickListener(new SettingsClickListener(this, 2));
                                                            getBinding().settingsRateUs.setOnClickListener(new SettingsSecondClickListener(this, 2));
                                                            // Returned to the fragment manager, which places it
                                                            // in the container.
                                                            FrameLayout root = getBinding().root;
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
        // Reached only when a lookup returned null; getResourceName turns resId into a
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resId)));
    }

    /**
     * Opens url with an ACTION_VIEW intent; requireContext throws IllegalStateException if the
     * fragment is detached, and startActivity throws ActivityNotFoundException when no installed
     * app can handle the URI.
     */
    public final void openUrl(String url) {
        requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
