// Stand-in for Play Billing's purchases-response listener: hears which items the user owns.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesQueryListener {
  void onPurchasesUpdated(g2.d_2 result, List<Purchase> purchases);
}
