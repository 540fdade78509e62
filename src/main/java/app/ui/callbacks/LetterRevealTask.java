/*
 * Runnable that shows one letter in its view and returns control to the player. It sets the
 * letter, full opacity and a blue box background, plays a short bounce, re-enables the gifts,
 * shuffle and hint controls and the touch flag, hides the second view, and clears the extra-words
 * layout.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.R;

import app.util.LogUtil;

public class LetterRevealTask implements Runnable {
    public final MainActivity activity;
    public final TextView hiddenView;
    public final char letter;
    public final TextView letterView;


    public LetterRevealTask(MainActivity activity, TextView letterView, char letter, TextView hiddenView) {
        this.activity = activity;
        this.letterView = letterView;
        this.letter = letter;
        this.hiddenView = hiddenView;
    }

    @Override
    public void run() {
        // Appending the char to an empty builder turns the single letter into a one-character
        // string.
        this.letterView.setText(LogUtil.newBuilder("").append(this.letter).toString());
        this.letterView.setAlpha(1.0f);
        this.letterView.setBackgroundResource(R.drawable.blue_box);
        // Scales from 90% to 110% about the view's centre; because fillAfter is set, the letter
        // stays at 110% once the 150 ms bounce ends.
        ScaleAnimation bounceAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounceAnimation.setInterpolator(new BounceInterpolator());
        bounceAnimation.setDuration(150);
        bounceAnimation.setFillAfter(true);
        this.letterView.startAnimation(bounceAnimation);
        this.activity.giftsProgress.setEnabled(true);
        this.activity.shuffleFrame.setEnabled(true);
        this.activity.hintFrame.setEnabled(true);
        this.activity.touchEnabled = true;
        this.hiddenView.setVisibility(View.GONE);
        this.activity.extraWordsLayout.removeAllViews();
    }
}
