// Stand-in for the Mobile Ads SDK's internal Tink keyset parser (field 1 primary key id, field 2 keys).
package adsdk;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public final class KeysetParser {
    public static Keyset parse(byte[] data) throws GeneralSecurityException {
        UnknownFieldSet fields;
        try {
            fields = UnknownFieldSet.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Invalid keyset: " + e.getMessage());
        }
        UnknownFieldSet.Field keyField = fields.getField(2);
        if (!keyField.getVarintList().isEmpty() || !keyField.getFixed32List().isEmpty() || !keyField.getFixed64List().isEmpty()) {
            throw new GeneralSecurityException("Invalid keyset: key is not a message");
        }
        List<byte[]> keys = new ArrayList<>();
        // Keys stay raw bytes here, while Tink's Keyset parser parses each one as a Key message.
        for (ByteString key : keyField.getLengthDelimitedList()) {
            keys.add(key.toByteArray());
        }
        List<Long> primary = fields.getField(1).getVarintList();
        return new Keyset(primary.isEmpty() ? 0 : primary.get(0), keys);
    }
}
