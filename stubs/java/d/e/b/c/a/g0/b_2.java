// Stand-in for the Google Mobile Ads rewarded ad (obfuscated d.e.b.c.a.g0.b); no ad service here, loads answer at once.
package d.e.b.c.a.g0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.e.b.c.a.f_2;
import d.e.b.c.a.l;
import d.e.b.c.a.p;
import d.e.b.c.f.a.mc0;

public class b_2 {
    private l callback;
    private boolean shown;

    public static void a(Context context, String unitId, f_2 request, c_2 loadCallback) {
        loadCallback.b(new b_2());
    }

    public void b(l callback) {
        this.callback = callback;
    }

    public void c(Activity activity, p rewardListener) {
        Handler h = new Handler(Looper.getMainLooper());
        if (shown) {
            h.post(() -> { if (callback != null) callback.b(new d.e.b.c.a.a_2("The ad has already been shown.")); });
            return;
        }
        shown = true;
        h.post(() -> { if (callback != null) callback.d(); });
        // The amount is always 2 and no ad plays; the SDK takes it from the ad unit.
        h.post(() -> { if (rewardListener != null) rewardListener.a(new mc0(2)); });
        h.post(() -> { if (callback != null) callback.a(); });
    }
}
