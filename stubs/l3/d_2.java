// Stand-in for Mobile Ads' AdRequest (R8 name l3.d_2) and its builder (d_2.a_2). No ad network reads
// a request here, so it keeps nothing.
package l3;

import android.os.Bundle;

public final class d_2 {
  public d_2(a_2 builder) {
  }

  public static final class a_2 {
    /** Adds extras for a network adapter (e.g. "npa" = "1" asks for non-personalized ads). */
    public a_2 a(Class<?> adapter, Bundle networkExtras) {
      return this;
    }
  }
}
