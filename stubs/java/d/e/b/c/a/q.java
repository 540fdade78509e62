// Stand-in for the Google Mobile Ads request configuration (obfuscated d.e.b.c.a.q); no ad service here.
package d.e.b.c.a;

import java.util.List;

public class q {
    public q(int childDirected, int underAge, String maxRating, List<String> testDeviceIds) {
    }
}
