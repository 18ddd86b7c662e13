/*
 * Returns the hosting activity's ViewModelStore when invoked, so view models kept there outlive
 * this fragment's view and are shared with other fragments of that activity. invoke needs the
 * fragment attached, or requireActivity throws IllegalStateException.
 */
package com.valtarel.sudokusolver.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreGetter(Fragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
