// Stand-in for Mobile Ads' AdRequest (R8 name l3.d_2) and its builder (d_2.a_2). No ad network reads
// a request here; it keeps only the adapter extras that the builder was given.
package l3;

import android.os.Bundle;

public final class d_2 {
  /** The extras added for a network adapter, or null when none were. */
  public final Bundle networkExtras;

  public d_2(a_2 builder) {
    networkExtras = builder.networkExtras;
  }

  public static final class a_2 {
    Bundle networkExtras;

    /** Adds extras for a network adapter (e.g. "npa" = "1" asks for non-personalized ads). */
    public a_2 a(Class<?> adapter, Bundle networkExtras) {
      // Ignores the adapter, while Mobile Ads keeps a bundle for each adapter class.
      this.networkExtras = networkExtras;
      return this;
    }
  }
}
