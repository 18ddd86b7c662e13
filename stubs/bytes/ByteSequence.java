// Stand-in for the byte string type of the ads SDK (protobuf's ByteString) that
// util.Util.escapeBytes reads; the project does not depend on that SDK.
package bytes;

public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
