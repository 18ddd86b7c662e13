/*
 * Routes the consent SDK's update result into ConsentManager.updateConsent. A failure is treated
 * as an EEA user, so the stored consent is used; on success the received status is ignored and the
 * flag comes from consentInfo.f().
 */
package app.datastore;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final ConsentManager manager;
    public final ConsentInformation consentInfo;

    public ConsentUpdateListener(ConsentManager consentManager,ConsentInformation consentInformation) {
        this.manager = consentManager;
        consentInfo = consentInformation;
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        ConsentManager.updateConsent(manager,true);
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        ConsentManager.updateConsent(manager,consentInfo.f());
    }

}
