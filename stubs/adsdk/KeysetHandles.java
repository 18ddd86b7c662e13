// Stand-in for the Mobile Ads SDK's internal keyset-handle reader: a keyset is usable when it has
// keys and one of them (field 3, key id) is the primary key.
package adsdk;

import java.security.GeneralSecurityException;
import java.util.List;

public final class KeysetHandles {
    public static KeysetHandle read(Keyset keyset) throws GeneralSecurityException {
        for (byte[] key : keyset.keys) {
            try {
                List<Object> keyId = ProtoFields.read(key).get(3);
                if (keyId != null && Long.valueOf(keyset.primaryKeyId).equals(keyId.get(0))) {
                    return new KeysetHandle();
                }
            } catch (ProtoParseException e) {
                throw new GeneralSecurityException("Invalid key: " + e.getMessage());
            }
        }
        throw new GeneralSecurityException("Keyset has no primary key");
    }
}
