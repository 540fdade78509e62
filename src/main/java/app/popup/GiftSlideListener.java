/*
 * Third step: once the cap rotation ends, that slot's gift image is shown and moved 100 px up and
 * back down, then GiftRevealListener takes over.
 */
package app.popup;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class GiftSlideListener implements Animation.AnimationListener {
    public final DailyGiftPopup owner;
    public final int index;

    public GiftSlideListener(DailyGiftPopup owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation anim2) {
        DailyGiftPopup popup = owner;
        int position = index;
        // Offsets are raw pixels, not scaled to the screen.
        Animation anim3 = new TranslateAnimation(0, 0, 0, -100);
        anim3.setFillAfter(true);
        anim3.setDuration(500);
        // REVERSE with one repeat gives two 500 ms legs, about 1 s in total, and a single
        // onAnimationRepeat at the top.
        anim3.setRepeatMode(Animation.REVERSE);
        anim3.setRepeatCount(1);
        popup.giftImages[position].setVisibility(View.VISIBLE);
        popup.giftImages[position].startAnimation(anim3);

        anim3.setAnimationListener(new GiftRevealListener(popup, position));
    }

    @Override
    public void onAnimationRepeat(Animation anim3) {

    }

    @Override
    public void onAnimationStart(Animation anim2) {

    }
}
