/*
 * Declares what any dispatcher must provide: running a Runnable now or as a yield, deciding
 * whether dispatch is needed, reporting and printing failures, and exposing job, error handler,
 * logger, metrics, settings, status and scheduler. The int constructor argument is accepted but
 * not stored.
 */
package dispatch.core;

import java.io.PrintWriter;

import platform.ErrorHandler;
import platform.JobHandle;
import platform.Logger;
import platform.Metrics;
import platform.Scheduler;
import platform.Settings;
import platform.Status;

public abstract class BaseDispatcher {
    public abstract void dispatch(Runnable runnable);

    public abstract void dispatchYield(Runnable runnable);

    public abstract boolean isDispatchNeeded();

    public abstract void addSuppressed(Throwable th, Throwable th2);

    public abstract JobHandle getJob();

    public abstract ErrorHandler getErrorHandler();

    public abstract Logger getLogger();

    public abstract Metrics getMetrics();

    public abstract Settings getSettings();

    public abstract Status getStatus();

    public abstract void printStackTrace(Throwable th, PrintWriter printWriter);

    public abstract void reportFailure(Throwable th);

    public abstract Scheduler getScheduler();

    public BaseDispatcher(int i) {
    }
}
