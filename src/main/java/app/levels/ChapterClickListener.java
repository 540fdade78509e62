/*
 * Opens the level list for one chapter row, ignoring taps that come within a second of the
 * adapter's last accepted tap. An accepted tap records the time, plays the click sound, and starts
 * StoryBoardLevels with the country index and the chapter's range label (e.g. "11-20") under
 * request code 55.
 */
package app.levels;

import android.content.Intent;
import android.view.View;

import com.fenvidor.attack.word.swipe.StoryBoardLevels;

import app.audio.LevelUtils;

public class ChapterClickListener implements View.OnClickListener {

    public final ChapterAdapter adapter;
    public final int position;

    public ChapterClickListener(ChapterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        double secondsSince = LevelUtils.secondsSince(adapter.lastClickTime);

        if (secondsSince < 1) {
            System.out.println(">>>> return from onClick...." + secondsSince);
        } else {
            adapter.lastClickTime = System.currentTimeMillis();
            adapter.soundManager.playClick();
            Intent intent = new Intent(adapter.activity, StoryBoardLevels.class);
            intent.putExtra("countryPosition", adapter.countryIndex);
            intent.putExtra("levelNumbers", adapter.chapterLabels.get(position));
            adapter.activity.startActivityForResult(intent, 55);
        }

    }
}
