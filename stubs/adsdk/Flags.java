// Stand-in for the Mobile Ads SDK's internal flag list.
package adsdk;

public final class Flags {
    public static final Flag<String> keysetData = new Flag<>("");
}
