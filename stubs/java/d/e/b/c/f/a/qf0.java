// Stand-in for the Google Mobile Ads main-thread handler holder (obfuscated d.e.b.c.f.a.qf0).
package d.e.b.c.f.a;

import android.os.Handler;
import android.os.Looper;

public class qf0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
