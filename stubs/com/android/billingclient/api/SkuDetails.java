// Stand-in for Play Billing's SkuDetails: an in-app item as the store describes it in JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  public final String a;
  public final JSONObject b;

  public SkuDetails(String json) throws JSONException {
    this.a = json;
    this.b = new JSONObject(json);
  }

  /** The item's id. */
  public String a() {
    return b.optString("productId");
  }

  /** The item's type ("inapp", "subs" ...). */
  public String b() {
    return b.optString("type");
  }

  /** The package the item belongs to, empty if not given. */
  public String c() {
    return b.optString("packageName");
  }

  @Override
  public String toString() {
    return "SkuDetails: " + a;
  }
}
