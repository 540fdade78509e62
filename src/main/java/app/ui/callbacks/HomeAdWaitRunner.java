/*
 * Blocks the thread it runs on, looping until InterstitialAdManager flags the ad as loaded or
 * failed, and then posts HomeAdLoadRunner to the HomeScreen UI thread.
 */
package app.ui.callbacks;

import android.util.Log;

import com.fenvidor.attack.word.swipe.HomeScreen;

import app.ads.InterstitialAdManager;

import java.util.Objects;

public final class HomeAdWaitRunner implements Runnable {
    private final HomeScreen homeScreen;

    @Override
    public final void run() {
        Objects.requireNonNull(homeScreen);
        // Each pass only logs; the loop exits once either static flag becomes true.
        while (!InterstitialAdManager.adLoaded && !InterstitialAdManager.adLoadFailed) {
            Log.e("adIsLoading", " : true");
        }
        homeScreen.runOnUiThread(new HomeAdLoadRunner(homeScreen));
    }

    public HomeAdWaitRunner(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }
}
