/*
 * Builds a reusable full-screen message dialog once in the constructor, and each showMessage call
 * refills it with a title, message and button label. The dialog is shown only while the owning
 * activity is not finishing. The OK button plays a click sound and dismisses it, so the same
 * instance can be shown again later.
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

public class CommonPopup implements View.OnClickListener {

    public SoundManager soundManager;
    public Activity activity;

    public Dialog dialog;
    public TextView title,message,okButton;

    public CommonPopup(Activity activity) {

        this.activity = activity;
        this.soundManager = SoundManager.getInstance(activity);

        int height = PreferenceManager.screenHeight;
        int width = PreferenceManager.screenWidth;

        dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window never takes input focus, so key focus stays with the activity underneath.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.common_popup);
        // Sized from the screen dimensions stored in PreferenceManager, which must be set before
        // this constructor runs.
        dialog.getWindow().setLayout(width, height);

        title = dialog.findViewById(R.id.txtTitle);
        message = dialog.findViewById(R.id.txtMessage);
        okButton = dialog.findViewById(R.id.txtOk);

        okButton.setOnClickListener(this);
    }

    public void showMessage(String titleTxt, String messageTxt, String buttonName){
        title.setText(titleTxt);
        message.setText(messageTxt);
        okButton.setText(buttonName);

        try{
            // Showing a dialog for a finishing activity can fail with a window token error; the
            // catch below covers any other failure.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if ( view == okButton) {
            soundManager.playClick();
            dialog.dismiss();
        }
    }

}
