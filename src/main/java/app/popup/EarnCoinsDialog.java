/*
 * Shows a full-screen coin reward dialog that back presses and outside taps cannot close. A tap on
 * the watch-video row plays a reward sound when sound is enabled and starts a coin frame
 * animation. When a MainActivity is set as callback, the tap also adds coins and refreshes that
 * activity's coin label. Two chained delays then hide the animation at 315 ms and dismiss the
 * dialog 200 ms later, after which the row accepts taps again.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.audio.LevelUtils;
import app.audio.SoundManager;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.R;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

public class EarnCoinsDialog implements View.OnClickListener {

    public SoundManager soundManager;
    public EarnCoinsCallback callback;
    public Activity activity;
    public Dialog dialog;
    public TextView title, message;
    public RelativeLayout watchVideoLayout;
    public TextView watchVideoText;

    public TextView userCoins;
    public ImageView coinsCollect;
    public ImageView rays;

    public interface EarnCoinsCallback {

    }

    public EarnCoinsDialog(Activity activity) {
        this.activity = activity;
        this.soundManager = SoundManager.getInstance(activity);

        // MATCH_PARENT fills the window, unlike the sibling popups, which use the stored screen
        // size.
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.setContentView(R.layout.popup_earn_coins);
        dialog.getWindow().setLayout(width, height);

        // Neither back nor an outside tap closes this dialog; the tap handler's delayed code
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        title = dialog.findViewById(R.id.tvTitle);
        message = dialog.findViewById(R.id.tvMessage);
        watchVideoLayout = dialog.findViewById(R.id.rlWatchVideo);
        ImageView watchVideoImage = dialog.findViewById(R.id.ivWatchVideo);
        watchVideoText = dialog.findViewById(R.id.tvWatchVideo);
        userCoins = dialog.findViewById(R.id.txtUserCoins);
        coinsCollect = dialog.findViewById(R.id.ivCoinsCollect);
        rays = dialog.findViewById(R.id.imgRays);

        watchVideoLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {

        if (view == watchVideoLayout) {
            // play the reward sound when sound is enabled
            if (PreferenceManager.isSoundEnabled()) {
                try {
                    int[] soundIds = soundManager.soundIds;
                    if (soundIds != null) {
                        // Plays soundIds[2] once at full volume on both channels. If fewer than
                        // three ids are loaded, the index error is caught and the reward still
                        // goes ahead.
                        soundManager.shortSoundPool.play(soundIds[2], 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            coinsCollect.setVisibility(View.VISIBLE);
            // The coin animation is the view's background, which must be an AnimationDrawable for
            // this cast to succeed.
            AnimationDrawable animationDrawable2 = (AnimationDrawable)coinsCollect.getBackground();
            if (coinsCollect.getBackground() != null) {
                animationDrawable2.start();
            }

            // Coins are credited only when a callback is set, 2 for the first tap; the row takes
            // no further tap until the dialog has closed.
            watchVideoLayout.setOnClickListener(null);
            if (callback != null) {
                // The row text is only logged; the credited amount does not depend on it.
                String mWatchText = watchVideoText.getText().toString().trim();
                MainActivity mainActivity = (MainActivity) callback;
                Log.e("CheckFrom", "Earn " + mWatchText);
                PreferenceManager.addCoins(2L);
                mainActivity.coinsText.setText(LevelUtils.formatCount(PreferenceManager.getCoins()));
            }

            // Timeline after a tap: at 0 ms the animation starts, at 315 ms it stops and hides,
            // and at 515 ms the dialog closes and the row's listener is restored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    coinsCollect.setVisibility(View.GONE);
                    AnimationDrawable animationDrawable = (AnimationDrawable) coinsCollect.getBackground();
                    animationDrawable.stop();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           // The dialog may already be gone by now, so it is dismissed only while
                           // it still shows.
                           if(dialog != null && dialog.isShowing()){
                                dialog.dismiss();
                            }
                           // The listener is restored after closing so that the next show of this
                           // same instance accepts a tap again.
                           watchVideoLayout.setOnClickListener(EarnCoinsDialog.this);
                        }
                    }, 200);
                }
            }, 315);
        }

    }

}
