/*
 * Offers a rewarded video in a full-screen dialog. A watch-row tap acts only when a MainActivity
 * is set as callback and the row shows the watch string. Then it asks that activity to run its ad
 * check if an ad is loaded, or else shows a CommonPopup alert chosen by network state. Every tap
 * on the row then plays a click and closes this dialog.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.audio.SoundManager;

import com.fenvidor.attack.word.swipe.MainActivity;
import com.fenvidor.attack.word.swipe.R;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import ui.effects.ViewEffects;

public class RewardVideoPopup  implements View.OnClickListener {

    public SoundManager soundManager;
    public RewardVideoCallback callback;
    public Activity activity;
    public Dialog dialog;
    public TextView title;
    public RelativeLayout watchLayout;
    public TextView watchText;

    public ImageView rays;

    public interface RewardVideoCallback {

    }

    public RewardVideoPopup(Activity activity) {

        this.activity = activity;
        this.soundManager = SoundManager.getInstance(activity);

        int height = PreferenceManager.screenHeight;
        int width = PreferenceManager.screenWidth;

        dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.popup_reward_video);
        dialog.getWindow().setLayout(width, height);

        title = dialog.findViewById(R.id.tvTitleMessage);
        watchLayout = dialog.findViewById(R.id.rlWatchVideo);
        ImageView watchImage = dialog.findViewById(R.id.ivWatchVideo);
        watchText = dialog.findViewById(R.id.tvWatchVideo);
        rays = dialog.findViewById(R.id.imgRays);
        // The title also gets this listener, but onClick acts only on the watch row, so title taps
        // do nothing.
        title.setOnClickListener(this);
        watchLayout.setOnClickListener(this);


        ViewEffects.animate(watchLayout);
    }

    @Override
    public void onClick(View view) {
        if ( view == watchLayout) {
            // A non-null callback must be a MainActivity, because it is cast to one below.
            if(callback != null){
                String ok = watchText.getText().toString().trim();
                MainActivity mainActivity = (MainActivity) callback;
                Log.e("CheckFrom", ok);
                // Case-insensitive match against the string resource; any other row text skips
                // straight to the click and dismiss.
                if (ok.equalsIgnoreCase(mainActivity.getString(R.string.watch))) {
                    Log.e("CheckFrom ok", "Ok");
                    if (mainActivity.rewardedAd != null) {
                        mainActivity.scheduleAdCheck();
                    } else {
                        // getActiveNetworkInfo returns null when no network is active, which leads
                        // to the not-connected message.
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE))
                                .getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            mainActivity.commonPopup.showMessage("Alert", "Please wait while we load video for you", "OK");
                        } else {
                            mainActivity.commonPopup.showMessage("Alert",
                                    "Please make sure your device is connected to internet and try again.", "OK");
                        }
                    }
                }
            }
            soundManager.playClick();
            // The alert is a separate dialog, so closing this one leaves the alert on screen.
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

}
