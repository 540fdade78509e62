/*
 * Copies each frame's animated value onto one view as an equal X and Y scale.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewScaleUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Requires a float-valued animator; an int-valued one throws ClassCastException here.
        float scale = (Float) animation.getAnimatedValue();
        view.setScaleY(scale);
        view.setScaleX(scale);
    }
}
