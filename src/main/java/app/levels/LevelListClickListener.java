/*
 * Starts gameplay for a tapped level row, ignoring taps within one second of the LevelsAdapter's
 * lastTapTime. An accepted tap records the time, plays the click sound, and starts MainActivity
 * with the row position, the country index, and the adapter's start and end levels. It uses
 * request code 55, the same code ChapterClickListener uses.
 */
package app.levels;

import android.content.Intent;
import android.view.View;

import com.fenvidor.attack.word.swipe.MainActivity;

import app.audio.LevelUtils;

public class LevelListClickListener implements View.OnClickListener {

    public final LevelsAdapter adapter;
    public final int position;

    public LevelListClickListener(LevelsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        double secondsSince = LevelUtils.secondsSince(adapter.lastTapTime);

            if (secondsSince < 1) {
                System.out.println(">>>> return from onClick...." + secondsSince);
            } else {

                adapter.lastTapTime = System.currentTimeMillis();
                adapter.soundManager.playClick();
                Intent intent = new Intent(adapter.activity, MainActivity.class);
                intent.putExtra("listItemPosition", position);
                intent.putExtra("countryPosition", adapter.countryIndex);
                intent.putExtra("minLevel", adapter.startLevel);
                intent.putExtra("maxLevel", adapter.endLevel);

                adapter.activity.startActivityForResult(intent, 55);

            }

    }
}
