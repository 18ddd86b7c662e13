// Stand-in for Tink's KeysetHandle as the Mobile Ads SDK keeps it: the sign that a keyset was checked.
package adsdk;

public final class KeysetHandle {
}
