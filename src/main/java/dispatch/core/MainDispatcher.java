/*
 * Provides one lazily created, process-wide MainDispatcher that forwards dispatch, dispatchYield
 * and isDispatchNeeded to a replaceable delegate, which starts as a DefaultDispatcher.
 * mainExecutor adapts this to the Executor interface. Every service accessor, plus addSuppressed,
 * printStackTrace and reportFailure, throws AbstractMethodError, so callers may only rely on the
 * three forwarding methods.
 */
package dispatch.core;

import java.io.PrintWriter;
import java.util.concurrent.Executor;

import platform.ErrorHandler;
import platform.JobHandle;
import platform.Logger;
import platform.Metrics;
import platform.Scheduler;
import platform.Settings;
import platform.Status;

public class MainDispatcher extends BaseDispatcher {
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance rather than a partly initialised one.
     */
    public static volatile MainDispatcher instance;
    public static final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            // The singleton and its delegate are looked up on each call rather than captured, so a
            // delegate assigned later receives tasks submitted afterwards; the first call also
            // creates the singleton.
            MainDispatcher.getInstance().delegate.dispatch(runnable);
        }
    };
    /**
     * Target of every forwarded call; it must stay non-null, or dispatch, dispatchYield and
     * isDispatchNeeded throw NullPointerException.
     */
    public BaseDispatcher delegate;

    public static MainDispatcher getInstance() {
        // The first check skips locking once an instance exists; the second, made under the class
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (MainDispatcher.class) {
                if (instance == null) {
                    instance = new MainDispatcher();
                    return instance;
                }
            }
        }
        return instance;
    }

    public MainDispatcher() {
        super(0);
        this.delegate = new DefaultDispatcher();
    }

    @Override
    public void dispatch(Runnable runnable) {
        this.delegate.dispatch(runnable);
    }

    @Override
    public boolean isDispatchNeeded() {
        return this.delegate.isDispatchNeeded();
    }

    @Override
    public void dispatchYield(Runnable runnable) {
        this.delegate.dispatchYield(runnable);
    }

    // The members below are not implemented by this dispatcher; calling them fails
    // the same way as calling an unimplemented abstract method.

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
