/*
 * Moves one coin image through its translationX and translationY properties from the given start
 * values to the given end values, using the d_2 helper with 1500 stored in b. The b_2 callback
 * then clears the coin's animation and sets it GONE. For the second-to-last index only, it also
 * adds 5 coins to the stored balance and refreshes coinsText.
 */
package app.ui.callbacks;

import android.view.View;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import app.audio.LevelUtils;

import d.d.a.a.a_2;
import d.d.a.a.b_2;
import d.d.a.a.d_2;

public class TileMoveAnimation implements Runnable {

    private final MainActivity activity;
    private final int coinIndex;
    private final int startX, endX, startY, endY;


    public TileMoveAnimation(MainActivity target, int index, int startX, int endX, int startY, int endY) {
        activity = target;
        coinIndex = index;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public void run() {
        System.out.println(">>>> start anim:::::"+coinIndex);
        // The coin must be made visible first, because the callback leaves it GONE from any
        // earlier run.
        activity.coinImages[coinIndex].setVisibility(View.VISIBLE);
        a_2 animate = d_2.a(activity.coinImages[coinIndex]);
        animate.a("translationX", startX,endX);

        animate.a("translationY", startY,endY);
        d_2 animator = animate.a;
        animator.b = 1500L;
        animator.f = new b_2() {
            @Override
            public void a() {
                // Only index coinImages.length - 2 credits coins: with 6 coin images, index 4 adds
                // the 5, so one burst from LevelCompleteRunnable credits them once.
                if(coinIndex == activity.coinImages.length-2){
                    PreferenceManager.addCoins(5);
                    activity.coinsText.setText(""+ LevelUtils.formatCount(PreferenceManager.getCoins()));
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
