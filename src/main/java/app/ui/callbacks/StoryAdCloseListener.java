package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.StoryBoardChapters;

import app.ads.AdClosedListener;

/**
 * Restores immersive mode when a story-screen ad closes.
 */
public final class StoryAdCloseListener implements AdClosedListener {
    private final StoryBoardChapters chapters;

    @Override
    public final void onAdClosed() {
        // 3846 is the same system UI flag set as HomeAdCloseListener uses.
        this.chapters.getWindow().getDecorView().setSystemUiVisibility(3846);
    }

    public StoryAdCloseListener(StoryBoardChapters b) {
        this.chapters = b;
    }
}
