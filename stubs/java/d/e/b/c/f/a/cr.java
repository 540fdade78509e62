// Stand-in for the Google Mobile Ads native loader builder (obfuscated d.e.b.c.f.a.cr); no ad service here.
package d.e.b.c.f.a;

import android.content.Context;

public class cr {
    public cr(gr factory, Context context, String unitId, t50 adapters) {
    }

    public zr d(Context context, boolean unused) {
        return new zr();
    }
}
