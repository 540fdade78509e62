/*
 * Last step of the gift opening, driven by the gift image's rise, which runs once up and once back
 * down. At the turn it clears the cap's held rotation, hides the cap and box, shows the claim
 * button and reward label, and starts the rays spinning. When the gift is back down, it grows to
 * twice its size about its center over 500 ms.
 */
package app.popup;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class GiftRevealListener implements Animation.AnimationListener {
    public final DailyGiftPopup owner;
    public final int index;

    public GiftRevealListener(DailyGiftPopup owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation anim3) {
        ScaleAnimation scale = new ScaleAnimation(1f, 2f, 1f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        scale.setFillAfter(true);
        owner.giftImages[index].startAnimation(scale);
    }

    @Override
    public void onAnimationRepeat(Animation anim3) {
        // Clearing drops the held -90 degree rotation that GiftFlipListener left on the cap.
        if (owner.giftCaps[index].getAnimation() != null) {
            owner.giftCaps[index].clearAnimation();
        }

        DailyGiftPopup popup = owner;

            /* Rotate our rays based on its center (0.5f, 0.5f) */
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // One full turn every 5 s at constant speed, repeating until the claim tap clears it.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        popup.rays.setVisibility(View.VISIBLE);
        popup.rays.startAnimation(rotateAnimation);

        popup.claimText.setVisibility(View.VISIBLE);
        popup.bonusInfo.setVisibility(View.VISIBLE);
        popup.giftCaps[index].setVisibility(View.INVISIBLE);
        popup.giftBoxes[index].setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animation anim3) {

    }
}
