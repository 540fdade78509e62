/*
 * Draws the text twice. First the layout is drawn with the view's shared paint switched to stroke
 * style, the stroke colour and a width of one sixth of the text size. Then TextView's own pass
 * fills the glyphs on top, so the outline shows only around their edges.
 */
package com.fenvidor.attack.word.swipe.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView whose text is outlined in the stroke colour.
 */
public class StrokeTextView extends TextView {

    /**
     * The default 0 is fully transparent in ARGB, so until setStrokeColor is called the outline
     * pass draws nothing visible.
     */
    public int strokeColor;

    public StrokeTextView(Context context) {
        super(context);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        // invalidate schedules a redraw, so the new colour appears at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getLayout() is null before the view is first measured; in that case only the plain text
        // is drawn.
        Layout layout = getLayout();
        if (layout != null) {
            // The outline goes under the text, which TextView then draws in its own colour.
            int top = getExtendedPaddingTop();
            if ((getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                // For example, height 100, padding 10 above and below and a layout 40 high give
                // top = 10 + (100 - 10 - 10 - 40) / 2 = 30, so the outline sits level with centred
                // text.
                top += (getHeight() - top - getExtendedPaddingBottom() - layout.getHeight()) / 2;
            }
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            // The width scales with the text: 48 px text gets an 8 px stroke.
            paint.setStrokeWidth(getTextSize() / 6);
            paint.setColor(strokeColor);
            // save and restore confine the translate to the outline pass, so super.onDraw starts
            // from the untranslated canvas.
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), top);
            layout.draw(canvas);
            canvas.restore();
            // The paint goes back to FILL because it is shared with TextView. Left as STROKE, the
            // following pass would draw a second outline instead of filled glyphs.
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
