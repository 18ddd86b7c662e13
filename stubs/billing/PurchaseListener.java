// Stand-in for Play Billing's purchases-updated listener: hears how a purchase flow ended.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener {
  void onPurchaseResult(g2.d_2 result, List<Purchase> purchases);
}
