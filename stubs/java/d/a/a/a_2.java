// Stand-in for the TextDrawable library drawable (obfuscated d.a.a.a): text drawn over a coloured shape.
package d.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

import java.util.Locale;

/**
 * Fills the shape with one colour and centres the text over it, sized from the builder or half the
 * bounds' shorter side.
 */
public class a_2 extends ShapeDrawable {
    public static int i = -1;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int fontSize;

    public a_2(b_2 builder, Object unused) {
        super(builder.d);
        // No size of its own: an ImageView scales the badge to fill the view.
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        getPaint().setColor(builder.b);
        text = builder.h ? builder.a.toUpperCase(Locale.ROOT) : builder.a;
        fontSize = builder.f;
        textPaint.setColor(builder.e);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(builder.g);
        if (builder.c != null) textPaint.setTypeface(builder.c);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        textPaint.setTextSize(fontSize == i ? Math.min(r.width(), r.height()) / 2f : fontSize);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    public static class b_2 {
        public String a = "";
        public int b = Color.GRAY;
        public Typeface c;
        public Shape d = new RectShape();
        public int e = Color.WHITE;
        public int f = i;
        public boolean g;
        public boolean h;

        public b_2(Object unused) {
        }
    }
}
