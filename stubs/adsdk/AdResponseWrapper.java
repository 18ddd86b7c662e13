// Stand-in for the ads SDK's ad response wrapper (an internal class): the content an ad request got
// and the extras it came with.
package adsdk;

import android.os.Bundle;

public class AdResponseWrapper {
    public final Data data = new Data();

    public static class Data {
        public Object primaryContent;
        public Object otherContent;
        public String contentString;
        public Bundle extras;
    }
}
