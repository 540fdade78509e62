/*
 * Carries the event and lifted pointer index from ACTION_POINTER_UP; onTouchEvent posts it after
 * 200 ms, and run passes the work to PointerCleanupTask on the UI thread.
 */
package com.fenvidor.attack.word.swipe;

import android.view.MotionEvent;

public class PointerUpTask implements Runnable {
    public final MainActivity activity;
    public final MotionEvent event;
    public final int actionIndex;

    public PointerUpTask(MainActivity activity, MotionEvent event, int actionIndex) {
        this.activity = activity;
        this.event = event;
        this.actionIndex = actionIndex;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PointerCleanupTask(this));
    }
}
