// Stand-in for Play Billing's request timeouts (R8 name g2.o_2): the waiting listener hears of the time-out.
package g2;

import billing.AcknowledgeListener;
import billing.SkuDetailsListener;

public final class o_2 implements Runnable {
  private final SkuDetailsListener skuDetailsListener;
  private final AcknowledgeListener acknowledgeListener;

  public o_2(SkuDetailsListener listener) {
    this.skuDetailsListener = listener;
    this.acknowledgeListener = null;
  }

  public o_2(AcknowledgeListener listener) {
    this.skuDetailsListener = null;
    this.acknowledgeListener = listener;
  }

  @Override
  public void run() {
    if (skuDetailsListener != null) {
      skuDetailsListener.d(j_2.m, null);
    } else {
      acknowledgeListener.onAcknowledged(j_2.m);
    }
  }
}
