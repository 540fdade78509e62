package app.ui.callbacks;

import android.util.Log;

import com.fenvidor.attack.word.swipe.StoryBoardChapters;

import app.ads.InterstitialAdManager;

import java.util.Objects;

/**
 * Waits off the UI thread for the ad load to settle, then runs StoryAdShowRunner.
 */
public final class StoryAdWaitRunner implements Runnable {
    private final StoryBoardChapters chapters;

    @Override
    public final void run() {
        StoryBoardChapters sb = this.chapters;
        Objects.requireNonNull(sb);
        // Spins until either flag is set, so this must never run on the UI thread.
        while (!InterstitialAdManager.adLoaded && !InterstitialAdManager.adLoadFailed) {
            Log.e("adIsLoading", " : true");
        }
        sb.runOnUiThread(new StoryAdShowRunner(sb));
    }

    public StoryAdWaitRunner(StoryBoardChapters sb) {
        this.chapters = sb;
    }
}
