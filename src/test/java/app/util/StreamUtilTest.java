/*
 * Checks that copy reports a write failure that surfaces only at the last flush.
 */
package app.util;

import static org.junit.Assert.assertThrows;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;

public class StreamUtilTest {
    @Test
    public void aFinalFlushThatFailsOnCloseIsThrownNotCounted() {
        // Ten bytes fit in the buffer, so the sink's failure shows up only when the buffer is
        // flushed.
        OutputStream full = new BufferedOutputStream(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("no space left");
            }
        });
        assertThrows(IOException.class, () -> StreamUtil.copy(new ByteArrayInputStream(new byte[10]), full, true, 4));
    }
}
