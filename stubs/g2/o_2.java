// Stand-in for Play Billing's request timeouts (R8 name g2.o_2): the waiting listener hears of the time-out.
package g2;

import billing.AcknowledgeListener;
import billing.SkuDetailsListener;

public final class o_2 implements Runnable {
  private final Runnable timeout;

  public o_2(SkuDetailsListener listener) {
    this.timeout = () -> listener.d(j_2.m, null);
  }

  public o_2(AcknowledgeListener listener) {
    this.timeout = () -> listener.onAcknowledged(j_2.m);
  }

  @Override
  public void run() {
    timeout.run();
  }
}
