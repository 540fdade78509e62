/*
 * Opens the chapter list for the tapped country page, dropping taps within one second of the
 * pager's last accepted tap. An accepted tap updates the shared timestamp, plays the click sound,
 * and starts StoryBoardChapters with the page position under request code 1111.
 */
package app.levels;

import android.content.Intent;
import android.view.View;

import com.fenvidor.attack.word.swipe.StoryBoardChapters;

import app.audio.LevelUtils;

public class CountryClickListener implements View.OnClickListener {

    public final CountryPagerAdapter adapter;
    public final int position;

    public CountryClickListener(CountryPagerAdapter adapter, int position) {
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
            Intent intent = new Intent(adapter.activity, StoryBoardChapters.class);

            intent.putExtra("position", position);
            adapter.activity.startActivityForResult(intent, 1111);

        }
    }
}
