/*
 * Runs the home screen. It stores the display size in PreferenceManager, animates the play button
 * with a damped bounce and loads level groups. It schedules a data-collection check after three
 * seconds, sets the ad request configuration, preloads an interstitial and starts HomeAdWaitRunner
 * on a new thread. Clicks on play, settings and the coin counter open CountriesJourney, the
 * settings dialog and CoinsStore. The public paused flag follows onPause and onResume, and
 * onDestroy releases the sound pool held by SoundManager.
 */
package com.fenvidor.attack.word.swipe;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.callbacks.DataCollectionCheckTask;
import app.ui.callbacks.HomeAdWaitRunner;
import app.ads.InterstitialAdManager;
import app.audio.LevelUtils;
import app.audio.SoundManager;
import app.popup.DailyGiftPopup;
import app.popup.SettingsDialog;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;
import com.google.android.gms.common.internal.Preconditions;

import d.e.b.c.a.q;
import d.e.b.c.f.a.zt;
import ui.effects.ViewEffects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class HomeScreen extends Activity implements View.OnClickListener, DailyGiftPopup.DailyGiftCallback {

  public RelativeLayout coinsLayout, headerLayout;
  public TextView playText;
  public TextView userCoinsText;
  public ImageView settingsButton;
  public InterstitialAdManager adHelper;
  public SoundManager soundManager;

  /**
   * Damped-oscillation easing: getInterpolation returns 1 - exp(-t/amplitude) * cos(frequency *
   * t), which is 0 at t = 0 and settles on 1. With amplitude 0.1 and frequency 15, t = 0.2 gives 1
   * + exp(-2) * 0.99, about 1.13, an overshoot. At t = 1 the result is about 1, since exp(-10) is
   * tiny.
   */
  public class BounceInterpolator2 implements Interpolator {
    public double amplitude = 1;
    public double frequency = 10;

    public BounceInterpolator2(double amplitude, double frequency) {
      this.amplitude = amplitude;
      this.frequency = frequency;
    }

    public float getInterpolation(float time) {
      return (float) (-1 * Math.pow(Math.E, -time / amplitude) *
              Math.cos(frequency * time) + 1);
    }
  }

  public boolean paused = false;
  public SettingsDialog settingsDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // From Android 8.0 (API 26) the orientation is left unspecified; older versions are locked to
    // portrait.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(R.layout.activity_home_screen);

    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

    // Display size in pixels goes into static PreferenceManager fields on every creation, before
    // any other screen is opened from here.
    PreferenceManager.screenHeight = displayMetrics.heightPixels;
    PreferenceManager.screenWidth = displayMetrics.widthPixels;

    settingsDialog = new SettingsDialog(this);
    soundManager = SoundManager.getInstance(this);
    System.out.println(">>>>> dim:::"+PreferenceManager.screenWidth+":::"+PreferenceManager.screenHeight);

    LayoutTransition layoutTransition = new LayoutTransition();
    layoutTransition.setDuration(1000);
    LinearLayout centerLayout = (LinearLayout) findViewById(R.id.centerLayout);
    centerLayout.setLayoutTransition(layoutTransition);

    headerLayout = (RelativeLayout) findViewById(R.id.headerLayout);
    coinsLayout = (RelativeLayout) findViewById(R.id.coinsLayout);
    playText = (TextView) findViewById(R.id.txtPlay);
    userCoinsText = (TextView) findViewById(R.id.txtUserCoins);
    settingsButton = (ImageView) findViewById(R.id.imgSettings);

    settingsButton.setOnClickListener(this);
    playText.setOnClickListener(this);
    coinsLayout.setOnClickListener(this);

    Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
    // With frequency 15 the cosine period is 2π/15, about 0.42, so the curve makes roughly 2.4
    // swings over t from 0 to 1, and amplitude 0.1 damps them quickly.
    BounceInterpolator2 interpolator = new BounceInterpolator2(0.1, 15);
    myAnim.setInterpolator(interpolator);

    playText.startAnimation(myAnim);
    ViewEffects.animate(playText);
    // A JSONException while loading level groups is only printed; the home screen still finishes
    // setting up.
    try {
      LevelUtils.loadLevelGroups(this);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The Handler is created on the main thread here, so DataCollectionCheckTask runs there 3000
    // ms later.
    new Handler().postDelayed(new DataCollectionCheckTask(this), 3000);

    List<String> deviceIds = new ArrayList<>();

    List<String> testDeviceIds = Arrays.asList("8C04426A832C259BC60D396E806EC4E1", "A927FFA2767AE3009687C130186B86BC");
    deviceIds.clear();
    if (testDeviceIds != null)
      deviceIds.addAll(testDeviceIds);

    // Applies the ads request configuration with the test devices
    q reqConfig = new q(-1, -1, null, deviceIds);
    zt adsSettings = zt.a();
    Preconditions.checkArgument(true, "Null passed to setRequestConfiguration.");
    synchronized (adsSettings.b) {
      adsSettings.f = reqConfig;
    }

    // The interstitial load is requested before HomeAdWaitRunner is started on its own thread.
    adHelper = InterstitialAdManager.getInstance(this);
    adHelper.loadInterstitial();

    new Thread(new HomeAdWaitRunner(this)).start();
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    // Refreshes the coin counter each time the screen comes back, so coins bought elsewhere show
    // up.
    if (userCoinsText != null) {
      userCoinsText.setText(LevelUtils.formatCount(PreferenceManager.getCoins()));
    }
  }

  @Override
  public void onClick(View v) {

    if (v == playText) {
      soundManager.playClick();
      Intent myIntent = new Intent(HomeScreen.this, CountriesJourney.class);
      HomeScreen.this.startActivity(myIntent);
    }
    // When user clicks on Setting menu
    else if (v == settingsButton) {
      Log.e("Setting", "yes");
      settingsDialog.show();
    } else if (v == coinsLayout) {
      Intent myIntent = new Intent(HomeScreen.this, CoinsStore.class);
      HomeScreen.this.startActivity(myIntent);

    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops SoundManager's context reference and releases its short-sound pool, nulling the field
    // so the pool is not released a second time.
    if (soundManager != null) {
      soundManager.context = null;
      SoundPool soundPool = soundManager.shortSoundPool;
      if (soundPool != null) {
        soundPool.release();
        soundManager.shortSoundPool = null;
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // paused is public and flips with onPause and onResume, marking whether this screen is in the
    // foreground.
    paused = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    paused = false;
  }


}
