package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvidor.attack.word.swipe.MainActivity;

/**
 * Drags the view by rewriting its RelativeLayout margins, and treats a press and release close
 * together as a click.
 */
public class DragTouchListener implements View.OnTouchListener{
    public final MainActivity activity;
    public DragTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

                // Stores the finger's offset from the view's top-left corner in screen pixels, x
                // in touchOffsetX and y in touchOffsetY. For example, a finger at 500 with
                // leftMargin 420 stores 80, so a move to 600 sets leftMargin 520.
                activity.touchOffsetX = x - lParams.leftMargin;
                activity.touchOffsetY = y - lParams.topMargin;

                // These are screen coordinates, compared on release to tell a tap from a drag.
                activity.previousTouchX = event.getRawX();
                activity.previousTouchY = event.getRawY();
                activity.moveLayout.setOnTouchListener(new CandyTouchListener(activity));
                break;

            case MotionEvent.ACTION_UP:
                float upx = event.getRawX();
                float upy = event.getRawY();
                if (MainActivity.isWithinTolerance(activity, activity.previousTouchX, upx, activity.previousTouchY, upy)) {
                    view.performClick();
                }
                activity.moveLayout.setOnTouchListener(new CandyTouchListener(activity));
                activity.mainLayout.invalidate();
                break;

            case MotionEvent.ACTION_MOVE:

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = x - activity.touchOffsetX;
                layoutParams.topMargin = y - activity.touchOffsetY;
                // Negative right and bottom margins let the view move toward the parent's far
                // edges without being squeezed.
                layoutParams.rightMargin = -300;
                layoutParams.bottomMargin = -300;
                view.setLayoutParams(layoutParams);

                break;
        }
        activity.mainLayout.invalidate();
        // Consuming every event keeps MOVE and UP events coming after DOWN.
        return true;
    }
}
