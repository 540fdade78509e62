package app.effects.confetti;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

/**
 * A ValueAnimator that also owns a 15×15 grid of particles. ConfettiView reads its animated value
 * each frame and computes every position from it.
 */
public class ConfettiAnimator extends ValueAnimator {
  /**
   * Spread of the starting positions around the center, in pixels
   */
  public static final float spread = DisplayUtils.dpToPx(20);
  /**
   * Lower bound for the max radius of a regular piece of confetti, in pixels
   */
  public static final float minRadius = DisplayUtils.dpToPx(1);
  /**
   * Upper bound for the max radius of a regular piece of confetti and the starting radius, in pixels
   */
  public static final float maxRadius = DisplayUtils.dpToPx(2);
  /**
   * Max radius for pieces of confetti that are abnormally large, in pixels
   */
  public static final float largeRadius = DisplayUtils.dpToPx(5);
  /**
   * Time interpolator for some piece of confetti moving
   */
  public static final Interpolator interpolator =
      new AccelerateInterpolator(0.6f);

  /**
   * A class representing the state data for some piece of confetti.
   */
  public class Particle {
    /**
     * Color of this piece of confetti
     */
    public int color;
    /**
     * Current transparency of this piece of confetti from 0 to 1
     */
    public float alpha;
    /**
     * The current size of the confetti piece
     */
    public float size;
    /**
     * The maximum size of this particular piece of confetti
     */
    public float maxSize;
    /**
     * Initial velocity of this piece of confetti along the Y axis
     */
    public float jumpVelocity;
    /**
     * Acceleration of this piece of confetti along the Y axis
     */
    public float gravity;
    /**
     * Velocity of this piece of confetti along the X axis
     */
    public float speedX;
    /**
     * Fractional blank period assigned to this piece of confetti before it begins to move
     */
    public float delayFraction;
    /**
     * Fractional blank period assigned to this piece of confetti after it stops moving
     */
    public float tailFraction;

    /**
     * The current X position of this piece of confetti
     */
    public float x;
    /**
     * The current Y position of this piece of confetti
     */
    public float y;

    /**
     * The initial X position of this piece of confetti
     */
    public float originX;
    /**
     * The initial Y position of this piece of confetti
     */
    public float originY;

    /**
     * The max release jump height of this piece of confetti
     */
    public float peakHeight;
  }

  /**
   * Holds data for pieces of confetti in this.animator
   */
  public Particle[] particles;

  /**
   * Cached rectangle representing the area on the screen that the animation takes
   */
  public Rect bounds;

  public Paint paint = new Paint();

  public View view;

  public ConfettiAnimator(final View view, final Bitmap colors, Rect bounds) {
    super();
    // Copies the Rect, so later changes to the caller's Rect don't move the effect.
    this.bounds = new Rect(bounds);
    particles = new Particle[15 * 15];

    Random rand = new Random(System.currentTimeMillis());
    // Colors are sampled on a 17×17 grid with the edge cells skipped. For a 170-px-wide bitmap,
    // sizeX is 10 and samples fall at x = 10..150. A bitmap narrower than 17 px gives sizeX 0, and
    // every sample then reads pixel 0.
    final int sizeX = colors.getWidth() / (15 + 2);
    final int sizeY = colors.getHeight() / (15 + 2);

    //Initialize all the particle to appropriate colors, positions, and time interpolations
    for (int x = 0; x < 15; ++x) {

      for (int y = 0; y < 15; ++y) {

        // The outer index x picks the pixel row and the inner index y picks the column.
        int color = colors.getPixel(sizeX+y*sizeX, sizeY+x*sizeY);
        final Particle p = new Particle();
        p.color = color;
        p.size = maxRadius;

        // Roughly 20% of the pieces grow toward largeRadius.
        if (rand.nextFloat() < 0.2f) {
          // Sample from large confetti: [max, large]
          p.maxSize = maxRadius + rand.nextFloat()*(largeRadius-maxRadius);

        } else {
          // Sample from regular sized confetti.
          p.maxSize = minRadius + rand.nextFloat()*(maxRadius-minRadius);
        }

        // One draw of frac sets both tiers for a piece. Below 0.2 it keeps the base peak and full
        // speed. Otherwise the peak rises by up to 20%, and speed is scaled by 0.6 (up to 0.8) or
        // by 0.3.
        final float frac = rand.nextFloat();
        // With a bounds height of 1000 px, the base peak is 150 px, and the other tiers reach up
        // to 180 px.
        p.peakHeight = this.bounds.height()*0.15f;
        if (frac < 0.2f) {
          p.peakHeight = p.peakHeight * 1f;
        } else {
          p.peakHeight = p.peakHeight + rand.nextFloat()*(p.peakHeight*0.2f);
        }
        // Horizontal speed falls in [-0.9h, 0.9h) before the tier scaling.
        p.speedX = (rand.nextFloat()-0.5f) * this.bounds.height() * 1.8f;
        if (frac < 0.2f) {
          p.speedX = p.speedX * 1f;
        } else if (frac < 0.8f) {
          p.speedX = p.speedX * 0.6f;
        } else {
          p.speedX = p.speedX * 0.3f;
        }
        // Dividing by speedX cancels in ConfettiView's y formula, which reduces to originY +
        // 4·peak·(t² − t). The piece rises by peakHeight at t = 0.5, returns to its origin at t =
        // 1, and sits 2.24·peak below it at t = 1.4.
        float peakT = p.peakHeight * 4 / p.speedX;
        p.jumpVelocity = peakT;
        p.gravity = -p.jumpVelocity / p.speedX;

        p.x = this.bounds.centerX() + spread*(rand.nextFloat()-0.5f);
        p.originX = p.x;
        p.y = this.bounds.centerY() + spread*(rand.nextFloat()-0.5f);
        p.originY = p.y;

        // Delay is up to 14% and tail up to 40% of the run, so every piece is visible for at least
        // 46% of it.
        p.delayFraction = rand.nextFloat()*0.14f;
        p.tailFraction = rand.nextFloat()*0.4f;
        p.alpha = 1;

        particles[x * 15 + y] = p;
      }
    }
    this.view = view;
    // The value runs from 0 to 1.4 over 3000 ms. ConfettiView divides by 1.4 to get progress from
    // 0 to 1.
    this.setFloatValues(0.0f,1.4f);
    this.setInterpolator(interpolator);
    this.setDuration(3000);
  }

  /**
   * Starts the animation and redraws the area it covers.
   *
   * @see android.animation.ValueAnimator#start()
   */
  @Override
  public void start() {
    super.start();
    // Only the initial redraw of the bounds happens here. ConfettiView.onDraw invalidates for
    // every later frame.
    view.invalidate(bounds);
  }
}
