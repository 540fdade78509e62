/*
 * MainAdWaitRunner posts this to the UI thread. It always shows an interstitial through
 * appManager, with argument 3, and hides the system UI again once the ad closes.
 */
package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.MainActivity;

import app.ads.AdClosedListener;

public final class MainAdShowRunner implements Runnable {
    private final MainActivity activity;


    @Override
    public final void run() {
        activity.appManager.showInterstitialAd(3, activity, new AdClosedListener() {
            @Override
            public void onAdClosed(){
                activity.hideSystemUi();
            }
        });
    }

    public MainAdShowRunner(MainActivity activity) {
        this.activity = activity;
    }
}
