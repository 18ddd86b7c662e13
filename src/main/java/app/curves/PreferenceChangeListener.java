/*
 * Listens for shared-preference changes on behalf of one of two owners, chosen by constructor. For
 * a MainViewModel it reacts to is_paid becoming true by removing ads and logging a purchase. For a
 * ConsentManager it parses last_consent_status into a ConsentState and passes it to the manager's
 * statusCallback.
 */
package app.curves;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.datastore.ConsentManager;
import com.valtarel.sudokusolver.UiAction;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    // 0: purchase state for a MainViewModel, 1: consent status for a ConsentManager
    public final int kind;
    public final Object owner;

    public PreferenceChangeListener(MainViewModel owner) {
        kind = 0;
        this.owner = owner;
    }
    public PreferenceChangeListener(ConsentManager owner) {
        kind = 1;
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        MainViewModel sharedViewModel;
        switch (kind) {
            case 0:
                sharedViewModel = (MainViewModel) owner;
                // Only a change to true counts; is_paid switching to false, or any other key, does
                // nothing.
                if ("is_paid".equals(key) && sharedPreferences.getBoolean(key, false)) {
                    sharedViewModel.events.setValue(new UiEvent.ActionToTake(UiAction.REMOVE_ADS));
                    sharedViewModel.adsAllowed.setValue(false);
                    sharedViewModel.adsVisible.setValue(false);
                    Bundle params = new Bundle();
                    params.putBoolean("paid", true);
                    sharedViewModel.events.setValue(new UiEvent.FireBaseLog("purchase", params));
                }
                break;
            case 1:
                ConsentManager consentManager = (ConsentManager) owner;
                if ("last_consent_status".equals(key)) {
                        String value;
                        // An absent key yields the default CONSENT_UNKNOWN name.
                        value = sharedPreferences.getString(key, "CONSENT_UNKNOWN");

                        if (value != null) {
                            // valueOf throws IllegalArgumentException when the stored text matches
                            // no ConsentState constant name.
                            consentManager.statusCallback.invoke(ConsentManager.ConsentState.valueOf(value));
                        }
                }
                break;
        }
    }
}
