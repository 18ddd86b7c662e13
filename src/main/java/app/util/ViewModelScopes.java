package app.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelScopes {
    /**
     * Returns the scope stored under the tag, or creates one. setTagIfAbsent keeps any value
     * stored first, so the returned scope is always the stored one, even if a newer one was built
     * here.
     */
    public static final CoroutineScope getOrCreateViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
