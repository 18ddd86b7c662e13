package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    /**
     * Returns a digest for the given algorithm, or null if none is available.
     */
    public static MessageDigest getDigest(String algorithm) {
        //try twice ... at most
        for (int i = 0; i < 2; i++) {
            // At most two attempts are made. An unsupported algorithm is swallowed each time, so
            // the caller gets null rather than an exception.
            try {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                if (md != null) {
                    return md;
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        return null;
    }
}
