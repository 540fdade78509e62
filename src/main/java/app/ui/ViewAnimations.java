/*
 * Starts an endless rotation on a view, building a new RotateAnimation on each call;
 * startAnimation replaces whatever animation the view was already running.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class ViewAnimations {

    /**
     * Turns the view (the rays behind a reward) about its centre once every 5 s, without end.
     */
    public static void animate(View view) {
        RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setDuration(5000);
        // A linear interpolator keeps the turn at one speed. The default accelerate-decelerate
        // curve would slow down and pause at every 360-to-0 restart.
        rotation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotation);
    }
}
