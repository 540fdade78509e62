// Stand-in for the Google Mobile Ads initialization status (obfuscated d.e.b.c.f.a.xt); no adapters here.
package d.e.b.c.f.a;

import d.e.b.c.a.z.b_2;

public class xt implements b_2 {
    public xt(zt manager) {
    }
}
