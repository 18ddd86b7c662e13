/*
 * Handles the interstitial's full-screen events for its AdManager: on dismissal it clears
 * interstitialAd and asks for a new one with a fresh request, on a failure to show it only clears
 * the field, and on showing it only logs.
 */
package app.datastore;

import android.app.Activity;
import android.util.Log;

import com.valtarel.sudokusolver.R;

import l3.h_2;

public final class InterstitialDismissCallback extends h_2 {
  public final AdManager adManager;

  public InterstitialDismissCallback(final AdManager adManager) {
    this.adManager = adManager;
  }

  @Override
  public void a() {
    Log.d(adManager.tag, "Ad was dismissed.");
    adManager.interstitialAd = null;
    Activity activity = adManager.activity;
    // The new request goes through buildAdRequest, so the current nonPersonalized value applies.
    t3.a_2.a(
        activity,
        activity.getString(R.string.interstitial_ad_id),
        adManager.buildAdRequest(),
        new InterstitialLoadCallback(adManager)
    );
  }

  @Override
  public void b(l3.a_2 adError) {
    Log.d(adManager.tag, "Ad failed to show.");
    adManager.interstitialAd = null;
  }

  @Override
  public void c() {
    Log.d(adManager.tag, "Ad showed fullscreen content.");
  }

}
