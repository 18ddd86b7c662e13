// Stand-in for the Mobile Ads SDK's internal RIFF chunk header reader.
package adsdk;

public final class ChunkHeader {
    public final int id;
    public final long size;

    private ChunkHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }

    /** Peeks the 8-byte header (big-endian id, little-endian unsigned size) through scratch. */
    public static ChunkHeader peek(ExtractorInput input, ParsableByteArray scratch) {
        input.peekFully(scratch.data, 0, 8, false);
        scratch.setPosition(0);
        int id = scratch.readInt();
        return new ChunkHeader(id, scratch.readUnsignedIntLE() & 0xFFFFFFFFL);
    }
}
