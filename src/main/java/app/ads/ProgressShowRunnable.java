/*
 * Creates a non-cancelable "Ad Showing..." dialog for the activity, stores it in
 * manager.loadingDialog so ProgressDismissRunnable can close it, and shows it. Dialog calls need
 * the main thread.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;

import com.fenvidor.attack.word.swipe.R;

public final class ProgressShowRunnable implements Runnable {
    public ProgressShowRunnable(InterstitialAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }
    @Override
    public final void run() {
        // Each run overwrites the stored dialog, so only the newest one can be dismissed through
        // the manager.
        manager.loadingDialog = new ProgressDialog(activity, R.style.dialog_theme);

        manager.loadingDialog.setMessage("Ad Showing...");
        manager.loadingDialog.setCancelable(false);
        manager.loadingDialog.setCanceledOnTouchOutside(false);

        ProgressDialog dialog = manager.loadingDialog;
        if(dialog!=null && !dialog.isShowing()) {
            manager.loadingDialog.show();
        }
    }
    public final InterstitialAdManager manager;
    public final Activity activity;
}
