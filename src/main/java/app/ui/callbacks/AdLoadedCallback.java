package app.ui.callbacks;

import android.util.Log;

import com.fenvidor.attack.word.swipe.MainActivity;

/**
 * Shows the rewarded ad held by the activity, if any.
 */
public final class AdLoadedCallback implements Runnable {
    private final MainActivity activity;

    @Override
    public final void run() {
        MainActivity yourActivity = this.activity;
        d.e.b.c.a.g0.b_2 rewardedAd = yourActivity.rewardedAd;
        // A failed load leaves rewardedAd null, making this a no-op.
        if (rewardedAd != null) {
            rewardedAd.c(
                    yourActivity,
                    new RewardedAdListener(yourActivity));
            // InterstitialAdListener clears rewardedAd on every outcome, so an ad is never shown
            // twice.
            yourActivity.rewardedAd.b(new InterstitialAdListener(yourActivity));
            Log.d("TAG", "Ad was loaded.");
        }
    }

    public AdLoadedCallback(MainActivity yourActivity) {
        this.activity = yourActivity;
    }
}
