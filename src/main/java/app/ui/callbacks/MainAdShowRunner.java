package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.MainActivity;

import app.ads.AdClosedListener;
import app.ads.InterstitialAdManager;

/**
 * Shows the main-screen ad on the UI thread once MainAdWaitRunner finds the load settled.
 */
public final class MainAdShowRunner implements Runnable {
    private final MainActivity activity;


    @Override
    public final void run() {
        InterstitialAdManager interstAdManager = this.activity.appManager;
        MainActivity activit = this.activity;
        interstAdManager.showInterstitialAd(3, activit, new AdClosedListener() {
            @Override
            public void onAdClosed(){
                activit.hideSystemUi();
            }
        });
    }

    public MainAdShowRunner(MainActivity homeScreen) {
        this.activity = homeScreen;
    }
}
