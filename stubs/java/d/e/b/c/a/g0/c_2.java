// Stand-in for the Google Mobile Ads rewarded load callback (obfuscated d.e.b.c.a.g0.c); no ad service here.
package d.e.b.c.a.g0;

import d.e.b.c.a.m;

public abstract class c_2 {
    public void a(m error) {
    }

    public void b(Object ad) {
    }
}
