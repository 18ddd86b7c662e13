// Stand-in for the Mobile Ads SDK's internal byte buffer with a read position.
package adsdk;

public final class ParsableByteArray {
    public final byte[] data;
    private int position;

    public ParsableByteArray(int length, int position) {
        this.data = new byte[length];
        this.position = position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Big-endian. */
    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
        position += 4;
        return value;
    }

    public int readUnsignedShortLE() {
        int value = data[position] & 0xFF | (data[position + 1] & 0xFF) << 8;
        position += 2;
        return value;
    }

    /** Little-endian; values above Integer.MAX_VALUE come out negative. */
    public int readUnsignedIntLE() {
        int value = readUnsignedShortLE();
        return value | readUnsignedShortLE() << 16;
    }
}
