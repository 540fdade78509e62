/*
 * Once an interstitial started by StoryAdShowRunner closes, puts the StoryBoardChapters window
 * back into immersive fullscreen.
 */
package app.ui.callbacks;

import android.view.View;
import com.fenvidor.attack.word.swipe.StoryBoardChapters;

import app.ads.AdClosedListener;

public final class StoryAdCloseListener implements AdClosedListener {
    private final StoryBoardChapters chapters;

    /**
     * With IMMERSIVE, the hidden bars come back only after an edge swipe rather than on any touch,
     * and the flags are reapplied after each close.
     */
    @Override
    public final void onAdClosed() {
        // The same system UI flags as HomeAdCloseListener sets.
        this.chapters.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public StoryAdCloseListener(StoryBoardChapters chapters) {
        this.chapters = chapters;
    }
}
