// Stand-in for Play Billing's Purchase: an owned item as the store describes it in JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
  /** The purchase as the store describes it. */
  public JSONObject c;

  /** The purchase state: 1 purchased, 2 pending. */
  public int a() {
    return c.optInt("purchaseState");
  }

  public String b() {
    return c.optString("purchaseToken");
  }

  /** The ids of the items bought. */
  public ArrayList<String> c() {
    ArrayList<String> skus = new ArrayList<>();
    JSONArray ids = c.optJSONArray("productIds");
    for (int i = 0; ids != null && i < ids.length(); i++) {
      skus.add(ids.optString(i));
    }
    return skus;
  }
}
