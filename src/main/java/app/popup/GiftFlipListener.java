/*
 * Second step of the gift opening. When the chosen box's move ends, that slot's cap rotates to -90
 * degrees over 600 ms about a point at 10% of its width and half its height, and holds there.
 * GiftSlideListener continues once the rotation ends.
 */
package app.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class GiftFlipListener extends AnimatorListenerAdapter {

    public final DailyGiftPopup owner;
    public final int index;

    public GiftFlipListener(DailyGiftPopup owner, int index) {
        super();
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

            DailyGiftPopup popup = owner;
            int position = index;

            // Flip the top cover to show gift
            RotateAnimation anim2 = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim2.setDuration(600);
            anim2.setFillAfter(true);
            popup.giftCaps[position].startAnimation(anim2);
            anim2.setAnimationListener(new GiftSlideListener(popup, position));

        }

}
