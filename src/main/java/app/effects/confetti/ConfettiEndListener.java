/*
 * Removes an animator from its owning ConfettiView's shared list when the animation ends, so later
 * onDraw passes no longer visit it.
 */
package app.effects.confetti;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ConfettiEndListener extends AnimatorListenerAdapter {
    public final ConfettiView owner;

    public ConfettiEndListener(final ConfettiView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        this.owner.animators.remove(animation);
    }
}
