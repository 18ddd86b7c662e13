// Stand-in for Play Billing's sku-details query task (R8 name g2.q_2). With no billing service to
// ask, the listener hears that the service is disconnected and gets no details.
package g2;

import billing.SkuDetailsListener;

import com.android.billingclient.api.b_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class q_2 implements Callable<Object> {
  private final b_2 client;
  private final SkuDetailsListener listener;

  /**
   * Ignores the sku type and skus, which Play Billing sends in its query.
   */
  public q_2(b_2 client, String skuType, List<l_2> skus, SkuDetailsListener listener) {
    this.client = client;
    this.listener = listener;
  }

  @Override
  public Object call() {
    client.c().post(() -> listener.d(j_2.l, null));
    return null;
  }
}
