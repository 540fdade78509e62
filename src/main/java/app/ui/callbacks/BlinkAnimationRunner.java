/*
 * Starts an endless vertical bob on the given TextView: a translate from 0 to a scaled -20 that
 * reverses every 800 ms. The MainActivity argument is ignored.
 */
package app.ui.callbacks;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

public class BlinkAnimationRunner implements Runnable {

    private final TextView textView;
    public BlinkAnimationRunner(MainActivity target,TextView target2){
        textView = target2;
    }

    @Override
    public void run() {
        // The x start and end are both 0, so only the y end, scaled through PreferenceManager,
        // moves the text; the negative value moves it upward.
        TranslateAnimation blink =  new TranslateAnimation(0f,0f,0,PreferenceManager.getScaledWidth(-20));
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        blink.setDuration(800);
        textView.startAnimation(blink);
    }
}
