/*
 * Keeps one interstitial ad and one video ad for an activity, in the interstitialAd and videoAd
 * fields. The constructor asks t3.a_2.a for both, each with a fresh request from buildAdRequest
 * and a load callback that fills or clears its field. The dismiss callbacks later clear a field
 * and ask again, so nonPersonalized is read anew on every request.
 */
package app.datastore;

import android.app.Activity;
import android.os.Bundle;

import com.valtarel.sudokusolver.R;
import com.google.ads.mediation.admob.AdMobAdapter;

import l3.d_2;
import t3.a_2;

public final class AdManager {
  public boolean nonPersonalized;
  public final String tag;
  public final Activity activity;
  public a_2 interstitialAd;
  public a_2 videoAd;

  public AdManager(Activity activity, boolean nonPersonalized) {
    this.activity = activity;
    this.nonPersonalized = nonPersonalized;
    this.tag = "AdManager";
    a_2.a(
        activity,
        activity.getString(R.string.interstitial_video_id),
        buildAdRequest(),
        new VideoLoadCallback(this)
    );
    a_2.a(
        activity,
        activity.getString(R.string.interstitial_ad_id),
        buildAdRequest(),
        new InterstitialLoadCallback(this)
    );
  }

  /**
   * Without nonPersonalized the request comes from an empty builder; with it, an extras bundle
   * with "npa" set to "1" is attached for AdMobAdapter.
   */
  public final d_2 buildAdRequest() {
    d_2.a_2 adRequestBuilder;
    if (!nonPersonalized) {
      adRequestBuilder = new d_2.a_2();
      d_2 adRequest = new d_2(adRequestBuilder);

      return adRequest;
    } else if (nonPersonalized) {
      Bundle extras = new Bundle();
      extras.putString("npa", "1");
      adRequestBuilder = new d_2.a_2();
      adRequestBuilder.a(AdMobAdapter.class, extras);
      d_2 adRequest = new d_2(adRequestBuilder);

      return adRequest;
    } else {
      throw new kotlin.NoWhenBranchMatchedException();
    }
  }
}
