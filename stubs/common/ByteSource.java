// Stand-in for the ads SDK's media input (ExoPlayer's DataReader), which util.Util.parseWith
// hands on to a SampleSink; the project does not depend on that SDK.
package common;

public interface ByteSource {
}
