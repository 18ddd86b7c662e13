// Stand-in support for the Mobile Ads SDK's protocol buffer messages (SignalProto, Keyset): reads
// a message's top-level fields from the wire format.
package adsdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ProtoFields {
    private final byte[] data;
    private int position;

    private ProtoFields(byte[] data) {
        this.data = data;
    }

    /** Field number to its values: a Long for varint and fixed fields, a byte[] for length-delimited ones. */
    static Map<Integer, List<Object>> read(byte[] data) throws ProtoParseException {
        ProtoFields reader = new ProtoFields(data);
        Map<Integer, List<Object>> fields = new HashMap<>();
        while (reader.position < data.length) {
            long tag = reader.varint();
            Object value;
            switch ((int) tag & 7) {
                case 0:
                    value = reader.varint();
                    break;
                case 1:
                    value = reader.fixed(8);
                    break;
                case 2:
                    long length = reader.varint();
                    if (length < 0 || length > data.length - reader.position) {
                        throw new ProtoParseException("Truncated message");
                    }
                    value = Arrays.copyOfRange(data, reader.position, reader.position += (int) length);
                    break;
                case 5:
                    value = reader.fixed(4);
                    break;
                default:
                    throw new ProtoParseException("Unsupported wire type " + (tag & 7));
            }
            if (tag >>> 3 == 0) {
                throw new ProtoParseException("Invalid field number 0");
            }
            fields.computeIfAbsent((int) (tag >>> 3), number -> new ArrayList<>()).add(value);
        }
        return fields;
    }

    private long varint() throws ProtoParseException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= data.length) {
                throw new ProtoParseException("Truncated message");
            }
            byte b = data[position++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new ProtoParseException("Malformed varint");
    }

    private long fixed(int size) throws ProtoParseException {
        if (size > data.length - position) {
            throw new ProtoParseException("Truncated message");
        }
        long value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = value << 8 | (data[position + i] & 0xFF);
        }
        position += size;
        return value;
    }
}
