/*
 * Stateless listener shared through INSTANCE; when acknowledgement finishes, it only writes
 * billingResult.a to the debug log under the PurchaseManager tag.
 */
package app.datastore;

import android.util.Log;

import billing.AcknowledgeListener;

/**
 * Hears how acknowledging a purchase went. The purchase is already saved; there is nothing more to do.
 */
public final class ConsumeResultHandler implements AcknowledgeListener {
  public static final ConsumeResultHandler INSTANCE = new ConsumeResultHandler();

  @Override
  public void onAcknowledged(g2.d_2 billingResult) {
    Log.d("PurchaseManager", "onAcknowledgePurchaseResponse: " + billingResult.a);
  }
}
