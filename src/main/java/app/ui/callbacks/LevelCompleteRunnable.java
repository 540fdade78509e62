/*
 * Plays the bonus sound and sends each coin image from the screen centre to the coin counter,
 * starting one TileMoveAnimation every 150 ms. Positions come from getLocationOnScreen on
 * giftsProgress and coinsText and are turned into translations relative to giftsProgress.
 */
package app.ui.callbacks;

import android.os.Handler;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

public class LevelCompleteRunnable implements Runnable {
    private final MainActivity activity;
    private final int levelInChapter;
    public LevelCompleteRunnable(MainActivity target,int index){
        activity = target;
        levelInChapter = index;
    }

    @Override
    public void run() {
        System.out.println(">>> current level::::"+activity.currentLevel+":::"+PreferenceManager.getCountryState(activity.countryPosition)+":::"+levelInChapter);
        // Fires only for the tenth level of a chapter, and only when the level is at or past the
        // saved country state.
        if(activity.currentLevel+1 >= PreferenceManager.getCountryState(activity.countryPosition)&&levelInChapter == 10) {
            activity.soundManager.playBonus();
            int divider = 2;


            int[] buttonLocation = new int[2];
            int[] centerLocation = new int[2];
            int[] targetCoinsCounterLocation = new int[2];

            activity.giftsProgress.getLocationOnScreen(buttonLocation);
            activity.coinsText.getLocationOnScreen(targetCoinsCounterLocation);
            centerLocation[0] =  (PreferenceManager.screenWidth / divider);
            centerLocation[1] = (PreferenceManager.screenHeight / divider);

            // On a 1080x1920 screen with giftsProgress at (100, 1500), the centre (540, 960) gives
            // a start translation of (440, -540).
            int centerX = centerLocation[0] - buttonLocation[0];
            int centerY = centerLocation[1] - buttonLocation[1];
            // This simplifies to the counter position minus the giftsProgress position: a counter
            // at x 900 with the button at x 100 gives targetX 800.
            int targetX = targetCoinsCounterLocation[0] - centerLocation[0] + centerX;
            int targetY = targetCoinsCounterLocation[1] - centerLocation[1] + centerY;

            for (int i2 = 0; i2 < activity.coinImages.length; i2++) {
                // Any animation still running on a coin is cleared before its move is scheduled.
                if(activity.coinImages[i2].getAnimation()!=null){
                    activity.coinImages[i2].clearAnimation();
                }
                // new Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one, such as the UI thread; coin i starts after i*150 ms.
                new Handler().postDelayed(new TileMoveAnimation(activity, i2, centerX, targetX, centerY, targetY), (i2 * 150));
            }
        }
    }

}
