// Stand-in for the consent library's ConsentInformation. No consent server answers here, so the
// place the request comes from stays unknown and the status UNKNOWN: the app's own form decides.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
  private static final ConsentInformation INSTANCE = new ConsentInformation();

  public static ConsentInformation getInstance(Context context) {
    return INSTANCE;
  }

  /** Asks for the consent status of the publishers; the listener hears it later, on the main thread. */
  public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
    // publisherIds is ignored here; the consent library sends them with its request to the consent
    // server.
    new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN));
  }

  /** Whether the request comes from the EEA or from a place not known: here it is never known. */
  public boolean f() {
    return true;
  }
}
