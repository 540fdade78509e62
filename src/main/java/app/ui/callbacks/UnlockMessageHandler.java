/*
 * Handler callback that, for message code 1001, shows a congratulations dialog naming the chapter
 * number carried in arg1 as unlocked.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;

import com.fenvidor.attack.word.swipe.StoryBoardChapters;

public class UnlockMessageHandler implements Handler.Callback{

    public final StoryBoardChapters chapters;

    public UnlockMessageHandler(StoryBoardChapters chapters) {
        this.chapters = chapters;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1001) {
            int chapter = msg.arg1;
            chapters.messageDialog.showMessage("CONGRATULATIONS", "Chapter " + chapter + " is unlocked for you now.",
                "OK");
        }
        // Returning false lets the Handler's own handleMessage still run afterwards, even for code
        // 1001.
        return false;
    }
}
