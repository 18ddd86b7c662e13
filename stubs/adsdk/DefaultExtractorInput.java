// Stand-in for the Mobile Ads SDK's internal extractor input: the skip StreamUtils makes on it. Nothing
// here makes an input, so the SDK's reading is not stood in.
package adsdk;

public abstract class DefaultExtractorInput implements ExtractorInput {
    /** Moves the peek position length bytes on; at the end of the input it returns false when allowEndOfInput is set. */
    public abstract boolean advancePeekPosition(int length, boolean allowEndOfInput);
}
