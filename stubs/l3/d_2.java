// Stand-in for Mobile Ads' AdRequest (R8 name l3.d_2) and its builder (d_2.a_2).
package l3;

import android.os.Bundle;

public final class d_2 {
  /** Extras for each network adapter, by adapter class name. */
  public final Bundle a;

  public d_2(a_2 builder) {
    this.a = new Bundle(builder.extras);
  }

  public static final class a_2 {
    private final Bundle extras = new Bundle();

    /** Adds extras for a network adapter (e.g. "npa" = "1" asks for non-personalized ads). */
    public a_2 a(Class<?> adapter, Bundle networkExtras) {
      extras.putBundle(adapter.getName(), networkExtras);
      return this;
    }
  }
}
