// Stand-in for Play Billing's sku-details-response listener: hears the store's item details.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsListener {
  void d(g2.d_2 result, List<SkuDetails> details);
}
