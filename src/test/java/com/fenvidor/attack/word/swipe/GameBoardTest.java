/*
 * Checks the game screen on level 1 of the first country. Each test opens a level through
 * GameHost, lays a known board with layRows, and then plays it. Some tests send real swipes;
 * others call the activity's selection and removal code directly. The assertions read the
 * activity's own fields: board cells, word lists, panel frames and the gift meter. They also read
 * the sound pool's shadow. GameHost.idle moves the main looper's clock so timed animations finish,
 * and setUp must call GameHost.start before any activity is built.
 */
package com.fenvidor.attack.word.swipe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.model.Session;
import app.ui.callbacks.WordRemover;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Level 1 of India is "Pets": CAT, DOG and FISH; "hat" is one of its extra words. */
@RunWith(RobolectricTestRunner.class)
public class GameBoardTest {

    @Before
    public void setUp() {
        GameHost.start();
    }

    /**
     * Reads Robolectric's record of resources played on the short-sound pool, so it tells whether
     * the sound was ever started during the test, not whether it is playing now.
     */
    private static boolean played(MainActivity activity, int sound) {
        return shadowOf(activity.soundManager.shortSoundPool).wasResourcePlayed(sound);
    }

    /**
     * Builds a snapshot of the fixed 9 x 8 board out of new Session objects, so later writes to
     * activity.board cells leave the snapshot as it stood before removal.
     */
    private static Session[][] copy(MainActivity activity) {
        Session[][] copy = new Session[9][8];
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 8; j++) {
                Session cell = activity.board[i][j];
                copy[i][j] = new Session(cell.uuid, cell.position, cell.letter, cell.enabled);
            }
        }
        return copy;
    }

    private static void swipeRow(MainActivity activity, int from, int to) {
        // Covers row 0 from column from to column to, inclusive, in either direction. For example,
        // from 1 to 3 gives {0,1},{0,2},{0,3}, and from 2 to 0 gives columns 2, 1, 0.
        int[][] cells = new int[Math.abs(to - from) + 1][];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new int[]{0, from + (to > from ? i : -i)};
        }
        GameHost.swipe(activity, cells);
        // The 250 ms lets the word check that follows the finger's lift run before the caller
        // asserts.
        GameHost.idle(250);
    }

    @Test
    public void aLevelStartsWithItsIntroThenTheBoardAndTheSortedPanel() {
        // Country 0, minLevel 1 and position 0 open level 1. After 100 ms the intro is still
        // running: the rope heading is shown and touch is off.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, GameHost.levelIntent(0, 1, 0)).setup().get();
        GameHost.idle(100);
        assertEquals("India : LEVEL 1", activity.levelInfoText.getText().toString());
        assertEquals("Pets", activity.animatedHeadingText.getText().toString());
        assertEquals(View.VISIBLE, activity.headingRopeLayout.getVisibility());
        assertEquals(View.GONE, activity.headingText.getVisibility());
        assertFalse(activity.touchEnabled);
        // After 4 s the intro has ended, the plain heading and the shuffle button are shown, and
        // touches are accepted.
        GameHost.idle(4000);
        assertEquals(View.GONE, activity.headingRopeLayout.getVisibility());
        assertEquals("Pets", activity.headingText.getText().toString());
        assertEquals(View.VISIBLE, activity.shuffleFrame.getVisibility());
        assertTrue(activity.touchEnabled);
        List<String> words = new ArrayList<>();
        // Each panel frame is tagged with its word. Child 0 holds one view per letter, and child 1
        // is visible only when placedWords contains that word.
        for (FrameLayout frame : GameHost.panel(activity)) {
            String word = frame.getTag().toString();
            words.add(word);
            assertEquals(word.length(), ((LinearLayout) frame.getChildAt(0)).getChildCount());
            boolean formable = activity.gameEngine.placedWords.contains(word);
            assertEquals(formable ? View.VISIBLE : View.GONE, frame.getChildAt(1).getVisibility());
        }
        assertEquals(Arrays.asList("CAT", "DOG", "FISH"), words);
        assertFalse(activity.gameEngine.placedWords.isEmpty());
    }

    @Test
    public void swipingSelectsAStraightRunAndAFoundWordLeavesTheBoard() {
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        // Row 0 holds CATFISH in columns 0–6, and row 1 holds a single D in column 1.
        GameHost.layRows(activity, "CATFISH", ".D");
        GameHost.swipe(activity, new int[][]{{0, 0}, {0, 1}, {0, 2}});
        assertEquals("CAT", activity.currentWordText.getText().toString());
        // 250 ms after the lift the removal is under way and touch stays off until it ends, 800 ms
        // later.
        GameHost.idle(250);
        assertFalse(activity.touchEnabled);
        GameHost.idle(800);
        LinearLayout letters = (LinearLayout) GameHost.panel(activity).get(0).getChildAt(0);
        // The found word's panel slots now show its letters, so the third slot of CAT reads T.
        assertEquals("T", ((TextView) letters.getChildAt(2)).getText().toString());
        // D has dropped into column 1, FISH has moved from columns 3–6 to 2–5, and column 0 is
        // empty.
        assertEquals(".DFISH..", GameHost.bottomRow(activity));
        assertEquals(Arrays.asList("DOG", "FISH"), activity.gameEngine.allWords);
        assertEquals(View.VISIBLE, activity.complementImage.getVisibility());
        assertTrue(activity.touchEnabled);
        GameHost.idle(2000);
        assertEquals(View.GONE, activity.complementImage.getVisibility());
    }

    @Test
    public void aSelectionStaysStraightAndContiguous() {
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        GameHost.layRows(activity, "CATS", "DOG");
        // The tap on (1,1) leaves the row and the tap on (0,3) skips column 2, so both are ignored
        // and the word stays CA. The later tap on (0,2) continues the run.
        activity.selectTile(activity.tiles[0][0]);
        activity.selectTile(activity.tiles[0][1]);
        activity.selectTile(activity.tiles[1][1]);
        activity.selectTile(activity.tiles[0][3]);
        assertEquals("CA", activity.currentWord.toString());
        activity.selectTile(activity.tiles[0][2]);
        assertEquals("CAT", activity.currentWordText.getText().toString());
        // The selection is reset by hand so the second check starts from nothing.
        activity.selectedTiles.clear();
        activity.currentWord.setLength(0);
        // D sits at (1,0) and C below it at (0,0), so the run goes down one column; (0,1) is off
        // that column and is ignored, leaving DC.
        activity.selectTile(activity.tiles[1][0]);
        activity.selectTile(activity.tiles[0][0]);
        activity.selectTile(activity.tiles[0][1]);
        assertEquals("DC", activity.currentWord.toString());
    }

    @Test
    public void removedLettersLetTheLettersAboveFallAndTheColumnsCloseUp() {
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        GameHost.layRows(activity, "CATFISH", ".D");
        activity.isHorizontal = true;
        activity.currentWord.append("CAT");
        // run() is called on this thread, and the asserts check the board straight after it
        // returns. The snapshot passed in is the board before removal.
        new WordRemover(activity, 0, 2, 0, 0, copy(activity)).run();
        assertEquals(".DFISH..", GameHost.bottomRow(activity));
        // D's old cell in row 1 is empty after the fall.
        assertFalse(activity.board[1][1].enabled);

        // One column, bottom first: X, D, O, G, Y. Removing DOG from rows 1–3 lets Y fall onto X.
        GameHost.layRows(activity, "X", "D", "O", "G", "Y");
        // The word list is replaced so only DOG and XY remain, and the removal can be seen taking
        // DOG out.
        activity.gameEngine.allWords.clear();
        activity.gameEngine.allWords.addAll(Arrays.asList("DOG", "XY"));
        activity.isHorizontal = false;
        activity.currentWord.append("DOG");
        new WordRemover(activity, 0, 0, 1, 3, copy(activity)).run();
        assertEquals('X', activity.board[0][0].letter);
        assertEquals('Y', activity.board[1][0].letter);
        assertFalse(activity.board[2][0].enabled);
        assertEquals(Arrays.asList("XY"), activity.gameEngine.allWords);
    }

    @Test
    public void theBoardIsLaidAgainWhenNoRemainingWordCanBeFormed() {
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        // Without FISH the words left are CAT and DOG. Once CAT is swiped, the row DGO holds no
        // straight DOG, so the board has to be laid again.
        activity.gameEngine.allWords.remove("FISH");
        GameHost.layRows(activity, "CATDGO");
        swipeRow(activity, 0, 2);
        GameHost.idle(800);
        assertTrue(played(activity, R.raw.auto_shuffle));
        // After the new board is laid, the remaining word can be found on it, and only three tiles
        // stand.
        assertTrue(activity.gameEngine.countWordHits(activity.board) > 0);
        int tiles = 0;
        for (Session[] row : activity.board) {
            for (Session cell : row) {
                tiles += cell.enabled ? 1 : 0;
            }
        }
        assertEquals(3, tiles);
    }

    @Test
    public void extraWordsFillTheGiftMeterOnce() {
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        // HAT is one of the level's extra words and Q is filler. One extra word moves the meter to
        // 4.
        GameHost.layRows(activity, "HATQ");
        swipeRow(activity, 0, 2);
        assertEquals(Arrays.asList("hat"), activity.extraWords);
        assertEquals(4f, activity.giftsProgress.getProgress(), 0f);
        assertTrue(played(activity, R.raw.word_extra));
        // The same swipe again finds the word already taken. The run A-T-Q over columns 1–3 is no
        // word at all, so the list stays at one.
        swipeRow(activity, 0, 2);
        assertEquals(1, activity.extraWords.size());
        assertTrue(played(activity, R.raw.word_already));
        swipeRow(activity, 1, 3);
        assertEquals(1, activity.extraWords.size());
        assertTrue(played(activity, R.raw.word_invalid));
        // Tapping the meter opens the extra-words list with its single entry, and the close text
        // hides it again.
        activity.giftsProgress.performClick();
        assertEquals(View.VISIBLE, activity.extraWordsListLayout.getVisibility());
        assertEquals(1, activity.extraWordsRecycler.getAdapter().getItemCount());
        activity.closeText.performClick();
        assertEquals(View.GONE, activity.extraWordsListLayout.getVisibility());
    }

    @Test
    public void theTwentyFifthExtraWordCreditsFiveCoins() {
        MainActivity activity = GameHost.playLevel(0, 1, 0);
        // Twenty-four made-up entries leave HAT as the 25th extra word. That empties the meter
        // back to 0, and 2.5 s later five coins are stored and shown.
        for (int i = 0; i < 24; i++) {
            activity.extraWords.add("word" + i);
        }
        GameHost.layRows(activity, "HAT");
        swipeRow(activity, 0, 2);
        assertEquals(0f, activity.giftsProgress.getProgress(), 0f);
        GameHost.idle(2500);
        assertEquals(5, PreferenceManager.getCoins());
        assertEquals("5", activity.coinsText.getText().toString());
    }
}
