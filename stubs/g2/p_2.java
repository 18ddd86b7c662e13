// Stand-in for two Play Billing tasks under one R8 name (g2.p_2): acknowledging a purchase, and the
// plain buy intent. With no billing service to ask, both answer that the service is disconnected.
package g2;

import billing.AcknowledgeListener;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class p_2 implements Callable<Object> {
  private final b_2 client;
  private final AcknowledgeListener listener;

  /**
   * The params are ignored here, while Play Billing's task sends their purchase token to the
   * billing service.
   */
  public p_2(b_2 client, a_2 params, AcknowledgeListener listener) {
    this.client = client;
    this.listener = listener;
  }

  public p_2(b_2 client, SkuDetails skuDetails, String skuType) {
    this.client = client;
    this.listener = null;
  }

  @Override
  public Object call() {
    if (listener != null) {
      client.c().post(() -> listener.onAcknowledged(j_2.l));
      return null;
    }
    return t_2.noService();
  }
}
