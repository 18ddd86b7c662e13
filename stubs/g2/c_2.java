// Stand-in for Play Billing's BillingFlowParams (R8 name g2.c_2).
package g2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class c_2 {
  /** Whether the item names its package. */
  public boolean a;
  /** Account id. */
  public String b;
  /** Old sku purchase token. */
  public String c;
  /** Profile id. */
  public String d;
  /** Proration mode. */
  public int e;
  public ArrayList<SkuDetails> f;
  /** Whether the flow is for a VR device. */
  public boolean g;
}
