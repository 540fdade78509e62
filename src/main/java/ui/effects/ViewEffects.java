/*
 * Chains two 600 ms scale animators in one AnimatorSet, each driving the view through its own
 * ViewScaleUpdater, and gives the set a LoopAnimatorListener. Every call builds and starts a new
 * set, so calling it twice on one view runs two sets on the same view.
 */
package ui.effects;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import app.animation.LoopAnimatorListener;
import app.animation.ViewScaleUpdater;

public class ViewEffects {

    /**
     * Pulses a call to action: it grows to 1.1 and back in 1.2 s, without end.
     */
    public static void animate(View view) {
        // The grow step starts at the view's normal size of 1.0, so the pulse rests at normal size
        // between rounds.
        ValueAnimator scaleUp = ValueAnimator.ofFloat(1.0f, 1.1f);
        scaleUp.setDuration(600);
        scaleUp.addUpdateListener(new ViewScaleUpdater(view));
        ValueAnimator scaleDown = ValueAnimator.ofFloat(1.1f, 1.0f);
        scaleDown.setDuration(600);
        scaleDown.addUpdateListener(new ViewScaleUpdater(view));
        AnimatorSet set = new AnimatorSet();
        set.play(scaleUp);
        // after() makes the shrink wait for the grow to finish. Without it, both animators would
        // start together and write opposite scales.
        set.play(scaleDown).after(scaleUp);
        set.addListener(new LoopAnimatorListener());
        set.start();
    }
}
