/*
 * Applies billing results to PurchaseManager state. Both callbacks look only at purchases whose
 * c() list contains the manager's sku, and they branch on a(). Value 1 sets paidLiveData to true
 * and billingState to 1, saves the purchase token, and passes the purchase to consumePurchase if
 * its JSON says it is unacknowledged. Value 2 sets billingState to 2. User-facing text goes out
 * through messageCallback.
 */
package app.datastore;

import billing.PurchaseListener;
import billing.PurchasesQueryListener;

import com.android.billingclient.api.Purchase;
import com.valtarel.sudokusolver.R;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

public final class PurchaseResultHandler implements PurchaseListener, PurchasesQueryListener {

    public final PurchaseManager billingManager;

    public PurchaseResultHandler(PurchaseManager billingManager, int variant) {
        super();
        this.billingManager = billingManager;
    }

    public void onPurchaseResult(g2.d_2 billingResult, List purchases) {
        PurchaseManager billingManager = this.billingManager;
        // Response code from the result's a field. Code 0 enters the purchase loop only when the
        // list is non-null.
        int responseCode = billingResult.a;
        if(responseCode == 0 && purchases != null) {
            for(Purchase purchase : (List<Purchase>) purchases) {
                if(!purchase.c().contains(billingManager.sku)) continue;
                if(purchase.a() == 1) {
                    // optBoolean defaults to true, so a missing "acknowledged" key counts as
                    // acknowledged and skips consumePurchase.
                    if(!purchase.c.optBoolean("acknowledged", true)) {
                        billingManager.consumePurchase(purchase);
                    }

                    Function1<String, Unit> messageCallback = billingManager.messageCallback;
                    String message = billingManager.context.getString(R.string.purchase_completed);
                    messageCallback.invoke(message);
                    billingManager.paidLiveData.setValue(Boolean.TRUE);
                    billingManager.billingState.setValue(Integer.valueOf(1));
                    String purchaseToken = purchase.b();
                    billingManager.savePurchase(purchaseToken);
                } else if(purchase.a() == 2) {
                    billingManager.billingState.setValue(Integer.valueOf(2));
                    Function1<String, Unit> messageCallback = billingManager.messageCallback;
                    String message = billingManager.context.getString(R.string.purchase_is_pending);
                    messageCallback.invoke(message);
                }
            }
        } else {
            Function1<String, Unit> messageCallback;
            String message;
            // Code 7 re-queries purchases and reports the item as already owned, and code 1
            // reports cancellation. Any other code, including 0 with a null list, returns without
            // a message.
            if(responseCode == 7) {
                billingManager.queryPurchases();
                messageCallback = billingManager.messageCallback;
                message = billingManager.context.getString(R.string.item_already_owned);
            } else {
                if(responseCode != 1) {
                    return;
                }
                messageCallback = billingManager.messageCallback;
                message = billingManager.context.getString(R.string.purchase_cancelled);
            }
            messageCallback.invoke(message);
        }
    }

    public void onPurchasesUpdated(g2.d_2 billingResult, List purchases) {
        PurchaseManager billingManager = this.billingManager;
        Function1<String, Unit> messageCallback;
        String message;
        if(billingResult.a == 0) {
            for(Purchase purchase : (List<Purchase>) purchases) {
                if(!purchase.c().contains(billingManager.sku)) continue;
                if(purchase.a() == 1) {
                    // The purchase_updated message and the first savePurchase run only while
                    // isPaid() is still false, so a purchase already recorded is not announced
                    // again. The save below runs in both cases.
                    if(!billingManager.isPaid()) {
                        messageCallback = billingManager.messageCallback;
                        message = billingManager.context.getString(R.string.purchase_updated);
                        messageCallback.invoke(message);
                        String purchaseToken = purchase.b();
                        billingManager.savePurchase(purchaseToken);
                    }

                    if(!purchase.c.optBoolean("acknowledged", true)) {
                        billingManager.consumePurchase(purchase);
                    }

                    billingManager.paidLiveData.setValue(Boolean.TRUE);
                    billingManager.billingState.setValue(Integer.valueOf(1));
                    String purchaseToken = purchase.b();
                    billingManager.savePurchase(purchaseToken);
                } else if(purchase.a() == 2) {
                    billingManager.billingState.setValue(Integer.valueOf(2));
                }
            }
        } else if(billingManager.isPaid()) {
            billingManager.paidLiveData.setValue(Boolean.TRUE);
            billingManager.billingState.setValue(Integer.valueOf(1));
        }
    }
}
