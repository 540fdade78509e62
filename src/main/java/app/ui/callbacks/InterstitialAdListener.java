/*
 * AdLoadedCallback hands this listener to the loaded ad. Each of its three callbacks logs a
 * message and nulls activity.rewardedAd, so AdLoadedCallback skips that ad from then on.
 */
package app.ui.callbacks;

import android.util.Log;

import com.fenvidor.attack.word.swipe.MainActivity;

import app.audio.LevelUtils;

public class InterstitialAdListener extends d.e.b.c.a.l {
    private final MainActivity activity;
    public InterstitialAdListener(MainActivity target){
        activity = target;
    }

    @Override
    public void a() {
        Log.d("TAG", "Ad was dismissed.");
        activity.rewardedAd = null;
        activity.hideSystemUi();
        // The dismissal path sets LevelUtils.enabled and hides the system UI again; the failure
        // path below sets only the flag.
        LevelUtils.enabled = true;
    }

    @Override
    public void b(d.e.b.c.a.a_2 adError) {
        Log.d("TAG", "Ad failed to show.");
        activity.rewardedAd = null;
        LevelUtils.enabled = true;
    }

    @Override
    public void d() {
        Log.d("TAG", "Ad was shown.");
        activity.rewardedAd = null;
    }
}
