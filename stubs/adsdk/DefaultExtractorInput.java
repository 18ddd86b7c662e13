// Stand-in for the Mobile Ads SDK's internal extractor input, here reading from a byte array.
package adsdk;

import java.io.EOFException;
import java.io.UncheckedIOException;

public class DefaultExtractorInput implements ExtractorInput {
    private final byte[] data;
    private int peekPosition;

    public DefaultExtractorInput(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!canPeek(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        if (!canPeek(length, allowEndOfInput)) {
            return false;
        }
        peekPosition += length;
        return true;
    }

    private boolean canPeek(int length, boolean allowEndOfInput) {
        if (peekPosition + length <= data.length) {
            return true;
        }
        if (allowEndOfInput && peekPosition == data.length) {
            return false;
        }
        throw new UncheckedIOException(new EOFException());
    }
}
