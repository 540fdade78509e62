/*
 * Fills activity.earnCoinsDialog with a congratulations title, a 2-coin message, animated rays and
 * the current stored balance, then shows it unless the dialog's activity is finishing.
 */
package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import app.audio.LevelUtils;
import app.popup.EarnCoinsDialog;

import d.e.b.c.f.a.mc0;
import app.ui.ViewAnimations;

public class RewardedAdListener implements d.e.b.c.a.p {
    private final MainActivity activity;

    public RewardedAdListener(MainActivity target){
        activity = target;
    }
    @Override
    public void a(d.e.b.c.a.g0.a_2 rewardItem) {
        // Handle the reward.
        System.out.println("REWARDED : "+((mc0)rewardItem).a());
        EarnCoinsDialog earnCoins = activity.earnCoinsDialog;
        earnCoins.title.setText("CONGRATULATIONS");
        earnCoins.message.setText("You have earned 2 Coins.");
        ViewAnimations.animate(earnCoins.rays);
        // The balance shown is whatever PreferenceManager.getCoins() holds when a() runs,
        // formatted by LevelUtils.formatCount.
        earnCoins.userCoins.setText(""+ LevelUtils.formatCount(PreferenceManager.getCoins()));
        // Exceptions from the finishing check or from show() are printed, not propagated.
        try {
            if (!(earnCoins.activity.isFinishing()))
            {
                earnCoins.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
