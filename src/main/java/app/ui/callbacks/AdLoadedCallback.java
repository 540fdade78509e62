/*
 * MainAdLoadedRunner posts this to the UI thread; it gives the activity's rewardedAd a
 * RewardedAdListener and an InterstitialAdListener, both bound to the same activity.
 */
package app.ui.callbacks;

import android.util.Log;

import com.fenvidor.attack.word.swipe.MainActivity;

public final class AdLoadedCallback implements Runnable {
    private final MainActivity activity;

    @Override
    public final void run() {
        d.e.b.c.a.g0.b_2 rewardedAd = activity.rewardedAd;
        // The field is null when nothing has loaded or a listener has already cleared it, and then
        // nothing happens.
        if (rewardedAd != null) {
            rewardedAd.c(
                    activity,
                    new RewardedAdListener(activity));
            activity.rewardedAd.b(new InterstitialAdListener(activity));
            Log.d("TAG", "Ad was loaded.");
        }
    }

    public AdLoadedCallback(MainActivity activity) {
        this.activity = activity;
    }
}
