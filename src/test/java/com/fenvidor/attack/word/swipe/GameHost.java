/*
 * Test helpers shared by the screen tests. start() must run first in each test, because it clears
 * static state that outlives a test and sets how frames and AsyncTasks behave. Every other helper
 * works on a built activity. idle moves the main looper's clock, and swipe and send feed touch
 * events through dispatchTouchEvent. layRows, panel and bottomRow write and read the activity's
 * board and word panel fields directly.
 */
package com.fenvidor.attack.word.swipe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.InterstitialAdManager;
import app.audio.SoundManager;
import app.data.model.Session;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the host set up as the app's start leaves it, a level started as the levels
 * screen starts it, and swipes sent as a finger sends them.
 */
public final class GameHost {

    /**
     * Resets the singletons that outlive one test, lets frames follow the clock (the game's endless
     * pulses would otherwise keep the host drawing at one instant) and runs AsyncTasks in place.
     * The home screen's interstitial load and screen size are set, as after the app's start.
     */
    public static void start() {
        // Robolectric's display size is copied into PreferenceManager, where the game reads its
        // screen size.
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        PreferenceManager.screenWidth = metrics.widthPixels;
        PreferenceManager.screenHeight = metrics.heightPixels;
        ShadowChoreographer.setPaused(true);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The singletons are cleared before getInstance, so the load below builds a new manager
        // instead of reusing one from an earlier test.
        SoundManager.instance = null;
        InterstitialAdManager.instance = null;
        InterstitialAdManager.isLoading = false;
        InterstitialAdManager.getInstance(RuntimeEnvironment.getApplication()).loadInterstitial();
        // The handler is cleared so a test only sees the handler set by a chapters screen it
        // opened itself.
        StoryBoardChapters.handler = null;
    }

    /** Lets millis pass in steps of 10 ms, so tasks posted on the way run on time too. */
    public static void idle(long millis) {
        // The loop rounds millis up to whole 10 ms steps: 25 runs three steps, or 30 ms, and 0
        // runs none.
        for (long passed = 0; passed < millis; passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static Intent levelIntent(int country, int minLevel, int position) {
        // maxLevel is minLevel + 9, so the intent covers one chapter of ten levels.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("listItemPosition", position).putExtra("countryPosition", country)
                .putExtra("minLevel", minLevel).putExtra("maxLevel", minLevel + 9);
    }

    /** Opens MainActivity on level minLevel + position and waits out the intro and the drop. */
    public static MainActivity playLevel(int country, int minLevel, int position) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, levelIntent(country, minLevel, position)).setup().get();
        // 5.5 s covers the 4 s intro plus the tile drop, so touch is accepted when this returns.
        idle(5500);
        return activity;
    }

    /**
     * Down on the first cell, moves of a few pixels through every cell, and up on the last, each
     * aimed at where the tile now stands on the screen.
     */
    public static void swipe(MainActivity activity, int[][] cells) {
        List<float[]> points = new ArrayList<>();
        for (int[] cell : cells) {
            Rect rect = new Rect();
            // The global visible rect is read for each tile as it is laid out now, so swipes
            // follow the board after layRows.
            activity.tiles[cell[0]][cell[1]].getGlobalVisibleRect(rect);
            points.add(new float[]{rect.exactCenterX(), rect.exactCenterY()});
        }
        // One downTime is shared by every event, so they form a single gesture.
        long downTime = SystemClock.uptimeMillis();
        float[] first = points.get(0);
        send(activity, downTime, MotionEvent.ACTION_DOWN, first[0], first[1]);
        float[] last = first;
        for (float[] point : points) {
            for (int step = 1; step <= 4; step++) {
                // Four moves are sent per cell, each interpolated from the last point. For the
                // first cell last equals point, so the extra 1–4 px offset makes those moves real
                // movement. For example, a first cell at (100,200) gives moves at (101,201) up to
                // (104,204).
                float x = last[0] + (point[0] - last[0]) * step / 4 + (point == first ? step : 0);
                float y = last[1] + (point[1] - last[1]) * step / 4 + (point == first ? step : 0);
                send(activity, downTime, MotionEvent.ACTION_MOVE, x, y);
            }
            last = point;
        }
        send(activity, downTime, MotionEvent.ACTION_UP, last[0], last[1]);
    }

    static void send(MainActivity activity, long downTime, int action, float x, float y) {
        // The event comes from MotionEvent's pool and is recycled after dispatch. The final 0 is
        // the meta state.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Empties the board and lays the given rows, bottom row first, '.' for no tile. */
    public static void layRows(MainActivity activity, String... rows) {
        // Row index 0 is the bottom row. More than 9 rows or more than 8 characters in a row would
        // index past the board.
        activity.clearBoard();
        for (int row = 0; row < rows.length; row++) {
            for (int column = 0; column < rows[row].length(); column++) {
                Session cell = activity.board[row][column];
                // A '.' cell is disabled, but its letter is still set to '.'.
                cell.enabled = rows[row].charAt(column) != '.';
                cell.letter = rows[row].charAt(column);
            }
        }
        // The brief idle lets the view updates posted by showBoard run.
        activity.showBoard(false);
        idle(50);
    }

    /** The word panel's word frames in panel order. */
    public static List<FrameLayout> panel(MainActivity activity) {
        List<FrameLayout> frames = new ArrayList<>();
        // wordsHintLayout holds rows of word frames, which are flattened here row by row.
        for (int i = 0; i < activity.wordsHintLayout.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) activity.wordsHintLayout.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                frames.add((FrameLayout) row.getChildAt(j));
            }
        }
        return frames;
    }

    /** Row 0 as text, '.' for no tile. */
    public static String bottomRow(MainActivity activity) {
        StringBuilder text = new StringBuilder();
        for (int column = 0; column < 8; column++) {
            Session cell = activity.board[0][column];
            text.append(cell.enabled ? cell.letter : '.');
        }
        return text.toString();
    }

    /** Idles until the condition holds, giving background threads time, for at most 3 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 5 ms of real time, so other threads can progress, and then moves the
        // looper 10 ms. At most 300 rounds are run, and the final check is returned so the caller
        // can assert it.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            idle(10);
        }
        return condition.getAsBoolean();
    }

    public static String nextStarted(Activity activity) {
        // Each call takes the next started intent off the shadow's queue. It returns null when
        // none is left, the class name for an explicit intent and the action for an implicit one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    public static int drawableId(ImageView view) {
        // Returns the resource id the shadow records the drawable was made from, so tests can
        // compare it with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

}
