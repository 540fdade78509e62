/*
 * Draws the confetti of every started ConfettiAnimator in its list. Each draw pass recomputes
 * every particle's alpha, position and size from its animator's current value, paints the visible
 * ones, then invalidates to ask for the next frame. ConfettiEndListener removes finished animators
 * from the same list.
 */
package app.effects.confetti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfettiView extends View {
    public List<ConfettiAnimator> animators = new ArrayList<>();

    public static final int DEFAULT_COLOR_INDEX = 0;

    public int[] burstPadding;

    public ConfettiView(Context context) {
        super(context);
        burstPadding = new int[2];

        Arrays.fill(burstPadding, DisplayUtils.dpToPx(32));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ConfettiAnimator cannonAnimator: animators) {
            if (cannonAnimator.isStarted()) {
                for (ConfettiAnimator.Particle p: cannonAnimator.particles) {
                    // The animated value runs from 0 to 1.4, so this maps it to 0..1; a value of
                    // 0.7 gives t = 0.5.
                    final float t = ((float) cannonAnimator.getAnimatedValue())/1.4f;
                    if (t<p.delayFraction) {
                        p.alpha = 0;
                    } else if (t>1-p.tailFraction) {
                        p.alpha = 0;
                    } else {
                        // Rescales the visible window [delayFraction, 1-tailFraction] to 0..1;
                        // with delay 0.1 and tail 0.3, t = 0.4 gives (0.4-0.1)/0.6 = 0.5.
                        float percent = (t-p.delayFraction)
                                / (1-p.delayFraction-p.tailFraction);

                        float time = 1.4f*percent;
                        // Fully opaque for the first 70% of the window, then a linear fade;
                        // percent 0.85 gives alpha 0.5.
                        p.alpha = percent < 0.7f ? 1 : 1-(percent-0.7f)/0.3f;
                        p.x = p.originX+p.speedX*time;
                        // Height follows a parabola in the horizontal distance travelled,
                        // speedX*time.
                        p.y = (float)(p.originY-Math.pow(p.speedX*time,2)*p.gravity)
                                -p.speedX*time*p.jumpVelocity;
                        // Starts at maxRadius and moves toward maxSize, so regular pieces shrink
                        // and large pieces grow.
                        p.size = (p.maxSize - ConfettiAnimator.maxRadius)*time
                                +ConfettiAnimator.maxRadius;
                    }
                    // Particles outside their window keep their last position but are skipped.
                    if (p.alpha>0) {
                        cannonAnimator.paint.setColor(p.color);
                        cannonAnimator.paint.setAlpha((int)(Color.alpha(p.color)*p.alpha));
                        canvas.drawCircle(p.x, p.y, p.size, cannonAnimator.paint);
                    }
                }
                // Invalidating from inside onDraw schedules another pass, which keeps frames
                // coming while the animator is started.
                cannonAnimator.view.invalidate();
            }
        }
    }
}
