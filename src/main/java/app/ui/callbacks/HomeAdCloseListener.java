package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.HomeScreen;

import app.ads.AdClosedListener;

public final class HomeAdCloseListener implements AdClosedListener {
    private final HomeScreen homeScreen;

    @Override
    public final void onAdClosed() {
        // 3846 sets the immersive, layout-stable, layout-fullscreen, layout-hide-navigation,
        // fullscreen and hide-navigation flags.
        this.homeScreen.getWindow().getDecorView().setSystemUiVisibility(3846);
    }

    public HomeAdCloseListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }
}
