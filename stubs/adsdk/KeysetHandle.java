// Stand-in for Tink's KeysetHandle as the Mobile Ads SDK keeps it: a checked keyset.
package adsdk;

public final class KeysetHandle {
    public final Keyset keyset;

    KeysetHandle(Keyset keyset) {
        this.keyset = keyset;
    }
}
