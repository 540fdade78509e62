// Stand-in for the Google Mobile Ads interstitial load callback (obfuscated d.e.b.c.a.b0.b); no ad service here.
package d.e.b.c.a.b0;

import d.e.b.c.a.m;

public abstract class b_2 {
    public void a(m error) {
    }

    public void b(Object ad) {
    }
}
