// Stand-in for a Tink catalogue entry as the Mobile Ads SDK uses it: the primitive wrapper and
// the key manager of one key type.
package adsdk;

public interface KeyEntry<P> {
    Object getWrapper();

    Object getKeyManager();
}
