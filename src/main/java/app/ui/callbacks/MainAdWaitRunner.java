/*
 * Blocks the thread it runs on, looping until InterstitialAdManager flags the ad as loaded or
 * failed, and then posts MainAdShowRunner to the activity's UI thread.
 */
package app.ui.callbacks;

import android.util.Log;

import com.fenvidor.attack.word.swipe.MainActivity;

import app.ads.InterstitialAdManager;

import java.util.Objects;

public final class MainAdWaitRunner implements Runnable {
    private final MainActivity activity;

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        // Each pass only logs; the loop exits once either static flag becomes true.
        while (!InterstitialAdManager.adLoaded && !InterstitialAdManager.adLoadFailed) {
            Log.e("adIsLoading", " : true");
        }
        activity.runOnUiThread(new MainAdShowRunner(activity));
    }

    public MainAdWaitRunner(MainActivity activity) {
        this.activity = activity;
    }
}
