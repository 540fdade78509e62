package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.MainActivity;

import app.ads.AdClosedListener;
import app.ads.InterstitialAdManager;

/**
 * Shows an interstitial only on levels divisible by 3.
 */
public final class LevelHintRunner implements Runnable {
    private final MainActivity activity;

    @Override
    public final void run() {
        // Levels 0, 3, 6 and 9 pass; 4 and 5 show nothing.
        if (this.activity.currentLevel % 3 == 0) {
            InterstitialAdManager intrstAdManager = this.activity.appManager;
            final MainActivity activit = this.activity;
            intrstAdManager.showInterstitialAd(1, activit, new AdClosedListener() {
                @Override
                public void onAdClosed(){
                    activit.hideSystemUi();
                }
            });
        }
    }

    public LevelHintRunner(MainActivity homeScreen) {
        this.activity = homeScreen;
    }
}
