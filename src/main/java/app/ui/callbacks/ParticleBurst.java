/*
 * Tears down the hint word grid with a confetti burst. A full-screen overlay is added to the
 * content root. Each letter view in the word rows is captured as a bitmap and handed to an
 * animator that bursts it out from the letter's padded bounds, while the letter itself shrinks and
 * fades. Only the first letters are animated and later cells are hidden outright. The casts expect
 * rows of frames that each wrap a linear cell of text views. A delayed task then clears the grid
 * and shows the next-level layout.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvidor.attack.word.swipe.MainActivity;

import app.effects.confetti.ConfettiAnimator;
import app.effects.confetti.ConfettiEndListener;
import app.effects.confetti.ConfettiJitterListener;
import app.effects.confetti.ConfettiView;
import app.effects.confetti.DisplayUtils;

public class ParticleBurst implements Runnable {

    public final MainActivity activity;

    public ParticleBurst(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConfettiView confettiView = new ConfettiView(activity);
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Match-parent width and height so the confetti overlay covers the whole content
        // area that the letter rectangles are mapped into.
        contentView.addView(confettiView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int[] inset = confettiView.burstPadding;
        // Each burst area grows by this padding at the inset call below: 50 px sideways and 800 px
        // vertically.
        inset[0] = 50;
        inset[1] = 800;
        // Counts letters handed to confetti animators, across all rows.
        int animatedLetters = 0;
        for (int row = 0; row < this.activity.wordsHintLayout.getChildCount(); row++) {
            LinearLayout rowContainer = (LinearLayout) this.activity.wordsHintLayout.getChildAt(row);
            for (int col = 0; col < rowContainer.getChildCount(); col++) {
                LinearLayout cell = (LinearLayout) ((FrameLayout) rowContainer.getChildAt(col)).getChildAt(0);
                // The cap is checked per cell, not per letter, so a cell that starts at a count of
                // 10 still animates all its letters: with 4 letters the count reaches 14, and
                // every later cell is hidden.
                if (animatedLetters > 10) {
                    cell.setVisibility(View.GONE);
                } else {
                    for (int i3 = 0; i3 < cell.getChildCount(); i3++) {
                        View letterView = (TextView) cell.getChildAt(i3);
                        Rect bounds = new Rect();
                        letterView.getGlobalVisibleRect(bounds);
                        int[] loc = new int[2];
                        confettiView.getLocationOnScreen(loc);
                        // Subtracting the overlay's on-screen origin moves the letter's visible
                        // rectangle into the confetti view's own coordinates.
                        bounds.offset(-loc[0], -loc[1]);
                        // Negative inset values grow the rectangle: (50,200,110,260) becomes
                        // (0,-600,160,1060).
                        bounds.inset(-confettiView.burstPadding[0], -confettiView.burstPadding[1]);
                        // A 150 ms progress from 0 to 1 drives the jitter listener for this letter
                        // and the overlay.
                        ValueAnimator jitter = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(150);
                        jitter.addUpdateListener(new ConfettiJitterListener(confettiView, letterView));
                        jitter.start();
                        // The letter shrinks and fades to nothing over 150 ms after the same 100
                        // ms delay the confetti animator uses.
                        letterView.animate().setDuration(150L).setStartDelay(100).scaleX(0.0f).scaleY(0.0f).alpha(0.0f).start();
                        Drawable drawable;
                        Bitmap bitmap;
                        if ((letterView instanceof ImageView)
                                && ((drawable = ((ImageView) letterView).getDrawable()) != null)
                                && (drawable instanceof BitmapDrawable)) {
                            bitmap = ((BitmapDrawable) drawable).getBitmap();
                        } else {
                            letterView.clearFocus();
                            // The view is drawn into a bitmap of its own size. If the bitmap is
                            // null, drawing is skipped and null is passed to the animator.
                            bitmap = DisplayUtils.createBitmapSafe(letterView.getWidth(), letterView.getHeight(), Bitmap.Config.ARGB_8888, 1);
                            if (bitmap != null) {
                                Canvas canvas = DisplayUtils.scratchCanvas;
                                // The shared scratch canvas is locked while it targets this
                                // bitmap, and it is detached afterwards so it keeps no reference
                                // to it.
                                synchronized (canvas) {
                                    canvas.setBitmap(bitmap);
                                    letterView.draw(canvas);
                                    canvas.setBitmap(null);
                                }
                            }
                        }
                        ConfettiAnimator animator = new ConfettiAnimator(confettiView, bitmap, bounds);
                        animator.addListener(new ConfettiEndListener(confettiView));
                        animator.setStartDelay(100);
                        animator.setDuration(3000);
                        // The animator is recorded in the overlay's list, and the end listener
                        // gets the same overlay.
                        confettiView.animators.add(animator);
                        animator.start();

                        animatedLetters++;
                    }
                }
            }
        }
        // Fires at 2000 ms, while the 3000 ms animators started at 100 ms are still running until
        // about 3100 ms, so the grid is cleared while confetti is still visible.
        this.activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ParticleBurst.this.activity.wordsHintLayout.removeAllViews();
                ParticleBurst.this.activity.wordsHintLayout.invalidate();
                ParticleBurst.this.activity.nextLevelLayout.setVisibility(View.VISIBLE);
            }
        }, 2000);
    }
}
