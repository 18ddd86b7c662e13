// Stand-in for Tink's Registry as the Mobile Ads SDK uses it. No catalogue is registered here.
package adsdk;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Registry {
    private static final List<Object> wrappers = new ArrayList<>();
    private static final Map<Object, Boolean> keyManagers = new HashMap<>();

    public static KeyEntry<?> getCatalogue(String name) throws GeneralSecurityException {
        throw new GeneralSecurityException("No catalogue named " + name);
    }

    public static synchronized void registerWrapper(Object wrapper) {
        wrappers.add(wrapper);
    }

    public static synchronized void registerKeyManager(Object keyManager, boolean newKeyAllowed) {
        keyManagers.put(keyManager, newKeyAllowed);
    }
}
