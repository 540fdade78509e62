// Stand-in for the Google Mobile Ads interstitial (obfuscated d.e.b.c.a.b0.a); no ad service here, loads answer at once.
package d.e.b.c.a.b0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.e.b.c.a.f_2;
import d.e.b.c.a.l;

public class a_2 {
    private l callback;
    private boolean shown;

    public static void a(Context context, String unitId, f_2 request, b_2 loadCallback) {
        // Succeeds at once on the caller's thread; the SDK loads over the network first.
        loadCallback.b(new a_2());
    }

    public void b(l callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        Handler h = new Handler(Looper.getMainLooper());
        if (shown) {
            h.post(() -> { if (callback != null) callback.b(new d.e.b.c.a.a_2("The ad has already been shown.")); });
            return;
        }
        shown = true;
        h.post(() -> { if (callback != null) callback.d(); });
        h.post(() -> { if (callback != null) callback.a(); });
    }
}
