/*
 * Restarts an Animator each time it ends, so the animation it is attached to keeps looping. The
 * MainActivity argument is unused, and the other overrides only call through to
 * AnimatorListenerAdapter.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenvidor.attack.word.swipe.MainActivity;

public class LoopingAnimatorListener extends AnimatorListenerAdapter {

    public LoopingAnimatorListener(MainActivity target){
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // cancel() and end() also trigger onAnimationEnd, so either one restarts the animation; to
        // stop the loop, remove this listener first.
        animation.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        super.onAnimationResume(animation);
    }

    @Override
    public void onAnimationPause(Animator animation) {
        super.onAnimationPause(animation);
    }

}
