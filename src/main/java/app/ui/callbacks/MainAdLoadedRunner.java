package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.MainActivity;

/**
 * Moves AdLoadedCallback onto the activity's UI thread, so run() may be called from any thread.
 */
public final class MainAdLoadedRunner implements Runnable {

    private final MainActivity activity;

    public MainAdLoadedRunner(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new AdLoadedCallback(this.activity));
    }
}
