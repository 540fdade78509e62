package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.MainActivity;

import app.ads.AdClosedListener;

/**
 * HintAdWaitRunner posts this to the UI thread. On every third level, it shows an interstitial
 * through appManager and hides the system UI again when the ad closes.
 */
public final class LevelHintRunner implements Runnable {
    private final MainActivity activity;

    @Override
    public final void run() {
        // currentLevel 0, 3 and 6 pass; 1, 2, 4 and 5 show nothing.
        if (this.activity.currentLevel % 3 == 0) {
            activity.appManager.showInterstitialAd(1, activity, new AdClosedListener() {
                @Override
                public void onAdClosed(){
                    activity.hideSystemUi();
                }
            });
        }
    }

    public LevelHintRunner(MainActivity activity) {
        this.activity = activity;
    }
}
