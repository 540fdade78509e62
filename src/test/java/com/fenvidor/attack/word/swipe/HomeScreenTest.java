/*
 * Checks the home screen: the coin count, the buttons, the app-open ad, the daily gift popup and
 * the settings dialog. Each test starts from GameHost.start and either opens the screen with
 * open() or drives its lifecycle through an ActivityController. Timers are checked by moving the
 * looper with GameHost.idle. Dialog state and stored values are read back through ShadowDialog and
 * PreferenceManager.
 */
package com.fenvidor.attack.word.swipe;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.popup.DailyGiftPopup;
import app.popup.SettingsDialog;
import com.fenvidor.attack.word.swipe.advertise.AppOpenManager;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() {
        GameHost.start();
    }

    private HomeScreen open() {
        // The 100 ms idle lets startup work posted during setup run before the test looks at the
        // screen.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        GameHost.idle(100);
        return home;
    }

    private static View giftView(Dialog dialog, String name) {
        // Ids are looked up by name at run time. An unknown name gives id 0, findViewById then
        // returns null, and the caller fails.
        return dialog.findViewById(dialog.getContext().getResources().getIdentifier(name, "id", dialog.getContext().getPackageName()));
    }

    @Test
    public void startShowsTheStoredCoins() {
        PreferenceManager.addCoins(1234);
        // 1234 coins are shown with a thousands separator.
        assertEquals("1,234", open().userCoinsText.getText().toString());
    }

    @Test
    public void coinsRefreshOnResumeAndTheButtonsOpenTheirScreens() {
        // The controller is kept so the coins, added after setup, can reach the label only through
        // the pause and resume cycle.
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        HomeScreen home = controller.get();
        PreferenceManager.addCoins(7);
        controller.pause().resume();
        assertEquals("7", home.userCoinsText.getText().toString());
        home.coinsLayout.performClick();
        // Each nextStarted call takes one intent off the queue, so the two checks see the two
        // clicks' screens in order.
        assertEquals(CoinsStore.class.getName(), GameHost.nextStarted(home));
        home.playText.performClick();
        assertEquals(CountriesJourney.class.getName(), GameHost.nextStarted(home));
    }

    @Test
    public void theAppOpenAdShowsWhenTheHomeScreenComesBackAndNotBetweenScreens() {
        AppOpenManager manager = ((GameApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        // The ad object is held so later checks can compare identity, not equality.
        d.e.b.c.a.b0.a_2 ad = manager.appOpenAd;
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        GameHost.idle(100);
        // The first start leaves the ad object as it was.
        assertSame(ad, manager.appOpenAd);
        // A full background and foreground cycle ends with no ad showing and a new ad object in
        // place of the old one.
        controller.pause().stop().restart().resume();
        GameHost.idle(100);
        assertFalse(AppOpenManager.isAdShowing);
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
        ad = manager.appOpenAd;
        // Moving on to the journey screen and stopping the home screen leaves the ad object
        // unchanged.
        controller.get().playText.performClick();
        Robolectric.buildActivity(CountriesJourney.class, shadowOf(controller.get()).getNextStartedActivity()).setup();
        controller.pause().stop();
        GameHost.idle(100);
        assertSame(ad, manager.appOpenAd);
    }

    @Test
    public void dailyGiftIsOfferedOnTheFirstRunAfterThreeSeconds() {
        open();
        // The popup is not shown at 2.8 s and is shown at 3 s, with its window set to the stored
        // screen width.
        GameHost.idle(2800);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        GameHost.idle(200);
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        assertEquals(PreferenceManager.screenWidth, gift.getWindow().getAttributes().width);
        assertEquals(View.VISIBLE, giftView(gift, "giftsLayout2").getVisibility());
    }

    @Test
    public void dailyGiftWaitsAWholeDay() {
        long hour = 3600000L;
        // A last collection 23 hours ago offers nothing. After 25 hours, a freshly opened home
        // screen offers the gift.
        PreferenceManager.editor.putLong("lastDbCollectionDate", System.currentTimeMillis() - 23 * hour).commit();
        open();
        GameHost.idle(3100);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        PreferenceManager.editor.putLong("lastDbCollectionDate", System.currentTimeMillis() - 25 * hour).commit();
        open();
        GameHost.idle(3100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTappedGiftOpensAndClaimStoresTheRewardAndCloses() {
        HomeScreen home = open();
        GameHost.idle(3100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping gift 1 hides the other two, and after 4 s the claim button and rays appear.
        giftView(dialog, "giftsLayout1").performClick();
        assertEquals(View.INVISIBLE, giftView(dialog, "giftsLayout0").getVisibility());
        assertEquals(View.INVISIBLE, giftView(dialog, "giftsLayout2").getVisibility());
        GameHost.idle(4000);
        TextView claim = dialog.findViewById(R.id.txtClaim);
        assertEquals(View.VISIBLE, claim.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imgRays).getVisibility());
        String bonus = ((TextView) dialog.findViewById(R.id.txtBonusInfo)).getText().toString();
        long before = System.currentTimeMillis();
        claim.performClick();
        // The bonus text begins with the amount and ends with its kind, so "50 COINS" gives 50.
        int amount = Integer.parseInt(bonus.split(" ")[0]);
        if (bonus.endsWith("COINS")) {
            assertEquals(amount, PreferenceManager.getCoins());
            assertEquals("" + amount, home.userCoinsText.getText().toString());
        } else {
            assertEquals(1, bonus.endsWith("HINT") ? PreferenceManager.getHintCounts() : PreferenceManager.getShuffleCounts());
        }
        // Claiming stores the collection time, which is at least the time taken just before the
        // click.
        assertTrue(PreferenceManager.preferences.getLong("lastDbCollectionDate", 0) >= before);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.check).getVisibility());
        GameHost.idle(1600);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void claimStoresEachKindOfReward() {
        HomeScreen home = open();
        // Each pair is {rewardType, rewardAmount}. Type 0 carries 9 coins, and types 1 and 2 carry
        // one each, which the asserts expect as one hint and one shuffle.
        int[][] kinds = {{0, 9}, {1, 1}, {2, 1}};
        for (int[] kind : kinds) {
            DailyGiftPopup popup = new DailyGiftPopup(home);
            // home is set as the callback so the claim can refresh home's coin label.
            popup.callback = home;
            popup.rewardType = kind[0];
            popup.rewardAmount = kind[1];
            popup.claimText.performClick();
        }
        assertEquals(9, PreferenceManager.getCoins());
        assertEquals("9", home.userCoinsText.getText().toString());
        assertEquals(1, PreferenceManager.getHintCounts());
        assertEquals(1, PreferenceManager.getShuffleCounts());
    }

    @Test
    public void gearOpensSettingsShowingTheStoredState() {
        // Music is stored as off before the screen opens, so the dialog must show music off and
        // sound still on.
        PreferenceManager.editor.putBoolean("isMusic", false).commit();
        HomeScreen home = open();
        home.settingsButton.performClick();
        SettingsDialog settings = home.settingsDialog;
        assertTrue(settings.dialog.isShowing());
        assertEquals(R.drawable.icn_music_off, GameHost.drawableId(settings.musicIcon));
        assertEquals(R.drawable.icn_sound_on, GameHost.drawableId(settings.soundIcon));
        settings.closeIcon.performClick();
        assertFalse(settings.dialog.isShowing());
    }

    @Test
    public void musicAndSoundToggleBothWays() {
        SettingsDialog settings = open().settingsDialog;
        // A non-zero stream id lets the test see that turning music off sets it to 0.
        settings.sounds.currentStreamId = 5;
        settings.musicIcon.performClick();
        assertFalse(PreferenceManager.isMusicEnabled());
        assertEquals(0, settings.sounds.currentStreamId);
        assertEquals(R.drawable.icn_music_off, GameHost.drawableId(settings.musicIcon));
        settings.musicIcon.performClick();
        assertTrue(PreferenceManager.isMusicEnabled());
        assertEquals(R.drawable.icn_music_on, GameHost.drawableId(settings.musicIcon));
        settings.soundIcon.performClick();
        assertFalse(PreferenceManager.isSoundEnabled());
        assertEquals(R.drawable.icn_sound_off, GameHost.drawableId(settings.soundIcon));
        settings.soundIcon.performClick();
        assertTrue(PreferenceManager.isSoundEnabled());
    }

    @Test
    public void shareSendsTheAppAndRateOpensTheStoreOnce() {
        HomeScreen home = open();
        SettingsDialog settings = home.settingsDialog;
        // Share sends plain text that contains the app's name.
        settings.shareButton.performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.app_name)));
        // Rate marks the app as rated and opens the store page. The next show() then hides the
        // rate button.
        settings.rateButton.performClick();
        assertTrue(PreferenceManager.preferences.getBoolean("isRated", false));
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        settings.show();
        assertEquals(View.GONE, settings.rateButton.getVisibility());
    }

    @Test
    public void rateOpensTheWebPageWhenNoMarketAppAnswers() {
        HomeScreen home = open();
        String web = "http://play.google.com/store/apps/details?id=" + home.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web address resolves to an activity here.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that resolves to no activity throws. The
        // store intent therefore fails and rating falls back to the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.settingsDialog.rateButton.performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }
}
