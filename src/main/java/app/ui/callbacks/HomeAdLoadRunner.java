package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.HomeScreen;

/**
 * HomeAdWaitRunner posts this to the UI thread. Unless HomeScreen is paused, it shows an
 * interstitial through adHelper and restores fullscreen when the ad closes.
 */
public final class HomeAdLoadRunner implements Runnable {
    private final HomeScreen homeScreen;

    @Override
    public final void run() {
        if(!(this.homeScreen.paused)) {
            homeScreen.adHelper.showInterstitialAd(1, homeScreen, new HomeAdCloseListener(homeScreen));
        }
    }

    public HomeAdLoadRunner(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }
}
