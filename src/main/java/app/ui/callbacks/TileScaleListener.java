/*
 * Scales nextLevelLayout uniformly, setting X and Y to the same animated value on every frame, as
 * CoinScaleListener does.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;

import com.fenvidor.attack.word.swipe.MainActivity;

public class TileScaleListener implements ValueAnimator.AnimatorUpdateListener {
    private final MainActivity activity;
    public TileScaleListener(MainActivity target){
        activity = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast only works for a float animator, such as one from ValueAnimator.ofFloat.
        Float animatedValue = (Float) animator.getAnimatedValue();
        activity.nextLevelLayout.setScaleY(animatedValue);
        activity.nextLevelLayout.setScaleX(animatedValue);
    }
}
