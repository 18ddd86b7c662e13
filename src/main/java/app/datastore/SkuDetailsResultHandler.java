/*
 * Billing listener that fills purchaseManager.skuDetails from the result of a details query.
 */
package app.datastore;

import android.util.Log;

import billing.SkuDetailsListener;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Hears the store's details of the item for sale and keeps the one whose id is the manager's sku:
 * launchPurchaseFlow buys that one.
 */
public final class SkuDetailsResultHandler implements SkuDetailsListener {
  public final PurchaseManager purchaseManager;

  public SkuDetailsResultHandler(PurchaseManager purchaseManager) {
    this.purchaseManager = purchaseManager;
  }

  @Override
  public void d(g2.d_2 billingResult, List<SkuDetails> skuDetailsList) {
    Log.d("PurchaseManager", "onSkuDetailsResponse: " + billingResult.a);
    // When billingResult.a is not 0 or no list came, skuDetails keeps whatever it held before.
    if (billingResult.a != 0 || skuDetailsList == null) {
      return;
    }
    // The whole list is scanned: with several matches the last one is kept, and with none
    // skuDetails is left as it was.
    for (SkuDetails details : skuDetailsList) {
      if (details.a().equals(purchaseManager.sku)) {
        purchaseManager.skuDetails = details;
      }
    }
  }
}
