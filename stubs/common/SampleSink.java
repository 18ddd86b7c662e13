// Stand-in for the ads SDK's sample output (ExoPlayer's TrackOutput) that util.Util.parseWith
// writes to; the project does not depend on that SDK.
package common;

public interface SampleSink {
    int writeSample(ByteSource source, int length, boolean allowEndOfInput, int part);
}
