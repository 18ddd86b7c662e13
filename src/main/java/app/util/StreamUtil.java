package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Deprecated
public final class StreamUtil {

    /**
     * Copy the given source stream to a destination stream.
     *
     * @param in         source stream.
     * @param out        destination stream.
     * @param closeAll   whether both streams are closed at exit
     * @param bufferSize the size of a buffer.
     * @return number of bytes written to the output stream
     * @throws IOException if an I/O error occurs
     */
    @Deprecated
    public static long copy(
            InputStream in, OutputStream out,
            boolean closeAll, int bufferSize) throws IOException {
        long count = 0;
        // bufferSize must be positive. A negative size throws here, and with zero each read
        // returns 0, never -1, so the loop does not end.
        byte[] buffer = new byte[bufferSize];
        try {
            for (int n; (n = in.read(buffer, 0, bufferSize)) != -1; ) {
                // The total is a long so copies above 2 GB are still counted.
                count += n;
                out.write(buffer, 0, n);
            }
            // Closed here too, so a failed final flush is thrown rather than counted as written.
            if (closeAll && out != null) out.close();
            return count;
        } finally {
            // This runs even when the copy throws. Close failures here are dropped so they cannot
            // replace that exception.
            if (closeAll) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (final IOException ignored) {
                        // ignore
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (final IOException ignored) {
                        // ignore
                    }
                }
            }
        }
    }
}
