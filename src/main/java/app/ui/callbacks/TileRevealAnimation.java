/*
 * Sends one coin image from its laid-out position to the given target through several waypoints.
 * translationX passes through scaled 500, 520, 460 and 200 before targetX, while translationY goes
 * to a scaled -400, which is upward, before targetY. The b_2 callback hides the coin. For the
 * second-to-last index, it also adds 5 coins, refreshes coinsText and resets giftsProgress to 0.
 */
package app.ui.callbacks;

import android.view.View;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import app.audio.LevelUtils;

import d.d.a.a.a_2;
import d.d.a.a.b_2;
import d.d.a.a.d_2;

public class TileRevealAnimation implements Runnable {

    private final MainActivity activity;
    private final int coinIndex;
    private final int targetX;
    private final int targetY;

    public TileRevealAnimation(MainActivity target, int index, int targetX, int targetY) {
        activity   = target;
        coinIndex  = index;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public void run() {
        System.out.println(">>>> start anim:::::"+coinIndex);
        activity.coinImages[coinIndex].setVisibility(View.VISIBLE);
        a_2 animate = d_2.a(activity.coinImages[coinIndex]);
        // Both value lists begin at 0, so the coin starts where it is laid out; the x and y lists
        // have different lengths.
        animate.a("translationX", 0, PreferenceManager.getScaledHeight(500),PreferenceManager.getScaledHeight(520),PreferenceManager.getScaledHeight(460),PreferenceManager.getScaledHeight(200), targetX);

        animate.a("translationY", 0,PreferenceManager.getScaledWidth(-400), targetY);
        d_2 animator = animate.a;
        animator.b = 1500L;
        animator.f = new b_2() {
            @Override
            public void a() {
                // With 6 coin images, only index 4 credits; the gift bar is emptied at that same
                // moment, unlike TileMoveAnimation, which leaves it alone.
                if(coinIndex == activity.coinImages.length-2){
                    PreferenceManager.addCoins(5);
                    activity.coinsText.setText(""+ LevelUtils.formatCount(PreferenceManager.getCoins()));
                    activity.giftsProgress.setProgress(0.0F);
                }

                if(activity.coinImages[coinIndex].getAnimation()!=null){
                    activity.coinImages[coinIndex].clearAnimation();
                }
                activity.coinImages[coinIndex].setVisibility(View.GONE);
            }
        };
        animator.b();
    }
}
