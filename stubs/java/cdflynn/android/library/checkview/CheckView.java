// Stand-in for the cdflynn CheckView: a green circle drawn round, filled, then a white tick, driven by three animators.
package cdflynn.android.library.checkview;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Draws a ring sweeping clockwise from the top, a disc growing from the centre, then a tick traced
 * along its path, each stage following the progress its own listener sets; draws nothing while t
 * is false.
 */
public class CheckView extends View {
    public TimeInterpolator a = new DecelerateInterpolator();
    public ValueAnimator q = ValueAnimator.ofFloat(0f, 1f);
    public ValueAnimator r = ValueAnimator.ofFloat(0f, 1f);
    public ValueAnimator s = ValueAnimator.ofFloat(0f, 1f);
    public boolean t;
    private float ring, fill, tick;
    public ValueAnimator.AnimatorUpdateListener u = anim -> { ring = (float) anim.getAnimatedValue(); invalidate(); };
    public ValueAnimator.AnimatorUpdateListener x = anim -> { fill = (float) anim.getAnimatedValue(); invalidate(); };
    public ValueAnimator.AnimatorUpdateListener y = anim -> { tick = (float) anim.getAnimatedValue(); invalidate(); };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!t) return;
        float w = getWidth(), h = getHeight(), cx = w / 2, cy = h / 2;
        float stroke = Math.max(2f, Math.min(w, h) / 16), rad = Math.min(w, h) / 2 - stroke;
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFF4CAF50);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(cx - rad, cy - rad, cx + rad, cy + rad, -90, 360 * ring, false, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, rad * fill, paint);
        if (tick <= 0) return;
        Path full = new Path();
        full.moveTo(cx - rad * 0.45f, cy);
        full.lineTo(cx - rad * 0.1f, cy + rad * 0.35f);
        full.lineTo(cx + rad * 0.5f, cy - rad * 0.3f);
        PathMeasure pm = new PathMeasure(full, false);
        path.reset();
        pm.getSegment(0, pm.getLength() * tick, path, true);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }
}
