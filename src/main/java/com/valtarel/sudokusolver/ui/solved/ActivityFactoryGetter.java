/*
 * Hands back the hosting activity's default ViewModelProvider.Factory each time it is invoked, as
 * a zero-argument Kotlin function for the view model lazy. The fragment must be attached when
 * invoke runs, or requireActivity throws IllegalStateException.
 */
package com.valtarel.sudokusolver.ui.solved;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityFactoryGetter(Fragment $receiver) {
        super(0);
        this.fragment = $receiver;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        // Fails at once, naming this expression, if the platform returns null.
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
