/*
 * Checks the screens between home and a level: the country pager, the chapters list and the levels
 * list. It also covers the results and messages they pass back. Each screen is built through
 * Robolectric with the intent extras its caller sends. The levels screen is also given the static
 * level groups that the chapters screen would already have loaded. Progress is set in the
 * country_N preferences before a screen opens. The stored number is the level a player is on: 15
 * in country_1 marks chapter 1 done, chapter 2 current and chapter 3 locked.
 */
package com.fenvidor.attack.word.swipe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;
import app.audio.LevelUtils;
import app.levels.LevelsAdapter;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import org.json.JSONException;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JourneyTest {

    @Before
    public void setUp() {
        GameHost.start();
    }

    private CountriesJourney journey() {
        CountriesJourney journey = Robolectric.buildActivity(CountriesJourney.class).setup().get();
        GameHost.idle(100);
        return journey;
    }

    private StoryBoardChapters chapters(int country) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryBoardChapters.class).putExtra("position", country);
        StoryBoardChapters chapters = Robolectric.buildActivity(StoryBoardChapters.class, intent).setup().get();
        // The helper waits until the decor view's system UI flags reach 3846, which the
        // interstitial test also checks, before handing the screen over.
        GameHost.waitFor(() -> chapters.getWindow().getDecorView().getSystemUiVisibility() == 3846);
        return chapters;
    }

    /** Opens the levels screen as the chapters screen leaves it: with the level groups loaded. */
    private ActivityController<StoryBoardLevels> levels(int country, String numbers) throws JSONException {
        // The level groups are static and loaded at most once per test JVM, then reused by later
        // tests.
        if (LevelUtils.levelGroups.isEmpty()) {
            LevelUtils.loadLevelGroups(RuntimeEnvironment.getApplication());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryBoardLevels.class)
                .putExtra("countryPosition", country).putExtra("levelNumbers", numbers);
        ActivityController<StoryBoardLevels> controller = Robolectric.buildActivity(StoryBoardLevels.class, intent).setup();
        GameHost.idle(100);
        return controller;
    }

    private static View page(CountriesJourney journey, String name) {
        // The page is found by the country name among the pages the pager has built, and null is
        // returned when none matches.
        for (int i = 0; i < journey.countriesPager.getChildCount(); i++) {
            View page = journey.countriesPager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.txtCountryName)).getText().toString().equals(name)) {
                return page;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so only the first
        // rows are read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void journeyPagesArrowsCoinsBannerAndBack() {
        CountriesJourney journey = journey();
        assertEquals(5, journey.countriesPager.getAdapter().getCount());
        View page = page(journey, "UNITED STATES");
        assertEquals(R.drawable.img_usa, GameHost.drawableId((ImageView) page.findViewById(R.id.imgFlag)));
        // One tap on the right arrow lands on the last page, index 4, and hides that arrow. A
        // second tap stays on page 4.
        journey.rightArrow.performClick();
        assertEquals(4, journey.countriesPager.getCurrentItem());
        assertEquals(View.INVISIBLE, journey.rightArrow.getVisibility());
        journey.rightArrow.performClick();
        assertEquals(4, journey.countriesPager.getCurrentItem());
        // Five taps on the left arrow are enough to reach page 0 from anywhere.
        for (int i = 0; i < 5; i++) {
            journey.leftArrow.performClick();
        }
        assertEquals(0, journey.countriesPager.getCurrentItem());
        assertEquals(View.INVISIBLE, journey.leftArrow.getVisibility());
        assertEquals(View.VISIBLE, journey.rightArrow.getVisibility());
        // The banner container's first child is of the class checked here.
        assertTrue(journey.adContainer.getChildAt(0) instanceof d.e.b.c.a.k);
        journey.coinsLayout.performClick();
        assertEquals(CoinsStore.class.getName(), GameHost.nextStarted(journey));
        journey.findViewById(R.id.imgBack).performClick();
        assertTrue(journey.isFinishing());
    }

    @Test
    public void aCountryPageOpensItsChaptersAndASecondTapWithinASecondIsIgnored() {
        CountriesJourney journey = journey();
        View page = page(journey, "UNITED STATES");
        // UNITED STATES opens chapters with position 3. The repeated tap comes within a second and
        // starts nothing.
        page.performClick();
        Intent opened = shadowOf(journey).getNextStartedActivity();
        assertEquals(StoryBoardChapters.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("position", -1));
        page.performClick();
        assertNull(shadowOf(journey).getNextStartedActivity());
    }

    @Test
    public void backFromChaptersOffersTheRatingUnlessRated() throws Exception {
        CountriesJourney journey = journey();
        page(journey, "UNITED STATES").performClick();
        // The ForResult form keeps the request, so the result can be delivered back to the journey
        // screen.
        Intent opened = shadowOf(journey).getNextStartedActivityForResult().intent;
        StoryBoardChapters chapters = chapters(3);
        chapters.backButton.performClick();
        // Going back from chapters sets result code 1111. Delivering that code to the journey
        // shows the rating dialog, but not once isRated is stored.
        assertEquals(1111, shadowOf(chapters).getResultCode());
        shadowOf(journey).receiveResult(opened, 1111, null);
        assertTrue(journey.ratingDialog.dialog.isShowing());
        journey.ratingDialog.noThanksButton.performClick();
        assertFalse(journey.ratingDialog.dialog.isShowing());
        PreferenceManager.editor.putBoolean("isRated", true).commit();
        shadowOf(journey).receiveResult(opened, 1111, null);
        assertFalse(journey.ratingDialog.dialog.isShowing());
    }

    @Test
    public void chaptersShowDoneCurrentAndLockedAndOpenTheirLevels() throws Exception {
        PreferenceManager.editor.putInt("country_1", 15).commit();
        StoryBoardChapters chapters = chapters(1);
        GameHost.idle(500);
        assertEquals("Russia", ((TextView) chapters.findViewById(R.id.txtCountryName)).getText().toString());
        int[] marks = {R.drawable.img_done, R.drawable.arrow_next, R.drawable.img_lock};
        for (int i = 0; i < 3; i++) {
            View item = row(chapters.chaptersRecycler, i);
            assertEquals("CHAPTER " + (i + 1), ((TextView) item.findViewById(R.id.txtChapterNumber)).getText().toString());
            // Chapter i covers levels i*10+1 to i*10+10, so the labels read 1-10, 11-20 and 21-30.
            assertEquals((i * 10 + 1) + "-" + (i * 10 + 10), ((TextView) item.findViewById(R.id.txtLevels)).getText().toString());
            assertEquals(marks[i], GameHost.drawableId((ImageView) item.findViewById(R.id.imgLockReward)));
            // Only the done and current chapters accept taps.
            assertEquals(i < 2, item.findViewById(R.id.chapterItemLayout).isEnabled());
        }
        row(chapters.chaptersRecycler, 1).findViewById(R.id.chapterItemLayout).performClick();
        Intent opened = shadowOf(chapters).getNextStartedActivityForResult().intent;
        assertEquals(StoryBoardLevels.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("countryPosition", -1));
        // The chapter's level range is passed on as text for the levels screen to read.
        assertEquals("11-20", opened.getStringExtra("levelNumbers"));
    }

    @Test
    public void theChaptersInterstitialShowsOnOpenAndWhenTheLevelsReturn() throws Exception {
        StoryBoardChapters chapters = chapters(0);
        View decor = chapters.getWindow().getDecorView();
        assertEquals(3846, decor.getSystemUiVisibility());
        Object shownAd = InterstitialAdManager.instance.interstitialAd;
        // The flags are cleared so that only a fresh change back to 3846 after the levels screen
        // returns can satisfy the wait.
        decor.setSystemUiVisibility(0);
        row(chapters.chaptersRecycler, 0).findViewById(R.id.chapterItemLayout).performClick();
        Intent opened = shadowOf(chapters).getNextStartedActivityForResult().intent;
        shadowOf(chapters).receiveResult(opened, Activity.RESULT_OK, null);
        assertTrue(GameHost.waitFor(() -> decor.getSystemUiVisibility() == 3846));
        // A new interstitial object has replaced the one present when the chapters screen opened.
        assertNotSame(shownAd, InterstitialAdManager.instance.interstitialAd);
    }

    @Test
    public void theUnlockMessageFromTheGameShowsOnTheChapters() throws Exception {
        chapters(0);
        Message message = new Message();
        // what 1001 with arg1 3 makes the chapters screen show the unlock message for chapter 3.
        // The handler is the one set when chapters(0) opened.
        message.what = 1001;
        message.arg1 = 3;
        StoryBoardChapters.handler.sendMessage(message);
        GameHost.idle(50);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage);
        assertEquals("Chapter 3 is unlocked for you now.", text.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void levelsShowTheChapterWithMarksAndOpenExactlyThatLevel() throws JSONException {
        // With country_0 at 12, levels 11, 12 and 13 are done, current and locked.
        PreferenceManager.editor.putInt("country_0", 12).commit();
        StoryBoardLevels levels = levels(0, "11-20").get();
        RecyclerView list = levels.findViewById(R.id.levelsRecycler);
        assertEquals(10, list.getAdapter().getItemCount());
        int[] marks = {R.drawable.img_done, R.drawable.arrow_next, R.drawable.img_lock};
        for (int i = 0; i < 3; i++) {
            View item = row(list, i);
            // Row i shows the "h" field of entry 10 + i in the country's level group, because the
            // range starts at 11.
            assertEquals(LevelUtils.levelGroups.get(0).get(10 + i).getString("h"),
                    ((TextView) item.findViewById(R.id.txtLevelName)).getText().toString());
            assertEquals(marks[i], GameHost.drawableId((ImageView) item.findViewById(R.id.imgLockReward)));
            assertEquals(i < 2, item.findViewById(R.id.levelsItemLayout).isEnabled());
        }
        View badge = row(list, 0).findViewById(R.id.imgLevelRank);
        Bitmap drawn = Bitmap.createBitmap(badge.getWidth(), badge.getHeight(), Bitmap.Config.ARGB_8888);
        badge.draw(new Canvas(drawn));
        // Native graphics make the badge draw real pixels. A non-transparent centre pixel shows a
        // rank badge on the done level.
        assertNotEquals(0, Color.alpha(drawn.getPixel(badge.getWidth() / 2, badge.getHeight() / 2)));
        row(list, 0).findViewById(R.id.levelsItemLayout).performClick();
        Intent opened = shadowOf(levels).getNextStartedActivityForResult().intent;
        MainActivity game = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        // The first row opens level 11 of country 0, which the game titles India.
        assertEquals(11, game.currentLevel);
        assertEquals("India : LEVEL 11", game.levelInfoText.getText().toString());
        // Back from the levels screen returns RESULT_OK and finishes the screen.
        levels.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(levels).getResultCode());
        assertTrue(levels.isFinishing());
    }

    @Test
    public void levelLocksRefreshOnResume() throws JSONException {
        ActivityController<StoryBoardLevels> controller = levels(0, "1-10");
        RecyclerView list = controller.get().findViewById(R.id.levelsRecycler);
        assertEquals(R.drawable.arrow_next, GameHost.drawableId((ImageView) row(list, 0).findViewById(R.id.imgLockReward)));
        // Progress changed while the screen is open shows only after a pause and resume.
        PreferenceManager.editor.putInt("country_0", 2).commit();
        controller.pause().resume();
        GameHost.idle(100);
        assertEquals(R.drawable.img_done, GameHost.drawableId((ImageView) row(list, 0).findViewById(R.id.imgLockReward)));
        assertEquals(R.drawable.arrow_next, GameHost.drawableId((ImageView) row(list, 1).findViewById(R.id.imgLockReward)));
    }

    @Test
    public void theTapGuardLetsOneTapASecondThrough() throws JSONException {
        StoryBoardLevels levels = levels(0, "1-10").get();
        View item = row((RecyclerView) levels.findViewById(R.id.levelsRecycler), 0).findViewById(R.id.levelsItemLayout);
        item.performClick();
        item.performClick();
        assertEquals(MainActivity.class.getName(), GameHost.nextStarted(levels));
        // The second tap came within the guard's second, so nothing more was started.
        assertNull(GameHost.nextStarted(levels));
        LevelsAdapter adapter = levels.levelsAdapter;
        // lastTapTime is moved a second back, so the next tap passes the guard without any real
        // wait.
        adapter.lastTapTime -= 1000;
        item.performClick();
        assertEquals(MainActivity.class.getName(), GameHost.nextStarted(levels));
    }
}
