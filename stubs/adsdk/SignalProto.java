// Stand-in for the Mobile Ads SDK's internal offline-signal protocol buffer message. Nothing here
// reads a signal's fields, so parsing (protobuf-java's wire-format reader) only checks the message.
package adsdk;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

public final class SignalProto {
    public static SignalProto parseFrom(byte[] data) throws ProtoParseException {
        try {
            UnknownFieldSet.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoParseException(e.getMessage());
        }
        return new SignalProto();
    }
}
