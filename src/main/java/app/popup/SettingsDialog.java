/*
 * Builds the settings dialog and keeps its music and sound icons in step with the stored
 * preferences. The constructor wires the share, rate, music, sound and close views to one click
 * handler and sets the starting icons. show() refreshes the icons and the rate button's visibility
 * before displaying the dialog. For music and sound, a click writes the opposite of the current
 * preference and then acts on the new value. Music changes also stop or start playback through the
 * shared SoundManager, while sound changes only update the stored flag and icon.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.fenvidor.attack.word.swipe.R;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import app.audio.LevelUtils;
import app.audio.SoundManager;

public class SettingsDialog implements View.OnClickListener {

    public Activity activity;
    public SoundManager sounds;

    public Dialog dialog;

    public ImageView musicIcon;
    public ImageView soundIcon;
    public ImageView closeIcon;

    public TextView shareButton, rateButton;

    public SettingsDialog(Activity activity) {
        this.activity = activity;

        sounds = SoundManager.getInstance(activity);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.setting_popup);
        dialog.getWindow().setLayout(PreferenceManager.screenWidth, PreferenceManager.screenHeight);

        RelativeLayout settingsLayout = (RelativeLayout) dialog.findViewById(R.id.settingsLayout);
        AppCompatCheckBox chkMusic = (AppCompatCheckBox) dialog.findViewById(R.id.chkMusic);
        AppCompatCheckBox chkSound = (AppCompatCheckBox) dialog.findViewById(R.id.chkSound);

        musicIcon = (ImageView) dialog.findViewById(R.id.ivMusic);
        soundIcon = (ImageView) dialog.findViewById(R.id.ivSound);

        closeIcon = (ImageView) dialog.findViewById(R.id.imgClose);

        rateButton = (TextView) dialog.findViewById(R.id.txtRate);
        shareButton = (TextView) dialog.findViewById(R.id.txtShare);

        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        musicIcon.setOnClickListener(this);
        soundIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        // show() repeats these calls, so a preference changed while the dialog was hidden is
        // picked up.
        updateMusicIcon();
        updateSoundIcon();
    }

    /**
     * Chooses the on or off drawable from the current music preference.
     */
    public final void updateMusicIcon() {
        Log.e("SettingMusic==", "" + PreferenceManager.isMusicEnabled());
        if (PreferenceManager.isMusicEnabled()) {
            musicIcon.setImageResource(R.drawable.icn_music_on);
        } else {
            musicIcon.setImageResource(R.drawable.icn_music_off);
        }
    }

    /**
     * Called from the constructor, from show() and after each sound toggle.
     */
    public final void updateSoundIcon() {
        Log.e("SettingSound==", "" + PreferenceManager.isSoundEnabled());
        if (PreferenceManager.isSoundEnabled()) {
            soundIcon.setImageResource(R.drawable.icn_sound_on);
        } else {
            soundIcon.setImageResource(R.drawable.icn_sound_off);
        }
    }

    /**
     * Exceptions are printed instead of rethrown, so a failing show leaves the dialog hidden
     * without crashing the caller.
     */
    public void show() {
        try {
            Log.e("SettingSound", "Music " + PreferenceManager.isMusicEnabled() + " isSound " + PreferenceManager.isSoundEnabled());
            updateMusicIcon();
            updateSoundIcon();

            if (PreferenceManager.preferences.getBoolean("isRated", false)) {
                // Nothing in this class sets it back to VISIBLE, so once hidden it stays hidden
                // for the dialog's lifetime.
                rateButton.setVisibility(View.GONE);
            }
            // Showing a dialog over a finishing or destroyed activity fails because its window
            // token is gone, so the dialog is not shown in that case.
            if (!activity.isFinishing() && !activity.isDestroyed())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // The clicked view is matched by identity against the stored views.
        if (v == closeIcon) {
            dialog.dismiss();
        } else if (v == shareButton) {
            // Builds a plain-text ACTION_SEND intent whose message combines the app name string
            // with a store link built from this package name.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this lovely + " + activity.getResources().getString(com.karumi.dexter.R.string.app_name)
                    + "Game at \n:" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            sendIntent.setType("text/plain");
            activity.startActivity(sendIntent);
        } else if (v == rateButton) {
            // Uses the same isRated flag as RatingDialog; the next show() hides this button.
            PreferenceManager.editor.putBoolean("isRated", true).commit();
            LevelUtils.openStorePage(activity);
        } else if (v == musicIcon) {
            // commit() is synchronous, so the check below reads the value just written.
            if (PreferenceManager.isMusicEnabled()) {
                PreferenceManager.editor.putBoolean("isMusic", false).commit();
            } else {
                PreferenceManager.editor.putBoolean("isMusic", true).commit();
            }


            if (!PreferenceManager.isMusicEnabled()) {
                // Stop the running music stream, if any
                try {
                    // A stream id of 0 means nothing is playing; resetting it after stop keeps a
                    // later toggle from stopping the same stream twice.
                    if (sounds.currentStreamId != 0) {
                        Log.e("MusicStart : ", "Stop");
                        sounds.musicSoundPool.stop(sounds.currentStreamId);
                        sounds.currentStreamId = 0;
                    }
                } catch (Exception e) {
                    // A failure while stopping is printed and ignored, so the icon below still
                    // switches to off.
                    e.printStackTrace();
                }
                musicIcon.setImageResource(R.drawable.icn_music_off);
            } else {
                // Playback starts only after the preference reads as enabled, so SoundManager sees
                // the new setting.
                sounds.playMusic();
                musicIcon.setImageResource(R.drawable.icn_music_on);
            }
            Log.e("Music==", "Yes");
        } else if (v == soundIcon) {
            Log.e("Music ivSound==", "Yes");

            // Only the stored flag and the icon change here; no SoundManager call is made.
            if (PreferenceManager.isSoundEnabled()) {
                PreferenceManager.editor.putBoolean("isSound", false).commit();
            } else {
                PreferenceManager.editor.putBoolean("isSound", true).commit();
            }

            updateSoundIcon();
        }
    }
}
