/*
 * Hides the activity's movable layout on click, clearing any animation on it before setting it
 * GONE; a null layout is left alone.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.fenvidor.attack.word.swipe.MainActivity;

public class HideLayoutClickListener implements View.OnClickListener{
    public final MainActivity activity;

    public HideLayoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("Click===>","Yes Gone");
        if (activity.moveLayout!=null) {
            activity.moveLayout.clearAnimation();
            activity.moveLayout.setVisibility(View.GONE);
        }
    }
}
