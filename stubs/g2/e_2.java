// Stand-in for Play Billing's SkuDetailsParams (R8 name g2.e_2).
package g2;

import java.util.List;

public final class e_2 {
  /** The sku type ("inapp" or "subs"). */
  public String a;
  public List<String> b;
}
