// Stand-in for Play Billing's BillingClient (R8 name a_2): the calls PurchaseManager makes on it.
package com.android.billingclient.api;

public abstract class a_2 {
  /** Whether the client is connected to the billing service. */
  public abstract boolean a();

  /** Connects to the billing service and tells the listener how it went. */
  public abstract void b(g2.b_2 listener);
}
