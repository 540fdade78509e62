/*
 * Shows one chapter's levels in a vertical RecyclerView whose adapter gets the level range text
 * and the country index from the launching intent. The back arrow and the system back key both go
 * through one LevelsCloseListener, and onResume makes the adapter rebind every row each time the
 * screen returns.
 */
package com.fenvidor.attack.word.swipe;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.levels.LevelsAdapter;
import app.ui.callbacks.LevelsCloseListener;

/**
 * The ten levels of one chapter, opened from StoryBoardChapters with "countryPosition" and
 * "levelNumbers" (such as "11-20").
 */
public class StoryBoardLevels extends AppCompatActivity {

    public LevelsAdapter levelsAdapter;
    public LevelsCloseListener closeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_board_levels);
        // getExtras() is null for an intent with no extras, so the launcher has to supply both
        // keys or the reads below throw.
        Bundle extras = getIntent().getExtras();
        RecyclerView levelsRecycler = findViewById(R.id.levelsRecycler);
        levelsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // A missing "levelNumbers" key gives null here, and a missing "countryPosition" gives 0.
        levelsAdapter = new LevelsAdapter(this, extras.getString("levelNumbers"), extras.getInt("countryPosition"));
        levelsRecycler.setAdapter(levelsAdapter);
        closeListener = new LevelsCloseListener(this);
        findViewById(R.id.imgBack).setOnClickListener(closeListener);
    }

    @Override
    public void onBackPressed() {
        // The system back key reuses the back arrow's listener with a null view, so both exits
        // behave the same way and that listener has to cope with a null argument.
        closeListener.onClick(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A level won in MainActivity moves the locks.
        levelsAdapter.notifyDataSetChanged();
    }
}
