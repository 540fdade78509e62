/*
 * When an interstitial on HomeScreen closes, puts the window back into immersive fullscreen: the
 * status and navigation bars are hidden, and the layout is stable and extends under them, so
 * content does not shift when the bars reappear.
 */
package app.ui.callbacks;

import android.view.View;
import com.fenvidor.attack.word.swipe.HomeScreen;

import app.ads.AdClosedListener;

public final class HomeAdCloseListener implements AdClosedListener {
    private final HomeScreen homeScreen;

    @Override
    public final void onAdClosed() {
        this.homeScreen.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public HomeAdCloseListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }
}
