// Stand-in for the Mobile Ads SDK's internal offline-signal protocol buffer message.
package adsdk;

import java.util.List;
import java.util.Map;

public final class SignalProto {
    /** The message's fields by number, as ProtoFields reads them. */
    public final Map<Integer, List<Object>> fields;

    private SignalProto(Map<Integer, List<Object>> fields) {
        this.fields = fields;
    }

    public static SignalProto parseFrom(byte[] data) throws ProtoParseException {
        return new SignalProto(ProtoFields.read(data));
    }
}
