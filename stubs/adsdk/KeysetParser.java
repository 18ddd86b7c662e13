// Stand-in for the Mobile Ads SDK's internal Tink keyset parser (field 1 primary key id, field 2 keys).
package adsdk;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class KeysetParser {
    public static Keyset parse(byte[] data) throws GeneralSecurityException {
        Map<Integer, List<Object>> fields;
        try {
            fields = ProtoFields.read(data);
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Invalid keyset: " + e.getMessage());
        }
        List<byte[]> keys = new ArrayList<>();
        for (Object key : fields.getOrDefault(2, Collections.emptyList())) {
            if (!(key instanceof byte[])) {
                throw new GeneralSecurityException("Invalid keyset: key is not a message");
            }
            keys.add((byte[]) key);
        }
        List<Object> primary = fields.get(1);
        long primaryKeyId = primary == null || !(primary.get(0) instanceof Long) ? 0 : (Long) primary.get(0);
        return new Keyset(primaryKeyId, keys);
    }
}
