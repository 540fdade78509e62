/*
 * Lists the chapters of one country, chosen by the position intent extra, in a vertical
 * RecyclerView with a right-to-left layout animation, plus a banner ad and a coin counter.
 * StoryAdWaitRunner is started on a new thread when the screen is created, and again when request
 * 55 returns RESULT_OK. onResume rebuilds the chapter list and rereads the coins. A static Handler
 * backed by UnlockMessageHandler lets other code message the current instance while it exists, and
 * back navigation always returns result 1111.
 */
package com.fenvidor.attack.word.swipe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.ChaptersCloseListener;
import app.ui.callbacks.StoryAdWaitRunner;
import app.ui.callbacks.UnlockMessageHandler;
import app.ads.InterstitialAdManager;
import app.audio.LevelUtils;
import app.levels.ChapterAdapter;
import app.popup.CommonPopup;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

public class StoryBoardChapters extends AppCompatActivity {
  public ImageView backButton;
  public TextView userCoinsText;
  public int position = 0;
  public RecyclerView chaptersRecycler;
  public ChapterAdapter chaptersAdapter;

  /**
   * Static, so it points at the most recently created instance. onDestroy sets it to null, so
   * senders must check for null.
   */
  public static Handler handler;
  public CommonPopup messageDialog;
  public InterstitialAdManager adHelper;

  public FrameLayout adContainer;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == RESULT_OK) {

      if (requestCode == 55) {
        new Thread(new StoryAdWaitRunner(this)).start();
      }
    }
  }

  @Override
  public void onBackPressed() {

    // Result 1111 is what CountriesJourney.onActivityResult checks before offering the rating
    // dialog.
    setResult(1111);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_story_board);
    adHelper = InterstitialAdManager.getInstance(this);

    new Thread(new StoryAdWaitRunner(this)).start();
    // Without extras, position stays 0.
    if (getIntent().getExtras() != null)
      position = getIntent().getExtras().getInt("position");
    messageDialog = new CommonPopup(this);
    backButton = (ImageView) findViewById(R.id.imgBack);
    userCoinsText = (TextView) findViewById(R.id.txtUserCoins);
    chaptersRecycler = (RecyclerView) findViewById(R.id.chaptersRecycler);
    TextView countryText = (TextView) findViewById(R.id.txtCountryName);
    countryText.setText("" + LevelUtils.countryName(position));

    LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    chaptersRecycler.setLayoutManager(llm);
    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_right_to_left);
    chaptersAdapter = new ChapterAdapter(this, position);
    chaptersRecycler.setAdapter(chaptersAdapter);
    chaptersRecycler.setLayoutAnimation(animation);
    backButton.setOnClickListener(new ChaptersCloseListener(this));

    adContainer = (FrameLayout) findViewById(R.id.adView);
    adHelper.loadBanner(this, adContainer);

    handler = new Handler(new UnlockMessageHandler(this));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    handler = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rebuilding before notifyDataSetChanged makes the list reflect chapter state that changed
    // while this screen was in the background.
    chaptersAdapter.buildChapters();
    chaptersAdapter.notifyDataSetChanged();
    userCoinsText.setText(LevelUtils.formatCount(PreferenceManager.getCoins()));
  }
}
