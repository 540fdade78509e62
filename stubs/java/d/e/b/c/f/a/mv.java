// Stand-in for the Google Mobile Ads flag registry (obfuscated d.e.b.c.f.a.mv); no ad service here.
package d.e.b.c.f.a;

import android.content.Context;

public class mv {
    public static final ev<Boolean> i3 = new ev<>(false);

    public static void a(Context context) {
    }
}
