/*
 * The whole native ad setup runs inside a runnable posted to the activity's UI thread, so run()
 * itself may be called from any thread. Inside it, the unit id, the activity and a new t50 go to
 * cr, whose d() result is a zr. That zr receives a wz wrapping NativeAdLoadListener through P0,
 * and then b() is called with an f_2 built from a fresh f_2.a_2.
 */
package app.ui.callbacks;

import android.content.res.Resources;
import android.os.RemoteException;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.R;
import com.google.android.gms.common.internal.Preconditions;

import d.e.b.c.a.f_2;
import d.e.b.c.f.a.cr;
import d.e.b.c.f.a.gr;
import d.e.b.c.f.a.ir;
import d.e.b.c.f.a.t50;
import d.e.b.c.f.a.wz;
import d.e.b.c.f.a.zr;

import java.util.Objects;

/**
 * Builds the native ad loader for the unit id in R.string.native_id, attaches
 * NativeAdLoadListener and asks it to load an ad.
 */
public class NativeAdLoadRunner implements Runnable {

        private final MainActivity activity;

        public NativeAdLoadRunner(MainActivity target){
            activity = target;
        }

        @Override
        public void run() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Resources activityRes = activity.getResources();
                    String nativeAdUnitId = activityRes.getString(R.string.native_id);
                    Preconditions.checkNotNull(activity, "context cannot be null");
                    gr grVar = ir.f.b;
                    t50 t50Var = new t50();
                    // Throws NullPointerException if the static ir.f.b holder is unset, before cr
                    // is built.
                    Objects.requireNonNull(grVar);
                    zr zrVar = new cr(grVar, activity, nativeAdUnitId, t50Var).d(activity, false);

                    NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(activity);
                    // P0 receives the listener wrapper before b() is called. A RemoteException
                    // from either call skips the rest of the block and is passed with the message
                    // to V2 instead of propagating.
                    try {
                        zrVar.P0(new wz(nativeAdLoadListener));
                        zrVar.b().a(new f_2(new f_2.a_2()));
                    } catch (RemoteException e) {
                        d.e.b.c.c.k.V2("Failed to add google native ad listener", e);
                    }
                }
            });
        }
}
