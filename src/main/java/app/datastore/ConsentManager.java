/*
 * Finds the ad consent state and reports it through a callback. The constructor asks the consent
 * SDK for an update using the app's publisher id, and ConsentUpdateListener then calls
 * updateConsent. For users it is told are in the EEA, updateConsent reads the status stored by the
 * consent dialog listeners and registers a preference listener; for everyone else it reports
 * CONSENT_NOT_REQUIRED.
 */
package app.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import app.curves.PreferenceChangeListener;

import kotlin.Unit;

import com.valtarel.sudokusolver.R;
import com.google.ads.consent.ConsentInformation;

import kotlin.jvm.functions.Function1;

public final class ConsentManager {

    public final Context context;
    public final SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
    public final Function1<ConsentState,Unit> statusCallback;

    public ConsentManager(Context context, Function1<? super ConsentState,Unit> statusCallback) {
        this.context = context;
        // Unchecked cast from the wildcard type; it holds because the callback is only ever
        // invoked with ConsentState values.
        this.statusCallback = (Function1<ConsentState, Unit>) statusCallback;

        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {context.getString(R.string.my_publisher_id)};
        consentInformation.requestConsentInfoUpdate(publisherIds,new ConsentUpdateListener(this,consentInformation));
        prefsListener = new PreferenceChangeListener(this);
    }

    public enum ConsentState { CONSENT_GRANTED, CONSENT_DENIED, CONSENT_UNKNOWN,CONSENT_NOT_REQUIRED }

    /**
     * Static so the SDK listener can call it. isEea is also passed as true when the update fails,
     * so failure falls back to the stored consent.
     */
    public static final void updateConsent(ConsentManager consentManager,boolean isEea) {
        ConsentState state;
        Function1<ConsentState,Unit> callback;
        if(isEea) {
            SharedPreferences preferences =
                    consentManager.context.getSharedPreferences("shared_prefs",Context.MODE_PRIVATE);
            preferences.registerOnSharedPreferenceChangeListener(consentManager.prefsListener);

            ConsentState consentState =
                    ConsentState.CONSENT_UNKNOWN;
            SharedPreferences prefs =
                    consentManager.context.getSharedPreferences("shared_prefs",Context.MODE_PRIVATE);
            // Falls back to CONSENT_UNKNOWN when nothing is stored yet. A stored value must be an
            // exact enum name, or valueOf throws IllegalArgumentException.
            String oldConsentState = prefs.getString("last_consent_status",consentState.name());
            if (oldConsentState != null) {
                consentState = ConsentState.valueOf(oldConsentState);
            }
            state = consentState;
            callback = consentManager.statusCallback;
        } else {
            state = ConsentState.CONSENT_NOT_REQUIRED;
            callback = consentManager.statusCallback;
        }
        callback.invoke(state);
    }

}
