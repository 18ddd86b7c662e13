// Stand-in for the Mobile Ads SDK's internal typed flag: the value used when unset.
package adsdk;

public final class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
