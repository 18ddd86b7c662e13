// Stand-in for the Mobile Ads SDK's internal keyset-handle reader: a keyset is usable when it has
// keys and one of them (field 3, key id) is the primary key.
package adsdk;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.security.GeneralSecurityException;
import java.util.List;

public final class KeysetHandles {
    public static KeysetHandle read(Keyset keyset) throws GeneralSecurityException {
        for (byte[] key : keyset.keys) {
            try {
                List<Long> keyId = UnknownFieldSet.parseFrom(key).getField(3).getVarintList();
                if (!keyId.isEmpty() && keyId.get(0) == keyset.primaryKeyId) {
                    return new KeysetHandle();
                }
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Invalid key: " + e.getMessage());
            }
        }
        throw new GeneralSecurityException("Keyset has no primary key");
    }
}
