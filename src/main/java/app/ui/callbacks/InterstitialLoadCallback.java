/*
 * Receives the result of loading the activity's rewardedAd. Both paths post a
 * ProgressDismissRunnable, built from appManager, to the UI thread. On success, it stores the ad
 * and hides the system UI. On failure, it logs the error text, clears rewardedAd and sets
 * LevelUtils.enabled.
 */
package app.ui.callbacks;

import android.util.Log;

import com.fenvidor.attack.word.swipe.MainActivity;

import app.audio.LevelUtils;
import app.ads.InterstitialAdManager;
import app.ads.ProgressDismissRunnable;

import java.util.Objects;

public class InterstitialLoadCallback extends d.e.b.c.a.g0.c_2 {
    private final MainActivity activity;
    public InterstitialLoadCallback(MainActivity target){
        activity = target;
    }

    @Override
    public void b(Object ad) {
        // The cast expects a d.e.b.c.a.g0.b_2; any other object throws ClassCastException before
        // anything is posted.
        d.e.b.c.a.g0.b_2 loadedAd = (d.e.b.c.a.g0.b_2) ad;

        InterstitialAdManager adManager = activity.appManager;
        // If appManager is unset, this throws before the runnable is posted and before the ad is
        // stored.
        Objects.requireNonNull(adManager);
        activity.runOnUiThread(new ProgressDismissRunnable(adManager, activity));

        activity.rewardedAd = loadedAd;
        activity.hideSystemUi();
    }

    @Override
    public void a(d.e.b.c.a.m adError) {
        Log.d("TAG", adError.b);
        activity.rewardedAd = null;

        LevelUtils.enabled = true;

        InterstitialAdManager adManager = activity.appManager;
        Objects.requireNonNull(adManager);
        activity.runOnUiThread(new ProgressDismissRunnable(adManager, activity));
    }
}
