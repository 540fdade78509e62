/*
 * Listens for an animation's end, then logs that it finished and empties the activity's
 * extra-words layout; its start and repeat callbacks do nothing.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.animation.Animation;

import com.fenvidor.attack.word.swipe.MainActivity;

public class AnimEndClearListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public AnimEndClearListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Log.e("AnimDone","Yes");
        this.activity.extraWordsLayout.removeAllViews();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
