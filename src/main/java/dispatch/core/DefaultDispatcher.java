/*
 * Backs three dispatcher operations with one androidx DefaultTaskExecutor that each instance
 * creates and owns: posting to the main thread, running on the executor's disk-IO threads, and
 * telling whether the caller is on the main thread. Because isDispatchNeeded and dispatch use the
 * same executor, code that dispatches only when told to ends up on the main thread either way. The
 * remaining overridden members carry no behaviour and fail as soon as they are called.
 */
package dispatch.core;

import java.io.PrintWriter;

import androidx.arch.core.executor.DefaultTaskExecutor;

import platform.ErrorHandler;
import platform.JobHandle;
import platform.Logger;
import platform.Metrics;
import platform.Scheduler;
import platform.Settings;
import platform.Status;

/**
 * MainDispatcher's first delegate, backed by androidx's DefaultTaskExecutor: dispatch posts to the
 * main thread, dispatchYield runs on the disk-IO pool, and a dispatch is needed off the main
 * thread. Every other member throws AbstractMethodError, as in MainDispatcher.
 */
public class DefaultDispatcher extends BaseDispatcher {
    private final DefaultTaskExecutor executor = new DefaultTaskExecutor();

    public DefaultDispatcher() {
        super(0);
    }

    @Override
    public void dispatch(Runnable runnable) {
        // postToMainThread only queues the runnable, even when called from the main thread, so it
        // runs on a later turn of the main looper rather than inside this call.
        executor.postToMainThread(runnable);
    }

    @Override
    public void dispatchYield(Runnable runnable) {
        // The runnable runs on a background disk-IO thread, not the main thread, so it must not
        // touch views.
        executor.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isDispatchNeeded() {
        return !executor.isMainThread();
    }

    @Override
    public void addSuppressed(Throwable th, Throwable th2) {
        throw new AbstractMethodError();
    }

    @Override
    public JobHandle getJob() {
        throw new AbstractMethodError();
    }

    @Override
    public ErrorHandler getErrorHandler() {
        throw new AbstractMethodError();
    }

    @Override
    public Logger getLogger() {
        throw new AbstractMethodError();
    }

    @Override
    public Metrics getMetrics() {
        throw new AbstractMethodError();
    }

    @Override
    public Settings getSettings() {
        throw new AbstractMethodError();
    }

    @Override
    public Status getStatus() {
        throw new AbstractMethodError();
    }

    @Override
    public void printStackTrace(Throwable th, PrintWriter printWriter) {
        throw new AbstractMethodError();
    }

    @Override
    public void reportFailure(Throwable th) {
        throw new AbstractMethodError();
    }

    @Override
    public Scheduler getScheduler() {
        throw new AbstractMethodError();
    }
}
