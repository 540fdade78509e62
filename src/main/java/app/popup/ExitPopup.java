/*
 * Asks the player to confirm leaving. Cancel only closes the dialog. Exit closes it, sets
 * RESULT_OK and finishes the activity, so an activity that started this one for a result sees the
 * exit choice. Both buttons play a click first.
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

import app.audio.SoundManager;

import com.fenvidor.attack.word.swipe.R;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

public class ExitPopup implements View.OnClickListener {

    public SoundManager soundManager;
    public Activity activity;

    public Dialog dialog;
    public TextView cancelButton, exitButton;

    public ExitPopup(Activity activity) {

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
        // Back closes the dialog like Cancel, but without the click sound.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.exit_popup);
        // Sized to the screen dimensions stored in PreferenceManager, which must be set before
        // construction.
        dialog.getWindow().setLayout(width, height);

        TextView title = dialog.findViewById(R.id.txtTitle);
        TextView message = dialog.findViewById(R.id.txtMessage);
        cancelButton = dialog.findViewById(R.id.txtCancel);
        exitButton = dialog.findViewById(R.id.txtExit);

        cancelButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if ( view == cancelButton) {
            soundManager.playClick();
            dialog.dismiss();
        }else if (view == exitButton) {
            soundManager.playClick();
            // Dismissing before finish() lets the dialog window close while the activity still
            // exists.
            dialog.dismiss();
            // The result must be set before finish(), which delivers it to the caller.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

}
