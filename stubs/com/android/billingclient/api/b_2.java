// Stand-in for Play Billing's BillingClientImpl (R8 name b_2). There is no billing service to bind
// here, so the client is never ready and every connection attempt fails: the app stays unpaid.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.PurchaseListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 extends a_2 {
  public final String b;
  public final Handler c;
  public final Context e;
  private final PurchaseListener purchaseListener;
  // Features the billing service reports once connected: none without a service.
  public boolean h, j, k, m, n, o;
  public final boolean p;
  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  public b_2(String version, boolean enablePendingPurchases, Context context, PurchaseListener listener) {
    this.b = version != null ? version : "stand-in";
    this.p = enablePendingPurchases;
    this.e = context.getApplicationContext();
    this.purchaseListener = listener;
    this.c = new Handler(Looper.getMainLooper());
  }

  @Override
  public boolean a() {
    return false;
  }

  /** The service cannot be bound: the listener hears of the lost connection later, on the main thread. */
  @Override
  public void b(g2.b_2 listener) {
    c.post(listener::b);
  }

  public Handler c() {
    return c;
  }

  /** Hands a purchase-flow result to the purchases listener. */
  public void d(g2.d_2 result) {
    c.post(() -> purchaseListener.onPurchaseResult(result, null));
  }

  /** The result to report when a request could not be started. */
  public g2.d_2 e() {
    return g2.j_2.l;
  }

  /** Runs the task off the main thread; onTimeout runs on the handler if it is not done in time. */
  public Future<?> f(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
    Future<?> future = executor.submit(task);
    if (onTimeout != null) {
      handler.postDelayed(() -> {
        if (!future.isDone() && future.cancel(true)) {
          onTimeout.run();
        }
      }, timeoutMillis);
    }
    return future;
  }
}
