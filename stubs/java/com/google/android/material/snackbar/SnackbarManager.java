// Stand-in for the Material Components snackbar queue: one current bar, one waiting, each timed out after its duration.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SnackbarManager {
    private static SnackbarManager instance;
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleTimeout((SnackbarRecord) msg.obj);
        return true;
    });
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public interface Callback {
        void show();

        void dismiss(int event);
    }

    public static class SnackbarRecord {
        public int duration;
        /**
         * A strong reference, unlike the Material library's weak one, so a shown bar's callback is
         * never collected.
         */
        public final Callback callback;

        public SnackbarRecord(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) instance = new SnackbarManager();
        return instance;
    }

    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && callback != null && currentSnackbar.callback == callback;
    }

    public boolean isNextSnackbarLocked(Callback callback) {
        return nextSnackbar != null && callback != null && nextSnackbar.callback == callback;
    }

    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == Snackbar.LENGTH_INDEFINITE) return;
        int ms = record.duration > 0 ? record.duration : record.duration == Snackbar.LENGTH_LONG ? 2750 : 1500;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), ms);
    }

    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        if (record.callback == null) return false;
        handler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    public void showNextSnackbarLocked() {
        if (nextSnackbar == null) return;
        currentSnackbar = nextSnackbar;
        nextSnackbar = null;
        currentSnackbar.callback.show();
        scheduleTimeoutLocked(currentSnackbar);
    }

    /**
     * Only a matching current bar is cancelled here; the Material library also cancels a matching
     * waiting bar.
     */
    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) cancelSnackbarLocked(currentSnackbar, event);
        }
    }

    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    private void handleTimeout(SnackbarRecord record) {
        synchronized (lock) {
            if (record == currentSnackbar) cancelSnackbarLocked(record, 2);
        }
    }
}
