// Stand-in for the Mobile Ads SDK's internal typed flag: a key and the value used when unset.
package adsdk;

public final class Flag<T> {
    public final String key;
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
