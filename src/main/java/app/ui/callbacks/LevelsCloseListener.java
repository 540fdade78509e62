/*
 * On click, finishes the levels screen with RESULT_OK, so a screen that started it for a result
 * receives that code.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.View;

import com.fenvidor.attack.word.swipe.StoryBoardLevels;

public class LevelsCloseListener implements View.OnClickListener{
    public final StoryBoardLevels levels;

    public LevelsCloseListener(StoryBoardLevels levels) {
        this.levels = levels;
    }

    @Override
    public void onClick(View view) {
        levels.setResult(Activity.RESULT_OK);
        levels.finish();
    }
}
