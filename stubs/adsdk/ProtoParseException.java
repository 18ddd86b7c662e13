// Stand-in for the protocol buffer parse error the Mobile Ads SDK throws.
package adsdk;

public class ProtoParseException extends Exception {
    public ProtoParseException(String message) {
        super(message);
    }
}
