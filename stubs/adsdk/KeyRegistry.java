// Stand-in for the Mobile Ads SDK's internal list of the Tink key types it needs. This SDK
// stand-in brings no key types of its own, so the list is empty.
package adsdk;

import java.util.Collections;
import java.util.List;

public final class KeyRegistry {
    public static final KeyRegistry instance = new KeyRegistry();

    public List<KeyTypeInfo> getEntries() {
        return Collections.emptyList();
    }
}
