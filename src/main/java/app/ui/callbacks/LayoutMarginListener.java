/*
 * Positions the movable layout once the hint layout has been measured: its left margin becomes the
 * 30sdp dimension and its top margin twice the hint layout's height. The listener removes itself
 * on its first callback, so it runs at most once per registration.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.R;

public class LayoutMarginListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final MainActivity activity;

    public LayoutMarginListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        //noinspection deprecation
        activity.wordsHintLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Measured sizes are valid here because a global layout callback comes after the measure
        // pass.
        int w = activity.wordsHintLayout.getMeasuredWidth();
        int h = activity.wordsHintLayout.getMeasuredHeight();
        Log.e("getheight", h + "");

        // Doubling the height places the layout two hint heights down: a 150 px hint layout gives
        // a 300 px top margin.
        h = h + h;
        int x = (int) activity.getResources().getDimension(R.dimen._30sdp);

        // isFirstLoad is cleared, so these margins are applied only once.
        if(activity.isFirstLoad) {
            activity.isFirstLoad = false;
            // Copying the current params keeps the width and height while all four margins are
            // replaced, with right and bottom set to 0.
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(activity.moveLayout.getLayoutParams());
            margin.setMargins(x, h, 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
            activity.moveLayout.setLayoutParams(layoutParams);
        }
    }
}
