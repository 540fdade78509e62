/*
 * Shows a full-screen rating prompt with no title and a transparent background. Rating plays the
 * click sound, stores the isRated flag and opens the store page. Declining plays the click sound
 * and dismisses the dialog.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvidor.attack.word.swipe.R;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import app.audio.LevelUtils;
import app.audio.SoundManager;

public class RatingDialog implements View.OnClickListener {

    public Activity activity;
    public TextView rateUsButton, noThanksButton;
    public Dialog dialog;

    public SoundManager sounds;

    public RatingDialog(Activity activity) {
        this.activity = activity;

        sounds = SoundManager.getInstance(activity);

        dialog = new Dialog(activity);
        // This must come before setContentView, because the window no longer accepts feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Keeps the dialog window from taking input focus, so key input stays with the window
        // behind it.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rating_popup);
        // Sizes the window to the screen dimensions held as static fields on PreferenceManager.
        dialog.getWindow().setLayout(PreferenceManager.screenWidth, PreferenceManager.screenHeight);

        // Lookups on the dialog only find views after setContentView has run.
        rateUsButton = (TextView) dialog.findViewById(R.id.txtRateUs);
        noThanksButton = (TextView) dialog.findViewById(R.id.txtNoThanks);

        rateUsButton.setOnClickListener(this);
        noThanksButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // One listener serves both buttons, so the clicked view is matched by identity.
        if (v == rateUsButton) {
            sounds.playClick();
            // commit() writes synchronously; SettingsDialog.show reads this same flag to hide its
            // rate button.
            PreferenceManager.editor.putBoolean("isRated", true).commit();
            LevelUtils.openStorePage(activity);

        } else if (v == noThanksButton) {
            sounds.playClick();
            dialog.dismiss();
        }
    }
}
