/*
 * Supplies, when invoked, the host activity's ViewModelStore, so view models created through it
 * live as long as the activity rather than the fragment. requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.valtarel.sudokusolver.ui.input;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        return store;
    }

    public ViewModelStoreOwnerSupplier(@NotNull Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
