// Stand-in for the Mobile Ads SDK's internal offline-signal protocol buffer message. Nothing here
// reads a signal's fields, so parsing only checks the message.
package adsdk;

public final class SignalProto {
    public static SignalProto parseFrom(byte[] data) throws ProtoParseException {
        ProtoFields.read(data);
        return new SignalProto();
    }
}
