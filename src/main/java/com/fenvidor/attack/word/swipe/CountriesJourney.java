/*
 * Lets the player page through countries in a ViewPager, with arrow buttons stepping one page at a
 * time, a back button, a banner ad and a coin counter that opens CoinsStore. The coin count is
 * reread from PreferenceManager on every resume, so coins bought in the store show on return. When
 * a child activity finishes with result 1111, as StoryBoardChapters does on back, and the player
 * has not rated yet, the rating dialog is shown.
 */
package com.fenvidor.attack.word.swipe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.CloseJourneyListener;
import app.ui.callbacks.JourneyPagerListener;
import app.ads.InterstitialAdManager;
import app.audio.LevelUtils;
import app.levels.CountryPagerAdapter;
import app.popup.RatingDialog;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

public class CountriesJourney extends AppCompatActivity implements View.OnClickListener {

  public ImageView leftArrow;
  public ImageView rightArrow;
  public ViewPager countriesPager;

  public RatingDialog ratingDialog;
  public TextView userCoinsText;
  public RelativeLayout coinsLayout;
  public InterstitialAdManager adHelper;

  public FrameLayout adContainer;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    // Both request and result codes must be 1111. The isRated preference defaults to false, so the
    // dialog keeps appearing until something sets it.
    if (requestCode == 1111 && resultCode == 1111) {
      boolean isRated = PreferenceManager.preferences.getBoolean("isRated", false);
      if (!isRated) {
        RatingDialog ratingDialog = this.ratingDialog;
        try {
          // The dialog is not shown while the activity is finishing, and any exception from
          // showing it is only printed.
          if (!ratingDialog.activity.isFinishing()) {
            ratingDialog.dialog.show();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contries_journey);

    ratingDialog = new RatingDialog(this);

    adHelper = InterstitialAdManager.getInstance(this);

    leftArrow = (ImageView) findViewById(R.id.imgLeftArrow);
    rightArrow = (ImageView) findViewById(R.id.imgRightArrow);
    ImageView backButton = (ImageView) findViewById(R.id.imgBack);
    userCoinsText = (TextView) findViewById(R.id.txtUserCoins);
    coinsLayout = (RelativeLayout) findViewById(R.id.coinsLayout);
    countriesPager = (ViewPager) findViewById(R.id.countriesPager);


    CountryPagerAdapter countryPagerAdapter = new CountryPagerAdapter(this);
    countriesPager.setAdapter(countryPagerAdapter);
    // Opens on page index 3, which is not the first page, so the left arrow starts visible.
    countriesPager.setCurrentItem(3);
    leftArrow.setVisibility(View.VISIBLE);

    countriesPager.addOnPageChangeListener(new JourneyPagerListener(this));
    backButton.setOnClickListener(new CloseJourneyListener(this));
    leftArrow.setOnClickListener(this);
    rightArrow.setOnClickListener(this);
    coinsLayout.setOnClickListener(this);

    adContainer = (FrameLayout) findViewById(R.id.adView);
    adHelper.loadBanner(this, adContainer);
  }

  @Override
  public void onClick(View v) {

    if (v == leftArrow) {
      // Arrow clicks stay within indices 0 to 4: at 0 the left arrow does nothing, and at 4 the
      // right arrow does nothing.
      if (countriesPager.getCurrentItem() > 0) {
        countriesPager.setCurrentItem(countriesPager.getCurrentItem() - 1);
      }
    } else if (v == rightArrow) {
      if (countriesPager.getCurrentItem() < 4) {
        countriesPager.setCurrentItem(countriesPager.getCurrentItem() + 1);
      }
    }else if(v == coinsLayout){
      Intent myIntent = new Intent(this, CoinsStore.class);
      this.startActivity(myIntent);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    userCoinsText.setText(LevelUtils.formatCount(PreferenceManager.getCoins()));
  }
}
