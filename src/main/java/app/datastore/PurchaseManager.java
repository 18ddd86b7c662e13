/*
 * Connects a billing client for one in-app product and drives its purchase. The constructor
 * creates the client, fixes productParams for the single sku and starts the connection with
 * billingListener. That listener retries up to five times after disconnects and, on setup code 0,
 * queries owned purchases and then the product details. launchPurchaseFlow needs a ready client
 * and the skuDetails field, builds and runs the buy request, and reports failures through
 * messageCallback. The paid state lives in SharedPreferences: savePurchase writes it and isPaid
 * reads it back.
 */
package app.datastore;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.valtarel.sudokusolver.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseManager {
  public final g2.e_2 productParams;
  public final g2.b_2 billingListener;
  /**
   * Within this class, set only when the billing listener gives up reconnecting, and then with the
   * stored isPaid flag.
   */
  public final MutableLiveData<Boolean> paidLiveData;
  public final MutableLiveData<Integer> billingState;
  public final Function1<String, Unit> messageCallback;
  public final Context context;
  /**
   * Set in the constructor. Callers go through getBillingClient, which throws instead of returning
   * null.
   */
  public com.android.billingclient.api.a_2 billingClient;
  public SkuDetails skuDetails;
  public final String sku;
  /**
   * Counts reconnection attempts after disconnects. It is reset to 0 whenever setup finishes with
   * code 0, so every healthy connection gets a fresh allowance of five retries.
   */
  public int reconnectCounter;

  public PurchaseManager(
      Context mContext,
      String sku,
      Function1<? super String, Unit> messageCallback
  ) {
    Intrinsics.checkNotNullParameter(mContext, "mContext");
    this.context = mContext;
    this.sku = sku;
    this.messageCallback = (Function1<String, Unit>) messageCallback;
    this.paidLiveData = new MutableLiveData<>();
    this.billingState = new MutableLiveData<>();
    // The connection starts only at the end of the constructor, after productParams and
    // billingListener both exist.
    this.billingClient = new com.android.billingclient.api.b_2(
        null,
        true,
        mContext,
        new PurchaseResultHandler(this, 0)
    );
    // productParams ask for the single configured sku as type "inapp". The list is copied, so
    // later edits to skuList do not reach the params.
    List<String> skuList = new ArrayList<>();
    skuList.add(sku);
    final List<String> productListCopy = new ArrayList<>(skuList);
    g2.e_2 productParams = new g2.e_2();
    productParams.a = "inapp";
    productParams.b = productListCopy;
    this.productParams = productParams;
    final PurchaseManager purchaseManager = this;
    // Handles both connection callbacks, b after a disconnect and a with the setup result. It
    // reaches the manager through the captured purchaseManager.
    this.billingListener = new g2.b_2() {
      @Override
      public void b() {
        // While the counter is below 5 it reconnects with this same listener: counters 0 through 4
        // each trigger one retry. After five retries the next disconnect posts the stored isPaid
        // flag to paidLiveData instead.
        int counter = purchaseManager.reconnectCounter;
        if (counter < 5) {
          Log.d("PurchaseManager", Intrinsics.stringPlus("onBillingServiceDisconnected: mInitialReconnectCounter= ", counter));
          purchaseManager.getBillingClient().b(this);
          ++purchaseManager.reconnectCounter;
        } else {
          purchaseManager.paidLiveData.setValue(purchaseManager.isPaid());
        }

      }

      @Override
      public void a(g2.d_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only a setup result with code 0 goes on; any other code does nothing here.
        if (billingResult.a == 0) {
          Log.d("PurchaseManager", "onBillingSetupFinished: ");
          // Resetting first gives later disconnects five retries again. Owned purchases are
          // queried before the sku details request is made.
          purchaseManager.reconnectCounter = 0;
          purchaseManager.queryPurchases();
          if (purchaseManager.getBillingClient().a()) {
            Log.d("PurchaseManager", "getSkus: Ready");
            com.android.billingclient.api.a_2 client = purchaseManager.getBillingClient();
            g2.e_2 params = purchaseManager.productParams;
            SkuDetailsResultHandler skuDetailsHandler = new SkuDetailsResultHandler(purchaseManager);
            com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) client;
            g2.d_2 result;
            // These checks follow the client's own: a client that is not ready gives j_2.l, an
            // empty type gives j_2.f and a null sku list gives j_2.e. Each of these results goes
            // straight to skuDetailsHandler.d with no details.
            if (!clientImpl.a()) {
              result = g2.j_2.l;
            } else {
              String skuType = params.a;
              List<String> skus = params.b;
              if (TextUtils.isEmpty(skuType)) {
                u4.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                result = g2.j_2.f;
              } else if (skus != null) {
                ArrayList<g2.l_2> skuEntries = new ArrayList<>();
                // Every id must be non-empty; a single empty id throws IllegalArgumentException
                // out of this callback rather than reporting a result.
                for (String skuId : skus) {
                  if (TextUtils.isEmpty(skuId)) {
                    throw new IllegalArgumentException("SKU must be set.");
                  }
                  skuEntries.add(new g2.l_2(skuId));
                }
                // A non-null return from client.f ends the method here and leaves
                // skuDetailsHandler to the submitted g2.q_2 and g2.o_2. A null return falls
                // through, and clientImpl.e() becomes the result passed to the handler.
                if (clientImpl.f(new g2.q_2(clientImpl, skuType, skuEntries, skuDetailsHandler), 30000L,
                    new g2.o_2(skuDetailsHandler), clientImpl.c()) != null) {
                  return;
                }
                result = clientImpl.e();
              } else {
                u4.a_2.f("BillingClient", "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.");
                result = g2.j_2.e;
              }
            }
            skuDetailsHandler.d(result, null);
          }
        }

      }
    };
    // Starting the connection last means productParams and billingListener are set before any
    // callback reads them. billingState then starts at 0.
    this.getBillingClient().b(this.billingListener);
    this.billingState.setValue(0);
  }

  /**
   * Consumes the given purchase by its token, with ConsumeResultHandler.INSTANCE as the listener.
   * A null token throws IllegalArgumentException. The request is submitted only when the client is
   * ready, the token is non-empty and client.k is set.
   */
  public final void consumePurchase(final Purchase purchase) {
    ConsumeResultHandler listener = ConsumeResultHandler.INSTANCE;
    String token = purchase.b();
    if (token == null) {
      throw new IllegalArgumentException("Purchase token must be set");
    }
    g2.a_2 consumeParams = new g2.a_2();
    consumeParams.a = token;
    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.getBillingClient();
    if (!client.a()) {
      g2.d_2 result = g2.j_2.l;
    } else if (TextUtils.isEmpty(consumeParams.a)) {
      u4.a_2.f("BillingClient", "Please provide a valid purchase token.");
      g2.d_2 result = g2.j_2.i;
    } else if (!client.k) {
      g2.d_2 result = g2.j_2.b;
    } else if (client.f(new g2.p_2(client, consumeParams, listener), 30000L, new g2.o_2(listener), client.c()) == null) {
      client.e();
    }
  }

  /**
   * Asks for owned "inapp" purchases with a PurchaseResultHandler marked 1. When the client is not
   * ready, or client.f returns null, the handler is called at once with the error result and an
   * empty purchase list. Otherwise the method returns, leaving the handler to the submitted tasks.
   */
  public final void queryPurchases() {
    Log.d("PurchaseManager", "queryPurchases: ");
    com.android.billingclient.api.a_2 billingClient = this.getBillingClient();
    PurchaseResultHandler resultHandler = new PurchaseResultHandler(this, 1);
    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
    g2.d_2 purchasesResult;
    if (!client.a()) {
      purchasesResult = g2.j_2.l;
    } else if (TextUtils.isEmpty("inapp")) {
      u4.a_2.f("BillingClient", "Please provide a valid SKU type.");
      purchasesResult = g2.j_2.f;
    } else {
      if (client.f(new com.android.billingclient.api.c_2(client, "inapp", resultHandler), 30000L,
          new g2.g_2(resultHandler), client.c()) != null) {
        return;
      }
      purchasesResult = client.e();
    }
    resultHandler.onPurchasesUpdated(purchasesResult, java.util.Collections.emptyList());
  }

  /**
   * Starts buying the cached skuDetails. With a ready client and cached details it validates and
   * builds the buy request, runs it and turns a non-zero result code into a message. With cached
   * details but no ready client it reconnects, and a successful setup re-enters this method. With
   * no cached details it posts error_nothing_to_purchase.
   */
  @SuppressWarnings("deprecation")
  public final void launchPurchaseFlow(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    SkuDetails selectedDetails;
    Function1<String, Unit> callback;
    String message;
    String checkMessage;
    if (this.getBillingClient().a() && (selectedDetails = this.skuDetails) != null) {
      ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
      skuDetailsList.add(selectedDetails);
      if (skuDetailsList.isEmpty()) {
        throw new IllegalArgumentException("SkuDetails must be provided.");
      }
      int listSize = skuDetailsList.size();
      // Each entry must be non-null. When there are several, all must share one type and one
      // package name, unless either side of a comparison is "play_pass_subs".
      for (int index = 0; index < listSize; index++) {
        if (skuDetailsList.get(index) == null) {
          throw new IllegalArgumentException("SKU cannot be null.");
        }
      }
      if (skuDetailsList.size() > 1) {
        SkuDetails first = skuDetailsList.get(0);
        String firstType = first.b();
        int typeCheckSize = skuDetailsList.size();
        for (int index = 0; index < typeCheckSize; index++) {
          SkuDetails other = skuDetailsList.get(index);
          if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
              && !firstType.equals(other.b())) {
            throw new IllegalArgumentException("SKUs should have the same type.");
          }
        }
        String firstPackage = first.c();
        int packageCheckSize = skuDetailsList.size();
        for (int index = 0; index < packageCheckSize; index++) {
          SkuDetails other = skuDetailsList.get(index);
          if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
              && !firstPackage.equals(other.c())) {
            throw new IllegalArgumentException("All SKUs must have the same package name.");
          }
        }
      }

      // skuList carries the purchase options. Field a is true when the first item has a package
      // name. The account, profile and old-token fields stay null, e is 0 and g is false, so of
      // these options only a depends on the item.
      g2.c_2 skuList = new g2.c_2();
      skuList.a = !skuDetailsList.get(0).c().isEmpty();
      skuList.b = null;
      skuList.d = null;
      skuList.c = null;
      skuList.e = 0;
      skuList.f = skuDetailsList;
      skuList.g = false;
      com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.getBillingClient();
      g2.d_2 resultBuildCannotBeNull;
      // Results that leave reportResult are handed to the client before being checked below.
      resultReady: {
        reportResult: {
          serviceDisconnected: {
            // If client.a() is false the whole block is skipped, so the result becomes j_2.l and
            // is reported to the client.
            if (client.a()) {
              ArrayList<SkuDetails> skuDetailsList2 = new ArrayList<>();
              skuDetailsList2.addAll(skuList.f);
              SkuDetails skuListSize = skuDetailsList2.get(0);
              String skuType = skuListSize.b();
              // Subscription items need client.h; without it the result is j_2.n.
              if (skuType.equals("subs") && !client.h) {
                u4.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                resultBuildCannotBeNull = g2.j_2.n;
                break reportResult;
              }
              // Because a is true whenever the first item has a package name, such an item also
              // needs client.j, or the result is j_2.g.
              boolean hasExtraParams = skuList.g || skuList.b != null || skuList.d != null || skuList.e != 0 || skuList.a;
              if (hasExtraParams && !client.j) {
                u4.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                resultBuildCannotBeNull = g2.j_2.g;
                break reportResult;
              }
              if (skuDetailsList2.size() > 1 && !client.o) {
                u4.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                resultBuildCannotBeNull = g2.j_2.o;
                break reportResult;
              }
              // Builds a comma-separated description of the items for logging; for example, two
              // items give "A, B" from their string forms, with no separator after the last. The
              // StringBuilder capacities here and below are sizing hints only, and longer text
              // still fits.
              String purchaseFlowOfCannotBeNull = "";
              for (int index = 0; index < skuDetailsList2.size(); index++) {
                String prefix = String.valueOf(purchaseFlowOfCannotBeNull);
                String item = String.valueOf(skuDetailsList2.get(index));
                purchaseFlowOfCannotBeNull = new StringBuilder(prefix.length() + item.length()).append(prefix).append(item).toString();
                if (index < skuDetailsList2.size() - 1) {
                  purchaseFlowOfCannotBeNull = String.valueOf(purchaseFlowOfCannotBeNull).concat(", ");
                }
              }
              int descriptionLength = String.valueOf(purchaseFlowOfCannotBeNull).length();
              int typeLength = skuType.length();
              u4.a_2.e("BillingClient",
                  new StringBuilder(descriptionLength + 41 + typeLength).append("Constructing buy intent for ")
                      .append(purchaseFlowOfCannotBeNull).append(", item type: ").append(skuType).toString());
              Handler handler;
              Callable callable;
              // client.j selects the extended request, which carries a parameter bundle. Otherwise
              // a plain g2.p_2 task with only the first item and its type is used.
              if (client.j) {
                boolean supportsApi9 = client.k;
                boolean pendingPurchasesEnabled = client.p;
                String libraryVersion = client.b;
                // Optional keys are added only when their values are set, so an absent option
                // sends no key at all.
                Bundle bundleCannotBeNull = new Bundle();
                bundleCannotBeNull.putString("playBillingLibraryVersion", libraryVersion);
                int prorationMode = skuList.e;
                if (prorationMode != 0) {
                  bundleCannotBeNull.putInt("prorationMode", prorationMode);
                }

                if (!TextUtils.isEmpty(skuList.b)) {
                  bundleCannotBeNull.putString("accountId", skuList.b);
                }

                if (!TextUtils.isEmpty(skuList.d)) {
                  bundleCannotBeNull.putString("obfuscatedProfileId", skuList.d);
                }

                if (skuList.g) {
                  bundleCannotBeNull.putBoolean("vr", true);
                }

                if (!TextUtils.isEmpty(null)) {
                  bundleCannotBeNull.putStringArrayList("skusToReplace",
                      new ArrayList<>(Arrays.asList(new String[]{null})));
                }

                if (!TextUtils.isEmpty(skuList.c)) {
                  bundleCannotBeNull.putString("oldSkuPurchaseToken", skuList.c);
                }

                if (!TextUtils.isEmpty(null)) {
                  bundleCannotBeNull.putString("oldSkuPurchaseId", null);
                }

                if (!TextUtils.isEmpty(null)) {
                  bundleCannotBeNull.putString("paymentsPurchaseParams", null);
                }

                // enablePendingPurchases needs both client.k and client.p.
                if (supportsApi9 && pendingPurchasesEnabled) {
                  bundleCannotBeNull.putBoolean("enablePendingPurchases", true);
                }

                ArrayList<String> skuDetailsTokensCannotBeNull = new ArrayList<>();
                ArrayList<String> offerTokensCannotBeNull = new ArrayList<>();
                ArrayList<String> offerIdsCannotBeNull = new ArrayList<>();
                ArrayList<Integer> offerTypesCannotBeNull = new ArrayList<>();
                ArrayList<String> serializedDocidsCannotBeNull = new ArrayList<>();
                int detailsCount = skuDetailsList2.size();
                boolean hasOfferTokens = false;
                boolean hasOfferIds = false;
                boolean hasOfferTypes = false;
                boolean hasSerializedDocids = false;
                // Every item adds one entry to each offer list, even when the entry is empty or 0,
                // so indexes line up across the lists. Each list is sent only if at least one
                // entry is set: with two items where only the second has offer_id "x",
                // SKU_OFFER_ID_LIST is ["", "x"]. skuDetailsTokens differs and keeps only
                // non-empty tokens.
                for (int index = 0; index < detailsCount; index++) {
                  SkuDetails itemDetails = skuDetailsList2.get(index);
                  if (!itemDetails.b.optString("skuDetailsToken").isEmpty()) {
                    skuDetailsTokensCannotBeNull.add(itemDetails.b.optString("skuDetailsToken"));
                  }
                  String originalJson = itemDetails.a;
                  String offerToken = "";
                  // The offer token comes from parsing the raw JSON in itemDetails.a again, while
                  // the other fields are read from the parsed object b.
                  try {
                    offerToken = new JSONObject(originalJson).optString("offer_id_token");
                  } catch (JSONException e) {
                    // Unparsable details leave the offer token empty.
                  }
                  String offerId = itemDetails.b.optString("offer_id");
                  int offerType = itemDetails.b.optInt("offer_type");
                  String serializedDocid = itemDetails.b.optString("serializedDocid");
                  offerTokensCannotBeNull.add(offerToken);
                  hasOfferTokens |= !TextUtils.isEmpty(offerToken);
                  offerIdsCannotBeNull.add(offerId);
                  hasOfferIds |= !TextUtils.isEmpty(offerId);
                  offerTypesCannotBeNull.add(offerType);
                  hasOfferTypes |= offerType != 0;
                  hasSerializedDocids |= !TextUtils.isEmpty(serializedDocid);
                  serializedDocidsCannotBeNull.add(serializedDocid);
                }

                if (!skuDetailsTokensCannotBeNull.isEmpty()) {
                  bundleCannotBeNull.putStringArrayList("skuDetailsTokens", skuDetailsTokensCannotBeNull);
                }

                // Offer tokens require client.m; without it the flow stops with j_2.h before
                // anything is sent.
                if (hasOfferTokens) {
                  if (!client.m) {
                    resultBuildCannotBeNull = g2.j_2.h;
                    break reportResult;
                  }
                  bundleCannotBeNull.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokensCannotBeNull);
                }

                if (hasOfferIds) {
                  bundleCannotBeNull.putStringArrayList("SKU_OFFER_ID_LIST", offerIdsCannotBeNull);
                }

                if (hasOfferTypes) {
                  bundleCannotBeNull.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypesCannotBeNull);
                }

                if (hasSerializedDocids) {
                  bundleCannotBeNull.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocidsCannotBeNull);
                }

                boolean proxyPackageOfCannotBeNull;
                // A package name on the first item is sent as skuPackageName and also decides
                // below whether apiVersion 15 can be chosen.
                if (!TextUtils.isEmpty(skuListSize.c())) {
                  bundleCannotBeNull.putString("skuPackageName", skuListSize.c());
                  proxyPackageOfCannotBeNull = true;
                } else {
                  proxyPackageOfCannotBeNull = false;
                }

                if (!TextUtils.isEmpty(null)) {
                  bundleCannotBeNull.putString("accountName", null);
                }

                // Items after the first go into additionalSkus and additionalSkuTypes, n-1 entries
                // each; with three items, both lists hold the second and third items.
                if (skuDetailsList2.size() > 1) {
                  ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList2.size() - 1);
                  ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList2.size() - 1);
                  for (int index = 1; index < skuDetailsList2.size(); index++) {
                    additionalSkus.add(skuDetailsList2.get(index).a());
                    additionalSkuTypes.add(skuDetailsList2.get(index).b());
                  }

                  bundleCannotBeNull.putStringArrayList("additionalSkus", additionalSkus);
                  bundleCannotBeNull.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }

                // A PROXY_PACKAGE extra on the activity's launching intent is passed along with
                // that package's versionName from client.e's package manager. A missing package
                // records "package not found" instead of failing.
                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                  String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                  bundleCannotBeNull.putString("proxyPackage", proxyPackage);

                  try {
                    bundleCannotBeNull.putString("proxyPackageVersion",
                        client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                  } catch (PackageManager.NameNotFoundException e) {
                    bundleCannotBeNull.putString("proxyPackageVersion", "package not found");
                  }
                }

                // Chosen in this order: 15 when client.n is set and the item has a package name, 9
                // when client.k is set, otherwise 7 if skuList.g is true and 6 if not. With
                // client.n and client.k both false and g false, the result is 6.
                int apiVersion;
                if (client.n && proxyPackageOfCannotBeNull) {
                  apiVersion = 15;
                } else if (client.k) {
                  apiVersion = 9;
                } else {
                  apiVersion = skuList.g ? 7 : 6;
                }

                g2.t_2 buyIntentTask = new g2.t_2(client, apiVersion, skuListSize, skuType, skuList, bundleCannotBeNull);
                handler = client.c;
                callable = buyIntentTask;
              } else {
                g2.p_2 buyIntentTask = new g2.p_2(client, skuListSize, skuType);
                handler = client.c;
                callable = buyIntentTask;
              }
              // The future is awaited for at most 5000 ms. A timeout or cancellation yields j_2.m;
              // any other exception is handled like a lost connection and yields j_2.l.
              Future future = client.f(callable, 5000L, null, handler);
              try {
                Bundle responseBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = u4.a_2.a(responseBundle, "BillingClient");
                u4.a_2.d(responseBundle, "BillingClient");
                // A non-zero code from u4.a_2.a is wrapped in a new d_2 and reported to the client
                // here. It then skips the shared report step, so it is reported only once.
                if (responseCode != 0) {
                  u4.a_2.f("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ")
                      .append(responseCode).toString());
                  resultBuildCannotBeNull = new g2.d_2();
                  resultBuildCannotBeNull.a = responseCode;
                  client.d(resultBuildCannotBeNull);
                  break resultReady;
                }

                // On code 0 the PendingIntent stored under BUY_INTENT is forwarded to
                // ProxyBillingActivity, which the activity starts. This method then records j_2.k
                // and skips the report step.
                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                intent.putExtra("BUY_INTENT", (PendingIntent) responseBundle.getParcelable("BUY_INTENT"));
                activity.startActivity(intent);
              } catch (TimeoutException | CancellationException e) {
                int descriptionLength2 = String.valueOf(purchaseFlowOfCannotBeNull).length();
                u4.a_2.f("BillingClient", new StringBuilder(descriptionLength2 + 68)
                    .append("Time out while launching billing flow: ; for sku: ").append(purchaseFlowOfCannotBeNull)
                    .append("; try to reconnect").toString());
                resultBuildCannotBeNull = g2.j_2.m;
                break reportResult;
              } catch (Exception e) {
                int descriptionLength2 = String.valueOf(purchaseFlowOfCannotBeNull).length();
                u4.a_2.f("BillingClient", new StringBuilder(descriptionLength2 + 69)
                    .append("Exception while launching billing flow: ; for sku: ").append(purchaseFlowOfCannotBeNull)
                    .append("; try to reconnect").toString());
                break serviceDisconnected;
              }
              resultBuildCannotBeNull = g2.j_2.k;
              break resultReady;
            }
          }
          resultBuildCannotBeNull = g2.j_2.l;
        }
        client.d(resultBuildCannotBeNull);
      }

      // Code 0 ends quietly and code 7 posts item_already_owned. Any other code posts
      // error_starting_billing_flow followed by ": " and the code, so code 3 ends in ": 3".
      int responseCode = resultBuildCannotBeNull.a;
      if (responseCode == 0) {
        return;
      }

      if (responseCode != 7) {
        this.messageCallback.invoke(this.context.getString(R.string.error_starting_billing_flow) + ": " + responseCode);
        return;
      }

      callback = this.messageCallback;
      message = this.context.getString(R.string.item_already_owned);
      checkMessage = "mContext.getString(R.string.item_already_owned)";
    } else {
      // Reaching this point means either no cached details, or cached details without a ready
      // client. In the second case a new connection is started: setup with code 0 calls
      // launchPurchaseFlow again with the same activity, a disconnect posts
      // billing_client_not_ready, and this call returns without a message.
      if (this.skuDetails != null) {
        if (!this.getBillingClient().a()) {
          final PurchaseManager purchaseManager = this;
          g2.b_2 reconnectListener = new g2.b_2() {
            @Override
            public void b() {
              Function1<String, Unit> notReadyCallback = purchaseManager.messageCallback;
              String notReadyMessage = purchaseManager.context.getString(R.string.billing_client_not_ready);
              Intrinsics.checkNotNullExpressionValue(notReadyMessage, "mContext.getString(R.str\u2026billing_client_not_ready)");
              notReadyCallback.invoke(notReadyMessage);
            }

            @Override
            public void a(g2.d_2 billingResult) {
              Intrinsics.checkNotNullParameter(billingResult, "billingResult");
              if (billingResult.a == 0) {
                purchaseManager.launchPurchaseFlow(activity);
              }

            }
          };
          this.getBillingClient().b(reconnectListener);
        }
        return;
      }
      callback = this.messageCallback;
      message = this.context.getString(R.string.error_nothing_to_purchase);
      checkMessage = "mContext.getString(R.str\u2026rror_nothing_to_purchase)";
    }
    // The check string only labels the null check on message; it is never shown to the user.
    Intrinsics.checkNotNullExpressionValue(message, checkMessage);
    callback.invoke(message);
  }

  /**
   * Reads the stored paid flag, which is false when nothing was saved. savePurchase is what sets
   * it.
   */
  public final boolean isPaid() {
    SharedPreferences prefs = this.context.getSharedPreferences("shared_prefs", 0);
    return prefs.getBoolean("is_paid", false);
  }

  /**
   * billingClient is public and not final, so it can be null. In that case this getter throws the
   * uninitialized-property exception instead of returning null.
   */
  public final com.android.billingclient.api.a_2 getBillingClient() {
    com.android.billingclient.api.a_2 client = this.billingClient;
    if (client == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
      throw null;
    }

    return client;
  }

  /**
   * Stores the paid flag and the token in two separate apply() edits of the same preferences file;
   * isPaid reads the flag back.
   */
  public final void savePurchase(final String token) {
    SharedPreferences pref = this.context.getSharedPreferences("shared_prefs", 0);
    pref.edit().putBoolean("is_paid", true).apply();
    pref.edit().putString("purchase_token", token).apply();
  }
}
