// Stand-in for Mobile Ads' InterstitialAd (R8 name t3.a_2). No ad network answers here: every load
// fails with a message, so no ad object ever exists.
package t3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import l3.d_2;
import l3.h_2;
import l3.i_2;

public abstract class a_2 {
  /** Loads an ad for the unit id; the callback hears the outcome on the main thread. */
  public static void a(Context context, String adUnitId, d_2 request, b_2 callback) {
    // The context and request go unused, while Mobile Ads uses both to fetch an ad.
    new Handler(Looper.getMainLooper()).post(() -> callback.a(new i_2("No ad to show for " + adUnitId)));
  }

  /** Sets the callback that hears the ad being shown, dismissed or failing to show. */
  public abstract void b(h_2 callback);

  /** Shows the ad over the activity. */
  public abstract void c(Activity activity);
}
