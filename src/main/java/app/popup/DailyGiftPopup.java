/*
 * Runs the daily gift screen. The constructor draws a random reward, the player taps one of three
 * gift boxes, and a chain of animation listeners opens that box until a claim button appears.
 * GiftFlipListener, GiftSlideListener and GiftRevealListener read the public view arrays by the
 * box's slot. Claiming credits the reward through PreferenceManager and records the claim time. It
 * then plays the check mark, and after 1500 ms it dismisses the dialog and calls onResume on the
 * activity, which must be a HomeScreen.
 */
package app.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdflynn.android.library.checkview.CheckView;

import app.audio.LevelUtils;
import app.audio.SoundManager;
import app.crossword.layout.Randomizer;

import com.fenvidor.attack.word.swipe.HomeScreen;
import com.fenvidor.attack.word.swipe.R;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import app.util.LogUtil;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class DailyGiftPopup implements View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public TextView claimText, infoText,bonusInfo;
    public ImageView rays;
    public CheckView check;

    /**
     * All six arrays are sized 3 and indexed by gift slot 0 to 2, the same slot the listener
     * classes receive.
     */
    public RelativeLayout[] giftLayouts = new RelativeLayout[3];
    public ImageView[] giftImages = new ImageView[3];
    public ImageView[] giftBoxes = new ImageView[3];
    public ImageView[] giftCaps = new ImageView[3];
    /**
     * giftPositions[i] receives the box's on-screen x and y, and giftCenters[i] holds half its
     * width and height; GiftLayoutListener refreshes both.
     */
    public int[][] giftPositions = new int[3][2];
    public int[][] giftCenters = new int[3][2];

    /**
     * Stays null unless set from outside; when set, it is cast to HomeScreen to refresh the coin
     * label after a coin claim.
     */
    public DailyGiftCallback callback;
    public int rewardType = 0; // 0- coins, 1- hint, 2- shuffle
    /**
     * Only the coin reward replaces this value, so hint and shuffle rewards always grant 1.
     */
    public int rewardAmount = 1;

    public interface DailyGiftCallback {

    }

    // set dialog details
    public DailyGiftPopup(Activity activity) {

        this.activity = activity;

        SoundManager soundManager = SoundManager.getInstance(activity);

        dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.daily_popup);
        dialog.getWindow().setLayout(PreferenceManager.screenWidth, PreferenceManager.screenHeight);

        for (int i = 0; i < giftLayouts.length; i++) {
            // Views are found by resource name at runtime, and getIdentifier returns 0 for an
            // unknown name, so every generated name must exist.
            int layoutId = this.activity.getResources().getIdentifier(LogUtil.concat("giftsLayout", i), "id", this.activity.getPackageName());
            int layoutImgId = this.activity.getResources().getIdentifier(LogUtil.concat("gift", i), "id", this.activity.getPackageName());
            int giftBoxId = this.activity.getResources().getIdentifier(LogUtil.concat("giftBox", i), "id", this.activity.getPackageName());
            int giftCapId = this.activity.getResources().getIdentifier(LogUtil.concat("giftCap", i), "id", this.activity.getPackageName());
            giftLayouts[i] = dialog.findViewById(layoutId);
            giftImages[i] = dialog.findViewById(layoutImgId);
            giftBoxes[i] = dialog.findViewById(giftBoxId);
            giftCaps[i] = dialog.findViewById(giftCapId);
            giftLayouts[i].setOnClickListener(giftClickListener);
            // This listener is never removed, so positions and half sizes are recomputed on every
            // layout pass, including during the box move.
            giftLayouts[i].getViewTreeObserver().addOnGlobalLayoutListener(new GiftLayoutListener(this, i));

        }

        rays = dialog.findViewById(R.id.imgRays);
        claimText = dialog.findViewById(R.id.txtClaim);
        check = dialog.findViewById(R.id.check);
        infoText = dialog.findViewById(R.id.txtInfo);
        bonusInfo = dialog.findViewById(R.id.txtBonusInfo);
        claimText.setOnClickListener(this);

        Randomizer randomizer = new Randomizer();
        rewardType = randomizer.random.nextInt(3);

        if (rewardType == 0) {
            rewardAmount = randomizer.randomIndexExcluding(null, 5, 16);
            bonusInfo.setText(rewardAmount + " COINS");
        } else if (rewardType == 1) {
            // rewardAmount is still 1 here, so the label reads "1 HINT"; the shuffle branch
            // likewise shows "1 SHUFFLE".
            bonusInfo.setText(rewardAmount + " HINT");
        } else if (rewardType == 2) {
            bonusInfo.setText(rewardAmount + " SHUFFLE");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == claimText) {
            // The rays rotation repeats without end, so it is cleared here before the view is
            // hidden.
            if (rays.getAnimation() != null) {
                rays.clearAnimation();
            }
            rays.setVisibility(View.GONE);

            // Every gift image is hidden, not only the chosen one, which also ends the 2x scale
            // that GiftRevealListener left on it.
            for (int v = 0; v < giftLayouts.length; v++) {
                if (giftImages[v].getAnimation() != null) {
                    giftImages[v].clearAnimation();
                }
                giftImages[v].setVisibility(View.GONE);
            }

            int rewardCounts;
            if (rewardType == 0) {
                PreferenceManager.addCoins(rewardAmount);

                // The label updates only when a HomeScreen was set as callback; the stored coins
                // change either way.
                if (callback != null) {
                    ((HomeScreen) callback).userCoinsText.setText(LevelUtils.formatCount(PreferenceManager.getCoins()));
                }

            } else if (rewardType == 1) {
                // Read, add, write back: with 3 stored hints and rewardAmount 1, the value 4 is
                // committed under hintCounts.
                rewardCounts = PreferenceManager.getHintCounts();
                rewardCounts = rewardCounts + rewardAmount;
                PreferenceManager.editor.putInt("hintCounts", rewardCounts).commit();
            } else if (rewardType == 2) {
                rewardCounts = PreferenceManager.getShuffleCounts();
                rewardCounts = rewardCounts + rewardAmount;
                PreferenceManager.editor.putInt("shuffleCounts", rewardCounts).commit();
            }

            // save the time the gift was claimed
            long currentTimeMillis = System.currentTimeMillis();
            // commit() writes synchronously, so the claim time in milliseconds is stored before
            // the dialog closes.
            PreferenceManager.editor.putLong("lastDbCollectionDate", currentTimeMillis).commit();

            bonusInfo.setVisibility(View.GONE);

            //show check mark progressbar
            check.setVisibility(View.VISIBLE);
            check.t = true;

            check.q.removeAllUpdateListeners();
            check.q.setDuration(300L).setInterpolator(check.a);
            check.q.addUpdateListener(check.u);
            check.r.removeAllUpdateListeners();
            check.r.setDuration(300L).setInterpolator(check.a);
            check.r.addUpdateListener(check.x);
            check.s.removeAllUpdateListeners();
            // Timing: the first two run 300 ms from now, and the third starts at 280 ms and lasts
            // 250 ms, so all end by 530 ms, well inside the 1500 ms wait below.
            check.s.setDuration(250L).setStartDelay(280L);
            check.s.setInterpolator(new FastOutSlowInInterpolator());
            check.s.addUpdateListener(check.y);

            check.q.start();
            check.r.start();
            check.s.start();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // After dismissing, onResume is called directly on the activity, and the cast
                    // throws unless that activity is a HomeScreen.
                    dialog.dismiss();

                    ((HomeScreen) activity).onResume();
                }
            }, 1500);

            // Hiding the claim button at once keeps a second tap during the 1500 ms wait from
            // crediting the reward twice.
            claimText.setVisibility(View.GONE);

        }
    }

    /**
     * The tapped box gets the reward image and moves. The other boxes become INVISIBLE, which
     * keeps their layout space so nothing shifts.
     */
    public View.OnClickListener giftClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            for (int i = 0; i < giftLayouts.length; i++) {

                if (v == giftLayouts[i]) {
                    infoText.setVisibility(View.GONE);

                    //Set Gift card based on type
                    if (rewardType == 0) {
                        giftImages[i].setImageResource(R.drawable.icn_coins);
                    } else if (rewardType == 1) {
                        giftImages[i].setImageResource(R.drawable.img_hint_db);
                    } else if (rewardType == 2) {
                        giftImages[i].setImageResource(R.drawable.img_shuffle_db);
                    }

                    // Despite their names, these animate absolute x and y. For example, if
                    // getScaledHeight(100) returns 150 and the box is 200 px wide, x becomes 150 +
                    // 100 = 250; y becomes getScaledHeight(140).
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(giftLayouts[i], "x", new float[]{PreferenceManager.getScaledHeight(100) + giftCenters[i][0]});
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftLayouts[i], "y", new float[]{PreferenceManager.getScaledHeight(140)});
                    AnimatorSet scaleDown = new AnimatorSet();
                    scaleDown.setDuration(500);
                    scaleDown.playTogether(scaleX, scaleY);
                    scaleDown.start();
                    // Adding the listener after start() still works because the set ends 500 ms
                    // later; that end starts the cap rotation in GiftFlipListener.
                    scaleDown.addListener(new GiftFlipListener(DailyGiftPopup.this, i));

                } else {
                    giftLayouts[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    };
}
