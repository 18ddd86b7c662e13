// Stand-in for the Tink keyset message the Mobile Ads SDK reads: the primary key id and the
// serialized keys.
package adsdk;

import java.util.List;

public final class Keyset {
    public final long primaryKeyId;
    public final List<byte[]> keys;

    Keyset(long primaryKeyId, List<byte[]> keys) {
        this.primaryKeyId = primaryKeyId;
        this.keys = keys;
    }
}
