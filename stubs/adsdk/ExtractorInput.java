// Stand-in for the Mobile Ads SDK's internal media extractor input.
package adsdk;

public interface ExtractorInput {
    /**
     * Copies the next length bytes from the peek position into target and moves the peek position
     * past them. At the end of the input it returns false when allowEndOfInput is set.
     */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
