/*
 * Treats cancelling the consent dialog as a denial. It stores CONSENT_DENIED under
 * "last_consent_status" and logs the same "status" event, with "consent" set to "denied", that the
 * deny button logs.
 */
package app.datastore;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ConsentDeniedListener implements DialogInterface.OnCancelListener {

    public final Context context;
    public final Bundle params;
    public final FirebaseAnalytics firebase;


    public ConsentDeniedListener(Context context, Bundle params, FirebaseAnalytics firebase) {
        this.context = context;
        this.params = params;
        this.firebase = firebase;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Context context = this.context;
        Bundle params = this.params;
        FirebaseAnalytics firebase = this.firebase;
        context.getSharedPreferences("shared_prefs", 0).edit().putString("last_consent_status", "CONSENT_DENIED").commit();
        params.putString("consent", "denied");
        firebase.logEvent("status", params);
    }
}
