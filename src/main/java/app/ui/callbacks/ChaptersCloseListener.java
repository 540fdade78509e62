/*
 * Closes the chapters screen on click, first setting result code 1111 so the screen that started
 * it can tell how it was closed.
 */
package app.ui.callbacks;

import android.view.View;

import com.fenvidor.attack.word.swipe.StoryBoardChapters;

public class ChaptersCloseListener implements View.OnClickListener{
    public final StoryBoardChapters chapters;

    public ChaptersCloseListener(StoryBoardChapters chapters) {
        this.chapters = chapters;
    }

    @Override
    public void onClick(View view) {
        chapters.setResult(1111);
        chapters.finish();
    }
}
