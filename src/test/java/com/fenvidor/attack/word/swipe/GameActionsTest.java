/*
 * Drives MainActivity under Robolectric through GameHost.playLevel, with the shuffle, hint and
 * coin counts written into the preferences before the level opens. Actions come from performClick
 * or from touches sent through GameHost. The checks then read the stored counts, the views' text,
 * visibility and drawables, the latest toast and the next started activity. Spending always
 * follows the same order: a free count first, then coins, then a toast and the coin store when the
 * balance is short. Dialog widths are expected to match PreferenceManager.screenWidth, and the
 * stored "candyTime" decides whether the promo shows.
 */
package com.fenvidor.attack.word.swipe;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.popup.RewardVideoPopup;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameActionsTest {

    @Before
    public void setUp() {
        GameHost.start();
    }

    private static void store(int shuffles, int hints, long coins) {
        // commit writes synchronously, so the level opened next reads these values.
        PreferenceManager.editor.putInt("shuffleCounts", shuffles).putInt("hintCounts", hints).putLong("coins", coins).commit();
    }

    /** Sends a touch through the activity at a screen position, then lets the layout run. */
    private static void touch(MainActivity activity, int action, float x, float y) {
        GameHost.send(activity, 0, action, x, y);
        GameHost.idle(20);
    }

    @Test
    public void shuffleSpendsAFreeShuffleThenCoinsThenRefuses() {
        // One free shuffle and 3 coins. The first shuffle is free, the second costs 2 (3 down to
        // 1), and the third finds 1 coin too few.
        store(1, 0, 3);
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        // The badge shows the free shuffles left.
        assertEquals("1", activity.shuffleCountText.getText().toString());
        // The free shuffle is used first and the count drops from 1 to 0.
        activity.shuffleFrame.performClick();
        assertEquals(0, PreferenceManager.getShuffleCounts());
        assertEquals(View.GONE, activity.shuffleCountText.getVisibility());
        // With no free shuffle left, the badge hides and the icon switches to the coin-priced one.
        assertEquals(R.drawable.icn_shuffle_coins, GameHost.drawableId(activity.shuffleImage));
        // After the shuffle, the board can still form at least one word.
        assertTrue(activity.gameEngine.countWordHits(activity.board) > 0);
        // Each panel frame is tagged with its word.
        for (FrameLayout frame : GameHost.panel(activity)) {
            boolean formable = activity.gameEngine.placedWords.contains(frame.getTag().toString());
            // A frame's second child is visible exactly when its word can be formed on the current
            // board.
            assertEquals(formable ? View.VISIBLE : View.GONE, frame.getChildAt(1).getVisibility());
        }
        activity.shuffleFrame.performClick();
        // The paid shuffle leaves 1 coin, and the coin counter shows it.
        assertEquals(1, PreferenceManager.getCoins());
        assertEquals("1", activity.coinsText.getText().toString());
        activity.shuffleFrame.performClick();
        // With 1 coin left, the next shuffle is refused with this toast.
        assertEquals("You don't have enough coins to claim Shuffle", ShadowToast.getTextOfLatestToast());
        // The refusal also opens CoinsStore.
        assertEquals(CoinsStore.class.getName(), GameHost.nextStarted(activity));
        assertEquals(1, PreferenceManager.getCoins());
    }

    @Test
    public void hintRevealsTheNextLetterFreeFirstThenForCoinsThenRefuses() {
        // One free hint and 4 coins. The first hint is free, the second costs 3 (4 down to 1), and
        // the third is refused with 1 coin left.
        store(0, 1, 4);
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        FrameLayout first = null;
        for (FrameLayout frame : GameHost.panel(activity)) {
            // Hints go to the first panel word that the board can form.
            if (first == null && activity.gameEngine.placedWords.contains(frame.getTag().toString())) {
                first = frame;
            }
        }
        // The frame's tag is the word, and its first child holds one TextView per letter.
        String word = first.getTag().toString();
        LinearLayout letters = (LinearLayout) first.getChildAt(0);
        activity.hintFrame.performClick();
        // The first hint reveals the word's first letter.
        assertEquals("" + word.charAt(0), ((TextView) letters.getChildAt(0)).getText().toString());
        assertEquals(0, PreferenceManager.getHintCounts());
        assertEquals(View.GONE, activity.hintCountText.getVisibility());
        // With no free hint left, the badge hides and the icon switches to the coin-priced one.
        assertEquals(R.drawable.icn_hint_coins, GameHost.drawableId(activity.hintImage));
        activity.hintFrame.performClick();
        // Each further hint reveals the next letter of the same word.
        assertEquals("" + word.charAt(1), ((TextView) letters.getChildAt(1)).getText().toString());
        assertEquals(1, PreferenceManager.getCoins());
        activity.hintFrame.performClick();
        // With 1 coin left, the third hint is refused with this toast.
        assertEquals("You don't have enough coins to claim HINT", ShadowToast.getTextOfLatestToast());
        assertEquals(CoinsStore.class.getName(), GameHost.nextStarted(activity));
        // The refused hint leaves the third letter blank.
        assertEquals("", ((TextView) letters.getChildAt(2)).getText().toString());
    }

    @Test
    public void hintChargesNothingWhenNoLetterRemains() {
        // No free hints and 10 coins, so any hint would have to be paid for.
        store(0, 0, 10);
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        for (FrameLayout frame : GameHost.panel(activity)) {
            // Every word is marked as fully hinted, so no letter is left to reveal.
            frame.setTag(R.string.isWordHintCompleted, Boolean.TRUE);
        }
        activity.hintFrame.performClick();
        // Having nothing to reveal is checked before any charge.
        assertEquals("No Letter remains to set HINT", ShadowToast.getTextOfLatestToast());
        assertEquals(10, PreferenceManager.getCoins());
    }

    @Test
    public void theRewardVideoEarnsTwoCoins() {
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        // The level opens with a reward video loaded and no loading dialog showing.
        assertNotNull(activity.rewardedAd);
        assertFalse(activity.appManager.loadingDialog.isShowing());
        // The video icon opens the reward popup with its watch prompt.
        activity.rewardVideoImage.performClick();
        RewardVideoPopup popup = activity.rewardVideoPopup;
        assertTrue(popup.dialog.isShowing());
        assertEquals(activity.getString(R.string.watch_an_ad_video_to_get_coins_and_buy_more_hints), popup.title.getText().toString());
        // Tapping watch closes the popup and starts the video.
        popup.watchLayout.performClick();
        assertFalse(popup.dialog.isShowing());
        // After waiting 1100, the loaded ad is used up and the congratulations dialog is showing.
        GameHost.idle(1100);
        assertNull(activity.rewardedAd);
        assertTrue(activity.earnCoinsDialog.dialog.isShowing());
        assertEquals("CONGRATULATIONS", activity.earnCoinsDialog.title.getText().toString());
        activity.earnCoinsDialog.watchVideoLayout.performClick();
        // Collecting from the dialog adds 2 coins to a balance of 0, and the counter updates.
        assertEquals(2, PreferenceManager.getCoins());
        assertEquals("2", activity.coinsText.getText().toString());
        GameHost.idle(600);
        // The dialog then closes by itself within the next 600.
        assertFalse(activity.earnCoinsDialog.dialog.isShowing());
    }

    @Test
    public void withoutALoadedVideoThePopupAsksToWaitOrToConnect() {
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        // With no loaded video, the watch tap tells the player to wait while a network is present.
        activity.rewardedAd = null;
        activity.rewardVideoImage.performClick();
        activity.rewardVideoPopup.watchLayout.performClick();
        // The wait message shows in the shared common popup.
        assertEquals("Please wait while we load video for you", activity.commonPopup.message.getText().toString());
        // The popup spans the full screen width.
        assertEquals(PreferenceManager.screenWidth, activity.commonPopup.dialog.getWindow().getAttributes().width);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.rewardVideoImage.performClick();
        activity.rewardVideoPopup.watchLayout.performClick();
        // Offline, the same tap asks the player to connect instead.
        assertEquals("Please make sure your device is connected to internet and try again.", activity.commonPopup.message.getText().toString());
    }

    @Test
    public void backOpensTheExitPopupWhereCancelStaysAndExitFinishes() {
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        // System back opens the exit popup rather than closing the level.
        activity.onBackPressed();
        assertTrue(activity.exitPopup.dialog.isShowing());
        // The exit popup also spans the full screen width.
        assertEquals(PreferenceManager.screenWidth, activity.exitPopup.dialog.getWindow().getAttributes().width);
        // Cancel closes the popup and leaves the level running.
        activity.exitPopup.cancelButton.performClick();
        assertFalse(activity.exitPopup.dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The back arrow opens the same exit popup.
        activity.backImage.performClick();
        assertTrue(activity.exitPopup.dialog.isShowing());
        activity.exitPopup.exitButton.performClick();
        assertTrue(activity.isFinishing());
        // Exit finishes the level with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void thePromoIconShowsADayAfterItsLastTap() {
        // One hour since the last tap keeps the promo hidden.
        PreferenceManager.editor.putLong("candyTime", System.currentTimeMillis() - 3600000L).commit();
        assertEquals(View.GONE, GameHost.playLevel(0, 1, 0).moveLayout.getVisibility());
        // Twenty-five hours since the last tap shows it, so the cut-off lies between one hour and
        // twenty-five.
        PreferenceManager.editor.putLong("candyTime", System.currentTimeMillis() - 25 * 3600000L).commit();
        assertEquals(View.VISIBLE, GameHost.playLevel(0, 1, 0).moveLayout.getVisibility());
    }

    @Test
    public void thePromoIconDragsOpensTheStoreOnATapAndCloses() {
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        RelativeLayout promo = activity.moveLayout;
        assertEquals(View.VISIBLE, promo.getVisibility());
        int[] start = new int[2];
        promo.getLocationInWindow(start);
        // The promo's own strip above its icon, dragged 100 px right and 120 px down.
        float x = start[0] + 4, y = start[1] + 2;
        // The drag runs DOWN, two MOVE events and UP, with each event followed by a short idle.
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_MOVE, x + 50, y + 60);
        touch(activity, MotionEvent.ACTION_MOVE, x + 100, y + 120);
        touch(activity, MotionEvent.ACTION_UP, x + 100, y + 120);
        int[] dropped = new int[2];
        promo.getLocationInWindow(dropped);
        // The promo moves by exactly the finger's total movement of 100 across and 120 down.
        assertArrayEquals(new int[]{start[0] + 100, start[1] + 120}, dropped);
        assertEquals(View.VISIBLE, promo.getVisibility());
        // A drag is not a tap, so no activity starts.
        assertNull(GameHost.nextStarted(activity));
        // The drag stores no "candyTime", so the read falls back to 0.
        assertEquals(0, PreferenceManager.preferences.getLong("candyTime", 0));
        long before = System.currentTimeMillis();
        // A down and an up at the same point count as a tap.
        touch(activity, MotionEvent.ACTION_DOWN, x + 100, y + 120);
        touch(activity, MotionEvent.ACTION_UP, x + 100, y + 120);
        // The tap stores its own time as "candyTime".
        assertTrue(PreferenceManager.preferences.getLong("candyTime", 0) >= before);
        // The tap opens an intent whose data ends with the tonk_ad_package string.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith(activity.getString(R.string.tonk_ad_package)));
        assertEquals(View.GONE, promo.getVisibility());
        // Clearing "candyTime" makes the next level show the promo again, so the close button can
        // be checked.
        PreferenceManager.editor.remove("candyTime").commit();
        activity = GameHost.playLevel(0, 1, 0);
        // The close icon hides the promo.
        activity.closeImage.performClick();
        assertEquals(View.GONE, activity.moveLayout.getVisibility());
    }

    @Test
    public void theCoinsButtonOpensTheStoreAndTheGearTheSettings() {
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        // The coins counter opens CoinsStore.
        activity.coinsLayout.performClick();
        assertEquals(CoinsStore.class.getName(), GameHost.nextStarted(activity));
        // The gear icon opens the settings dialog.
        activity.settingsImage.performClick();
        assertTrue(activity.settingsDialog.dialog.isShowing());
    }
}
