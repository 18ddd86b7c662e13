/*
 * Supplies, when invoked, the host activity's default ViewModelProvider.Factory for a fragment's
 * lazy view model. The activity is read on each call through requireActivity, which throws
 * IllegalStateException if the fragment is not attached.
 */
package com.valtarel.sudokusolver.ui.input;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        return factory;
    }

    public ViewModelFactorySupplier(@NotNull Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
