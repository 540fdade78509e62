/*
 * Lets the user drag a view by rewriting its RelativeLayout margins, and treats a touch that ends
 * close to where it began as a tap. On down, it stores the finger-to-margin offset and the start
 * point in the activity's shared fields. On move, it places the view from that offset. On up, it
 * passes the start and end points to MainActivity.isWithinTolerance; when that returns true, it
 * saves the time under candyTime, opens a store page built from R.string.tonk_ad_package, and
 * hides moveLayout.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.R;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import java.util.Objects;

public class CandyTouchListener implements View.OnTouchListener {
    private final MainActivity activity;
    public CandyTouchListener(MainActivity target){
        activity = target;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int action = event.getAction();
        final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();
        // Masking removes the pointer index bits, so a second finger's down and up reach their own
        // cases, which do nothing.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Objects.requireNonNull(activity);
                RelativeLayout.LayoutParams dParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // These fields hold the offset from the raw finger position to the view margins:
                // raw X 500 with leftMargin 120 stores 380.
                activity.touchOffsetX = X - dParams.leftMargin;
                activity.touchOffsetY = Y - dParams.topMargin;
                // The raw float start point is kept apart from the integer offsets because
                // ACTION_UP compares it with the end point.
                activity.previousTouchX = event.getRawX();
                activity.previousTouchY = event.getRawY();
                // A fresh listener replaces tonkAdImage's listener here and again on up; the
                // offsets live in the activity, so they survive the swap.
                activity.tonkAdImage.setOnTouchListener(new CandyTouchListener(activity));
                break;
            case MotionEvent.ACTION_UP:
                float endX = event.getRawX();
                float endY = event.getRawY();
                if (MainActivity.isWithinTolerance(activity, activity.previousTouchX, endX, activity.previousTouchY, endY)) {
                    Log.e("PerformClick===>","Yes");
                    long time = System.currentTimeMillis();
                    // The tap time in milliseconds is stored under candyTime before the store page
                    // is launched.
                    PreferenceManager.editor.putLong("candyTime",time).commit();
                    String browser_link = "https://play.google.com/store/apps/details?id="+activity.getResources().getString(R.string.tonk_ad_package);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(browser_link));
                    activity.startActivity(i);
                    // moveLayout can be null; when it exists, its animation is stopped and it is
                    // removed from layout with GONE.
                    if(activity.moveLayout!=null){
                        activity.moveLayout.clearAnimation();
                        activity.moveLayout.setVisibility(View.GONE);
                    }
                }
                activity.tonkAdImage.setOnTouchListener(new CandyTouchListener(activity));
                activity.mainLayout.invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

                // Subtracting the stored offset keeps the grab point under the finger: raw X 700
                // with a stored offset of 380 gives leftMargin 320.
                int deltaX = X - activity.touchOffsetX;
                int deltaY = Y - activity.touchOffsetY;

                layoutParams.leftMargin = deltaX;
                layoutParams.topMargin = deltaY;
                // Right and bottom margins of -300 stop RelativeLayout from shrinking the view as
                // it is dragged toward the right or bottom edge.
                layoutParams.rightMargin = -300;
                layoutParams.bottomMargin = -300;
                view.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }
        // Every event, including ones already handled above, ends with a redraw and returns true;
        // consuming the down is what lets the later move and up events arrive.
        activity.mainLayout.invalidate();
        return true;
    }
}
