// Stand-in for Play Billing's query-purchases task (R8 name c_2). With no billing service to ask,
// the listener hears that the service is disconnected and gets no purchases.
package com.android.billingclient.api;

import billing.PurchasesQueryListener;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class c_2 implements Callable<Object> {
  private final b_2 client;
  private final PurchasesQueryListener listener;

  public c_2(b_2 client, String skuType, PurchasesQueryListener listener) {
    this.client = client;
    this.listener = listener;
  }

  @Override
  public Object call() {
    client.c().post(() -> listener.onPurchasesUpdated(g2.j_2.l, Collections.emptyList()));
    return null;
  }
}
