/*
 * Shakes a target view on every animation frame by giving it a random translation of up to 2.5% of
 * its width and height either way.
 */
package app.effects.confetti;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Random;

public class ConfettiJitterListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public Random random;

    public ConfettiJitterListener(final ConfettiView owner, final View target) {
        this.target = target;
        this.random = new Random();
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        // nextFloat()-0.5 lies in [-0.5, 0.5), so a 400-pixel-wide view is shifted by at most
        // about 10 pixels left or right.
        this.target.setTranslationX((this.random.nextFloat()-0.5f)*target.getWidth()*0.05f);
        this.target.setTranslationY((this.random.nextFloat()-0.5f)*target.getHeight()*0.05f);
    }
}
