package app.ui.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.fenvidor.attack.word.swipe.MainActivity;

/**
 * When the animation it listens to ends, waits one second on activity.handler, then clears any
 * animation on complementImage and sets it GONE. Start and repeat events are ignored.
 */
public class ViewHideAnimationListener implements Animation.AnimationListener {

    private final MainActivity activity;
    public ViewHideAnimationListener(MainActivity target){
        activity = target;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The 1000 ms delay keeps complementImage on screen for a second after the animation
        // stops; clearing first stops a still-attached animation from drawing the view again.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(activity.complementImage.getAnimation()!=null){
                    activity.complementImage.clearAnimation();
                }
                activity.complementImage.setVisibility(View.GONE);
            }
        },1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
