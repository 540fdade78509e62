package com.fenvidor.attack.word.swipe;

import android.app.Application;
import android.content.Context;

import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

/**
 * The app's start: opens the stored progress and settings before the first screen reads them.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.preferences = getSharedPreferences("word_swipe", Context.MODE_PRIVATE);
        PreferenceManager.editor = PreferenceManager.preferences.edit();
    }
}
