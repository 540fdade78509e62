package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.StoryBoardChapters;

import app.ads.InterstitialAdManager;

/**
 * Shows the story-screen ad; it must run on the UI thread.
 */
public final class StoryAdShowRunner implements Runnable {
    private final StoryBoardChapters chapters;

    @Override
    public final void run() {
        InterstitialAdManager storyAdManager = this.chapters.adHelper;
        StoryBoardChapters storyBoardChapters = this.chapters;
        // Closing the ad restores immersive mode through StoryAdCloseListener.
        storyAdManager.showInterstitialAd(1, storyBoardChapters, new StoryAdCloseListener(storyBoardChapters));
    }

    public StoryAdShowRunner(StoryBoardChapters storyBoardChapters) {
        this.chapters = storyBoardChapters;
    }
}
