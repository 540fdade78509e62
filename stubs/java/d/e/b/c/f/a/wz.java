// Stand-in for the Google Mobile Ads native-ad listener wrapper (obfuscated d.e.b.c.f.a.wz).
package d.e.b.c.f.a;

import d.e.b.c.a.w.f_2;

public class wz {
    public final f_2.a_2 a;

    public wz(f_2.a_2 listener) {
        a = listener;
    }
}
