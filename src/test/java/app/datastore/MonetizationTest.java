/*
 * Runs PurchaseManager under Robolectric with no billing service, recording every message it hands
 * to its callback. Main-looper work only runs when idle() drains it, so results are asserted after
 * a drain. The second test feeds results straight into PurchaseResultHandler and shows that the
 * paid state comes from the stored is_paid flag in shared_prefs, not from the result.
 */
package app.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;
import com.valtarel.sudokusolver.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Billing as the app joins it, against the stand-in that answers "no service". */
@RunWith(RobolectricTestRunner.class)
public class MonetizationTest {
  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * Every message PurchaseManager passes to its callback, in order.
   */
  private final List<Object> heard = new ArrayList<>();

  private Unit hear(Object value) {
    heard.add(value);
    return Unit.INSTANCE;
  }

  /**
   * Posted main-thread work runs only when this drains the looper.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void purchaseWithoutBillingServiceEndsUnpaidWithItsMessage() throws Exception {
    PurchaseManager purchaseManager = new PurchaseManager(app, "remove_ads", this::hear);
    idle(); // the failed connection is retried five times, then the stored state is published
    assertEquals(Boolean.FALSE, purchaseManager.paidLiveData.getValue());
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    // A hand-built product detail is assigned so launchPurchaseFlow has one to launch with.
    purchaseManager.skuDetails = new SkuDetails("{\"productId\":\"remove_ads\",\"type\":\"inapp\"}");
    purchaseManager.launchPurchaseFlow(activity);
    idle();
    // Exactly one message, the not-ready one, and nothing from a purchase.
    assertEquals(List.of(app.getString(R.string.billing_client_not_ready)), heard);
    assertFalse(purchaseManager.isPaid());
  }

  @Test
  public void purchaseResultsTellTheUserAndOnlyAStoredPurchaseRestoresPaid() {
    PurchaseManager purchaseManager = new PurchaseManager(app, "remove_ads", this::hear);
    g2.d_2 cancelled = new g2.d_2();
    cancelled.a = 1;
    new PurchaseResultHandler(purchaseManager, 0).onPurchaseResult(cancelled, null);
    // The cancelled result reaches the user as the cancelled message.
    assertEquals(List.of(app.getString(R.string.purchase_cancelled)), heard);
    g2.d_2 failed = new g2.d_2();
    failed.a = -1;
    new PurchaseResultHandler(purchaseManager, 1).onPurchasesUpdated(failed, null);
    // With no stored purchase, the failure leaves paid unset rather than false.
    assertNull(purchaseManager.paidLiveData.getValue());
    app.getSharedPreferences("shared_prefs", 0).edit().putBoolean("is_paid", true).commit();
    new PurchaseResultHandler(purchaseManager, 1).onPurchasesUpdated(failed, null);
    // The same failure now publishes TRUE, so paid follows the is_paid flag and not the result.
    assertEquals(Boolean.TRUE, purchaseManager.paidLiveData.getValue());
  }
}
