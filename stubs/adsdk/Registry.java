// Stand-in for Tink's Registry as the Mobile Ads SDK uses it. No catalogue is registered here, and
// nothing here looks up what is registered, so registering keeps nothing.
package adsdk;

import java.security.GeneralSecurityException;

public final class Registry {
    public static KeyEntry<?> getCatalogue(String name) throws GeneralSecurityException {
        throw new GeneralSecurityException("No catalogue named " + name);
    }

    public static void registerWrapper(Object wrapper) {
    }

    public static void registerKeyManager(Object keyManager, boolean newKeyAllowed) {
    }
}
