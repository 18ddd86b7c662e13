package app.datastore;

import base.Unit;

import billing.BillingResult;

import com.android.billingclient.api.Purchase;
import com.valtarel.sudokusolver.R;

import functions.ClickHandler;

import java.util.List;

public final class PurchaseResultHandler {

    public final PurchaseManager billingManager;

    public PurchaseResultHandler(PurchaseManager billingManager, int variant) {
        super();
        this.billingManager = billingManager;
    }

    public void onPurchaseResult(BillingResult billingResult, List purchases) {
        PurchaseManager billingManager = this.billingManager;
        int responseCode = billingResult.responseCode;
        if(responseCode == 0 && purchases != null) {
            for(Purchase purchase : (List<Purchase>) purchases) {
                if(!purchase.c().contains(billingManager.sku)) continue;
                if(purchase.a() == 1) {
                    if(!purchase.c.optBoolean("acknowledged", true)) {
                        billingManager.consumePurchase(purchase);
                    }

                    ClickHandler<String, Unit> messageCallback = billingManager.messageCallback;
                    String message = billingManager.mContext.getString(R.string.purchase_completed);
                    messageCallback.handle(message);
                    billingManager.paidLiveData.j(Boolean.TRUE);
                    billingManager.billingState.j(Integer.valueOf(1));
                    String purchaseToken = purchase.b();
                    billingManager.savePurchase(purchaseToken);
                } else if(purchase.a() == 2) {
                    billingManager.billingState.j(Integer.valueOf(2));
                    ClickHandler<String, Unit> messageCallback = billingManager.messageCallback;
                    String message = billingManager.mContext.getString(R.string.purchase_is_pending);
                    messageCallback.handle(message);
                }
            }
        } else {
            ClickHandler<String, Unit> messageCallback;
            String message;
            if(responseCode == 7) {
                billingManager.queryPurchases();
                messageCallback = billingManager.messageCallback;
                message = billingManager.mContext.getString(R.string.item_already_owned);
            } else {
                if(responseCode != 1) {
                    return;
                }
                messageCallback = billingManager.messageCallback;
                message = billingManager.mContext.getString(R.string.purchase_cancelled);
            }
            messageCallback.handle(message);
        }
    }

    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        PurchaseManager billingManager = this.billingManager;
        ClickHandler<String, Unit> messageCallback;
        String message;
        if(billingResult.responseCode == 0) {
            for(Purchase purchase : (List<Purchase>) purchases) {
                if(!purchase.c().contains(billingManager.sku)) continue;
                if(purchase.a() == 1) {
                    if(!billingManager.isPaid()) {
                        messageCallback = billingManager.messageCallback;
                        message = billingManager.mContext.getString(R.string.purchase_updated);
                        messageCallback.handle(message);
                        String purchaseToken = purchase.b();
                        billingManager.savePurchase(purchaseToken);
                    }

                    if(!purchase.c.optBoolean("acknowledged", true)) {
                        billingManager.consumePurchase(purchase);
                    }

                    billingManager.paidLiveData.j(Boolean.TRUE);
                    billingManager.billingState.j(Integer.valueOf(1));
                    String purchaseToken = purchase.b();
                    billingManager.savePurchase(purchaseToken);
                } else if(purchase.a() == 2) {
                    billingManager.billingState.j(Integer.valueOf(2));
                }
            }
        } else if(billingManager.isPaid()) {
            billingManager.paidLiveData.j(Boolean.TRUE);
            billingManager.billingState.j(Integer.valueOf(1));
        }
    }
}
