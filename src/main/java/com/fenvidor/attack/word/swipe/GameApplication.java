/*
 * Runs once per process before any activity. It puts the private "word_swipe" preferences and
 * their editor into PreferenceManager's static fields, then creates the app-open ad manager,
 * starts its first load and registers it for every activity's lifecycle callbacks.
 */
package com.fenvidor.attack.word.swipe;

import android.app.Application;
import android.content.Context;

import com.fenvidor.attack.word.swipe.advertise.AppOpenManager;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

/**
 * The app's start: opens the stored progress and settings before the first screen reads them, and
 * sets the app-open ad going.
 */
public class GameApplication extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.preferences = getSharedPreferences("word_swipe", Context.MODE_PRIVATE);
        // The editor comes from these same preferences, so every write through
        // PreferenceManager.editor lands in the file the getters read.
        PreferenceManager.editor = PreferenceManager.preferences.edit();
        appOpenManager = new AppOpenManager(this, getString(R.string.app_open_id));
        appOpenManager.loadAd();
        // Registration happens before any activity starts, so the manager counts from the very
        // first start. That first start never shows an ad, because wasInBackground is still false.
        registerActivityLifecycleCallbacks(appOpenManager);
    }
}
