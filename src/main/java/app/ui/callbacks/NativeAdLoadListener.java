/*
 * Receives each newly loaded f_2 object through its a callback. Any object held before is cast to
 * qz and its inner call is made before the new one replaces it in activity.nativeAd. Every child
 * of the congratulations layout must be a TextView, or the cast in the loop throws.
 */
package app.ui.callbacks;

import android.os.RemoteException;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import d.e.b.c.a.w.f_2;
import d.e.b.c.f.a.qz;

/**
 * Keeps only the newest loaded object in activity.nativeAd and starts a staggered bounce on each
 * congratulations text.
 */
public class NativeAdLoadListener implements f_2.a_2 {
    public final MainActivity activity;

    public NativeAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 loadedAd) {
        Log.e("Nativ Ads==>","Loded");
        f_2 currentAd=activity.nativeAd;
        if (currentAd != null) {
            // release the previously loaded ad
            qz currentAdImpl = (qz) currentAd;
            try {
                // A RemoteException here is caught and handed to L2, and the new object still
                // replaces the old one.
                currentAdImpl.a.v();
            } catch (RemoteException e) {
                d.e.b.c.c.k.L2("", e);
            }
        }
        activity.nativeAd =loadedAd;
        // Child i1 - 1 starts after i1 * 300 ms: the first text waits 300 ms and the third 900 ms,
        // so the texts begin moving one after another.
        for (int i1 = 1; i1 <= activity.congratulationsLayout.getChildCount(); i1++) {
            TextView view = (TextView) activity.congratulationsLayout.getChildAt(i1 - 1);
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each text moves up by getScaledWidth(-20) and back over 800 ms, reversing
                    // without end until its animation is cleared.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, PreferenceManager.getScaledWidth(-20));
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    translateAnimation.setRepeatCount(Animation.INFINITE);
                    translateAnimation.setDuration(800L);
                    view.startAnimation(translateAnimation);
                }
            }, i1 * 300);
        }
    }
}
