/*
 * Handles clicks on the two consent buttons: mode 0 records consent as granted, and any other mode
 * records it as denied. Each click writes the status under "last_consent_status" in the
 * "shared_prefs" preferences, sets "consent" in the shared Bundle, logs a "status" analytics event
 * and dismisses the dialog.
 */
package app.datastore;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ConsentButtonListener implements View.OnClickListener {

    public final Context context;
    public final Bundle params;
    public final FirebaseAnalytics firebase;
    public final OptionsDialog dialog;
    /**
     * Chooses the branch in onClick: only 0 grants, while 1 or any other value denies.
     */
    public final int mode;

    public ConsentButtonListener(Context context, Bundle params, FirebaseAnalytics firebase,
                                  OptionsDialog dialog,int mode) {
        this.context = context;
        this.params = params;
        this.firebase = firebase;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0: {
                Context context = this.context;
                Bundle params = this.params;
                FirebaseAnalytics firebase = this.firebase;
                Dialog dialog = this.dialog;
                // commit() writes synchronously before the event is logged.
                // ConsentManager.updateConsent later parses this string with ConsentState.valueOf,
                // so it must match an enum constant name exactly.
                context.getSharedPreferences("shared_prefs", 0).edit().putString("last_consent_status", "CONSENT_GRANTED")
                        .commit();
                // The Bundle is shared with the other button's listener and with the cancel
                // listener, so this overwrites any earlier "consent" value instead of adding a new
                // one.
                params.putString("consent", "granted");
                firebase.logEvent("status", params);
                dialog.dismiss();
                return;
            }
            default: {
                Context context = this.context;
                Bundle params = this.params;
                FirebaseAnalytics firebase = this.firebase;
                Dialog dialog = this.dialog;
                context.getSharedPreferences("shared_prefs", 0).edit().putString("last_consent_status", "CONSENT_DENIED")
                        .commit();
                params.putString("consent", "denied");
                firebase.logEvent("status", params);
                dialog.dismiss();
                return;
            }
        }
    }
}
