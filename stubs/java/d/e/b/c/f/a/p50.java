// Stand-in for a Google Mobile Ads internal setup singleton (obfuscated d.e.b.c.f.a.p50); does nothing here.
package d.e.b.c.f.a;

import android.content.Context;

public class p50 {
    public static p50 b;

    public void a(Context context, String unused) {
    }
}
