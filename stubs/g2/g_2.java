// Stand-in for Play Billing's query-purchases timeout (R8 name g2.g_2): the listener hears of the time-out.
package g2;

import billing.PurchasesQueryListener;

import java.util.Collections;

public final class g_2 implements Runnable {
  private final PurchasesQueryListener listener;

  public g_2(PurchasesQueryListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.onPurchasesUpdated(j_2.m, Collections.emptyList());
  }
}
