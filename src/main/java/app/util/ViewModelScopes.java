package app.util;

import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.ViewModel;

import coroutines.CompletableJob;
import coroutines.ViewModelCoroutineScope;
import coroutines.Job;
import coroutines.Dispatchers;
import coroutines.CoroutineDispatcher;

import dispatchers.MainDispatchers;

import jobs.ListUtils;

import coroutine.context.CoroutineContext;

public final class ViewModelScopes {
    /**
     * Returns the scope stored under the tag, or creates one. setTagIfAbsent keeps any value
     * stored first, so the returned scope is always the stored one, even if a newer one was built
     * here.
     */
    public static final ViewModelCoroutineScope getOrCreateViewModelScope(ViewModel viewModel) {
        Object scope = viewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope != null) {
            return (ViewModelCoroutineScope) scope;
        }
        CompletableJob job = ListUtils.createJob((Job) null, 1);
        // touches Dispatchers so that it is initialized
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The scope uses the immediate main dispatcher together with the new job.
        CoroutineDispatcher mainDispatcher = MainDispatchers.dispatcher.getImmediate();
        CoroutineContext coroutineContext = CoroutineContext.Element.Defaults.plus((Job) job, mainDispatcher);
        CloseableCoroutineScope newScope = new CloseableCoroutineScope(coroutineContext);
        Object scope2 = viewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", newScope);
        return (ViewModelCoroutineScope) scope2;
    }
}
