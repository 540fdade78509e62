/*
 * Blocks the thread it runs on, looping until InterstitialAdManager flags the ad as loaded or
 * failed, and then posts StoryAdShowRunner to the StoryBoardChapters UI thread.
 */
package app.ui.callbacks;

import android.util.Log;

import com.fenvidor.attack.word.swipe.StoryBoardChapters;

import app.ads.InterstitialAdManager;

import java.util.Objects;

public final class StoryAdWaitRunner implements Runnable {
    private final StoryBoardChapters chapters;

    @Override
    public final void run() {
        Objects.requireNonNull(chapters);
        // Each pass only logs; the loop exits once either static flag becomes true.
        while (!InterstitialAdManager.adLoaded && !InterstitialAdManager.adLoadFailed) {
            Log.e("adIsLoading", " : true");
        }
        chapters.runOnUiThread(new StoryAdShowRunner(chapters));
    }

    public StoryAdWaitRunner(StoryBoardChapters chapters) {
        this.chapters = chapters;
    }
}
