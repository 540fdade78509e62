/*
 * StoryAdWaitRunner posts this to the UI thread. It shows an interstitial through the chapters
 * screen's adHelper, with a StoryAdCloseListener that restores fullscreen.
 */
package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.StoryBoardChapters;

public final class StoryAdShowRunner implements Runnable {
    private final StoryBoardChapters chapters;

    @Override
    public final void run() {
        chapters.adHelper.showInterstitialAd(1, chapters, new StoryAdCloseListener(chapters));
    }

    public StoryAdShowRunner(StoryBoardChapters chapters) {
        this.chapters = chapters;
    }
}
