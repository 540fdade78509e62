/*
 * Makes any animator it is attached to run in an endless loop by restarting it each time it ends;
 * the other callbacks only pass through to the adapter.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class LoopAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Android also calls onAnimationEnd after cancel(), so remove this listener before
        // cancelling or the animator restarts.
        animator.start();
    }

    @Override
    public void onAnimationPause(Animator animator) {
        super.onAnimationPause(animator);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
    }

    @Override
    public void onAnimationResume(Animator animator) {
        super.onAnimationResume(animator);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
