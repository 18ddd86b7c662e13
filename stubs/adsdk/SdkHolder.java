// Stand-in for the Mobile Ads SDK's internal singleton that holds its flag reader. No flag
// service runs here, so a flag reads its default value.
package adsdk;

public final class SdkHolder {
    public static final SdkHolder instance = new SdkHolder();
    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public <T> T read(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
