/*
 * Receives the outcome of a video ad request for its AdManager: a failure logs loadError.b and
 * clears videoAd, and a success casts the result to a_2 and stores it there.
 */
package app.datastore;

import android.util.Log;

import l3.i_2;
import t3.a_2;
import t3.b_2;

public final class VideoLoadCallback extends b_2 {
  public final AdManager adManager;

  public VideoLoadCallback(final AdManager adManager) {
    this.adManager = adManager;
  }

  @Override
  public void a(i_2 loadError) {
    Log.d(adManager.tag, loadError.b);
    adManager.videoAd = null;
  }

  @Override
  public void b(Object loaded) {
    a_2 ad = (a_2) loaded;
    Log.d(adManager.tag, "Video ad was loaded.");
    adManager.videoAd = ad;
  }
}
