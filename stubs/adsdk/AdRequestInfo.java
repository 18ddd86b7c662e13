// Stand-in for the ads SDK's ad request record (an internal class): its state holds the response
// the request got, null until one arrives.
package adsdk;

public class AdRequestInfo {
    public final State state = new State();

    public static class State {
        public Object response;
    }
}
