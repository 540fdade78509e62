// Stand-in for the Google Mobile Ads logging helper (obfuscated d.e.b.c.c.k); writes to logcat.
package d.e.b.c.c;

import android.util.Log;

public class k {
    public static void G2(String msg) {
        Log.i("Ads", msg);
    }

    public static void L2(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }

    public static void V2(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
