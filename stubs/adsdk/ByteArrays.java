// Stand-in for the Mobile Ads SDK's internal shared empty byte array.
package adsdk;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];
}
