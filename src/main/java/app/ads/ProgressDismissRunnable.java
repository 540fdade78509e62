/*
 * Closes the manager's loading dialog only if it exists, is showing, and the activity is not
 * finishing. Because it touches a dialog, it must run on the main thread.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;

public final class ProgressDismissRunnable implements Runnable {
    public ProgressDismissRunnable(InterstitialAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ProgressDialog dialog = manager.loadingDialog;
        if(dialog!=null && dialog.isShowing() && !activity.isFinishing()) {
            manager.loadingDialog.dismiss();
        }
    }

    public final InterstitialAdManager manager;
    public final Activity activity;
}
