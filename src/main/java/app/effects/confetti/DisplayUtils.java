/*
 * Reads the screen density once in a static initializer for dp-to-pixel conversion, and offers a
 * bitmap allocation that retries after garbage collection.
 */
package app.effects.confetti;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class DisplayUtils {
    public static final float density;
    public static final Canvas scratchCanvas;
    static {
        density = Resources.getSystem().getDisplayMetrics().density;
        scratchCanvas = new Canvas();
    }

    /**
     * Makes up to retryCount + 1 attempts, calling System.gc() between them, and returns null when
     * all fail.
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafe(width, height, config, retryCount - 1);
            }
            return null;
        }
    }

    /**
     * Rounds to the nearest pixel: 20 dp at density 1.5 gives 30.
     */
    public static int dpToPx (int dp) {
        return Math.round(dp * density);
    }
}
