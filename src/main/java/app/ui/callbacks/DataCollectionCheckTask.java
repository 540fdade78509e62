/*
 * Reveals the home screen's header and play text, then shows the daily gift popup unless the
 * collection time saved in preferences is less than one day old. A saved time of 0, meaning none
 * was recorded, always leads to the popup. The popup reports back to the home screen through its
 * callback field.
 */
package app.ui.callbacks;

import android.view.View;

import app.popup.DailyGiftPopup;

import com.fenvidor.attack.word.swipe.HomeScreen;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

public class DataCollectionCheckTask implements Runnable{
    public final HomeScreen screen;
    public DataCollectionCheckTask(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.headerLayout.setVisibility(View.VISIBLE);
        screen.playText.setVisibility(View.VISIBLE);
        long now;
        boolean returncheck = false;
        long lastTime = PreferenceManager.preferences.getLong("lastDbCollectionDate", 0);
        now = System.currentTimeMillis();
        if (lastTime != 0) {

            long different = now - lastTime;
            System.out.println("different : " + different);

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Integer division floors the gap: 23 hours gives 0 days and suppresses the popup,
            // while 25 hours gives 1 and shows it; a negative gap from a clock set back also
            // suppresses it.
            long elapsedDays = different / daysInMilli;

            if (elapsedDays >= 1)
                returncheck = false;
            else
                returncheck = true;
        }

        if (returncheck == false) {
            DailyGiftPopup popup = new DailyGiftPopup(screen);
            popup.callback = screen;
            try {
                // The dialog is shown only while the popup's activity is not finishing, and a
                // failure in showing it is printed and ignored.
                if (!popup.activity.isFinishing()) {
                    popup.dialog.show();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
