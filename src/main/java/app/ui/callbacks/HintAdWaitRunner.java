package app.ui.callbacks;

import android.util.Log;

import com.fenvidor.attack.word.swipe.MainActivity;

import app.ads.InterstitialAdManager;

import java.util.Objects;

/**
 * Waits off the UI thread for the ad load to settle, then runs LevelHintRunner.
 */
public final class HintAdWaitRunner implements Runnable {
    private final MainActivity activity;


    @Override
    public final void run() {
        MainActivity homeScreen = this.activity;
        Objects.requireNonNull(homeScreen);
        // Spins until either flag is set, so this must never run on the UI thread.
        while (!InterstitialAdManager.adLoaded && !InterstitialAdManager.adLoadFailed) {
            Log.e("adIsLoading", " : true");
        }
        homeScreen.runOnUiThread(new LevelHintRunner(homeScreen));
    }

    public HintAdWaitRunner(MainActivity homeScreen) {
        this.activity = homeScreen;
    }
}
