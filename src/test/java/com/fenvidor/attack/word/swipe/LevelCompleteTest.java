/*
 * Robolectric tests of what follows the last word of a level in MainActivity: the win sound and
 * popup, coins and saved country progress, the interstitial and native ads, and the two next-level
 * buttons. Each test seeds country 0's saved furthest level with progress, then calls win, which
 * narrows the word list to CAT and swipes it. The delayed steps are driven by idling the looper
 * for set times, so the assertions are tied to elapsed idle time: the popup checks come after the
 * 1200 ms in win plus 3500 ms more.
 */
package com.fenvidor.attack.word.swipe;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ads.InterstitialAdManager;
import app.ui.callbacks.NativeAdLoadListener;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import d.e.b.c.f.a.qz;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics: the confetti draws on one Canvas kept for the whole run, as in the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelCompleteTest {

    @Before
    public void setUp() {
        GameHost.start();
    }

    private static void progress(int level) {
        // The saved furthest level for country 0, committed before win builds the activity, so the
        // level end compares against it.
        PreferenceManager.editor.putInt("country_0", level).commit();
    }

    /** Plays level minLevel + position of India down to its last word, CAT, and finds it. */
    private static MainActivity win(int minLevel, int position) {
        MainActivity activity = GameHost.playLevel(0, minLevel, position);
        // With CAT as the only word left, finding it means finding the last word, and that is what
        // ends the level.
        activity.gameEngine.allWords.clear();
        activity.gameEngine.allWords.add("CAT");
        GameHost.layRows(activity, "CAT");
        // The path along row 0, columns 0 to 2, spells CAT only if layRows put the word across the
        // first row.
        GameHost.swipe(activity, new int[][]{{0, 0}, {0, 1}, {0, 2}});
        GameHost.idle(1200);
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void theLastWordEndsTheLevelWithTheCongratulations() {
        MainActivity activity = win(1, 0);
        assertTrue(shadowOf(activity.soundManager.shortSoundPool).wasResourcePlayed(R.raw.game_win));
        GameHost.idle(3500);
        assertEquals(View.VISIBLE, activity.mainPopupLayout.getVisibility());
        assertEquals("LEVEL 1", text(activity.winLevelText));
        assertEquals("CHAPTER 1", text(activity.winChapterText));
        assertEquals("India", text(activity.winCountryText));
        assertEquals("Pets", text(activity.winWordsHeaderText));
        assertEquals("1/10", text(activity.levelProgressText));
        assertEquals(PreferenceManager.getScaledHeight(43), activity.progressFilledImage.getLayoutParams().width);
        assertEquals(0, activity.wordsHintLayout.getChildCount());
        // Worked case: no saved progress and level 1 won give one coin and a country state of 2,
        // the level after the one won.
        assertEquals(1, PreferenceManager.getCoins());
        assertEquals(2, PreferenceManager.getCountryState(0));
        // Empty because level 1 is not a chapter's tenth level; compare FINISH in the tenth-level
        // test.
        assertEquals("", text(activity.nextLevelFinishText));
        GameHost.idle(1200);
        assertNotNull(activity.nativeAd);
        assertNotNull(activity.congratulationsLayout.getChildAt(0).getAnimation());
    }

    @Test
    public void theLevelEndInterstitialShowsOnLevelsDivisibleByThree() throws Exception {
        Object ad = InterstitialAdManager.instance.interstitialAd;
        win(1, 1);
        GameHost.idle(3700);
        assertSame(ad, InterstitialAdManager.instance.interstitialAd);
        MainActivity third = win(1, 2);
        // Cleared to 0 so that the flags waited for below must be set again after the third win
        // and cannot be left over from setup.
        third.getWindow().getDecorView().setSystemUiVisibility(0);
        GameHost.idle(3500);
        assertTrue(GameHost.waitFor(() -> third.getWindow().getDecorView().getSystemUiVisibility() == 3846));
        // After level 3 the interstitial object differs, while after level 2 it did not.
        assertNotSame(ad, InterstitialAdManager.instance.interstitialAd);
    }

    @Test
    public void progressIsSavedOnlyForTheFurthestLevelWithinTheCountry() {
        progress(5);
        // Replaying level 1 with 5 saved leaves 5, not 2, but still credits the level coin.
        win(1, 0);
        GameHost.idle(3500);
        assertEquals(5, PreferenceManager.getCountryState(0));
        assertEquals(1, PreferenceManager.getCoins());
        progress(800);
        // 791 + 9 is level 800; with 800 saved, the state stays 800 and does not become 801.
        win(791, 9);
        GameHost.idle(3500);
        assertEquals(800, PreferenceManager.getCountryState(0));
    }

    @Test
    public void aChaptersTenthLevelWonFirstSaysFinishAndFliesFiveCoins() {
        progress(10);
        MainActivity activity = win(1, 9);
        GameHost.idle(3500);
        assertEquals("FINISH", text(activity.nextLevelFinishText));
        assertEquals(11, PreferenceManager.getCountryState(0));
        GameHost.idle(3000);
        // One level coin plus five flown coins gives 6, checked after the extra 3000 ms.
        assertEquals(6, PreferenceManager.getCoins());
        assertEquals("6", text(activity.coinsText));
    }

    @Test
    public void aReplayedTenthLevelCreditsOnlyTheLevelCoin() {
        progress(25);
        win(1, 9);
        // 6500 ms equals the 3500 plus 3000 after which a first-time win showed 6 coins, so the
        // missing bonus is not a timing gap.
        GameHost.idle(6500);
        assertEquals(1, PreferenceManager.getCoins());
    }

    @Test
    public void nextStartsTheFollowingLevelInPlace() {
        MainActivity activity = win(1, 0);
        GameHost.idle(3500);
        // nextLevelText reuses this activity: the level number and level info change at once, and
        // the new level's heading and words are checked 4100 ms later.
        activity.nextLevelText.performClick();
        assertEquals(2, activity.currentLevel);
        assertEquals(View.GONE, activity.mainPopupLayout.getVisibility());
        assertEquals("India : LEVEL 2", text(activity.levelInfoText));
        GameHost.idle(4100);
        assertEquals("Weather", text(activity.headingText));
        assertTrue(activity.gameEngine.allWords.contains("RAIN"));
        activity.gameEngine.allWords.clear();
        activity.gameEngine.allWords.add("CAT");
        GameHost.layRows(activity, "CAT");
        GameHost.swipe(activity, new int[][]{{0, 0}, {0, 1}, {0, 2}});
        GameHost.idle(4700);
        activity.nextLevelButton.performClick();
        assertEquals(3, activity.currentLevel);
        assertEquals("India : LEVEL 3", text(activity.levelInfoText));
    }

    @Test
    public void nextAfterANewlyWonChapterReturnsToTheChaptersWithTheUnlockMessage() throws Exception {
        Intent chaptersIntent = new Intent(RuntimeEnvironment.getApplication(), StoryBoardChapters.class);
        // A chapters screen is set up before the win, and the unlock message is later read from
        // the latest dialog after MainActivity finishes.
        Robolectric.buildActivity(StoryBoardChapters.class, chaptersIntent).setup();
        progress(10);
        MainActivity activity = win(1, 9);
        GameHost.idle(3500);
        activity.nextLevelText.performClick();
        assertEquals(StoryBoardChapters.class.getName(), GameHost.nextStarted(activity));
        assertTrue(activity.isFinishing());
        GameHost.idle(50);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage);
        assertEquals("Chapter 2 is unlocked for you now.", text(message));
    }

    @Test
    public void nextOpensTheCountrysLastLevelAndFinishesPastIt() {
        progress(800);
        // 791 + 8 is level 799, the second to last; next opens level 800 in the same activity.
        MainActivity secondToLast = win(791, 8);
        GameHost.idle(3500);
        secondToLast.nextLevelText.performClick();
        assertFalse(secondToLast.isFinishing());
        assertEquals("India : LEVEL 800", text(secondToLast.levelInfoText));
        MainActivity activity = win(791, 9);
        GameHost.idle(3500);
        activity.nextLevelText.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNewestNativeAdIsKeptAndTheOthersReleased() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, GameHost.levelIntent(0, 1, 0)).setup();
        MainActivity activity = controller.get();
        NativeAdLoadListener listener = new NativeAdLoadListener(activity);
        qz first = new qz();
        qz second = new qz();
        // After first and then second are passed in, first is released and the activity holds
        // second; destroying the activity through the controller releases second as well.
        listener.a(first);
        listener.a(second);
        assertTrue(first.a.released);
        assertFalse(second.a.released);
        assertSame(second, activity.nativeAd);
        controller.destroy();
        assertTrue(second.a.released);
    }
}
