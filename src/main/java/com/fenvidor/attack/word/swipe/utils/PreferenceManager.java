/*
 * Static holder shared by every screen. Coins, hint and shuffle counts, the sound and music
 * switches and per-country progress are read from the preferences, and the scale helpers turn
 * design sizes into pixels from screenWidth and screenHeight. Every getter dereferences
 * preferences, so calling one before GameApplication.onCreate has run throws NullPointerException.
 * The scale helpers return 0 until the screen fields are assigned.
 */
package com.fenvidor.attack.word.swipe.utils;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;

/**
 * The stored progress and settings, and the screen size the layout scales from. The app's start
 * opens the preferences before any screen reads them.
 */
public class PreferenceManager {

    /**
     * The screen width in pixels that the scale helpers divide design sizes against; it stays 0
     * until assigned.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static Typeface typeface;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static long getCoins() {
        return preferences.getLong("coins", 0);
    }

    public static void addCoins(long coins) {
        // Reads the current total and then writes it back with commit, which writes synchronously,
        // so a getCoins right after sees the new value. For example, adding 5 to a balance of 3
        // stores 8.
        editor.putLong("coins", getCoins() + coins).commit();
    }

    public static int getHintCounts() {
        return preferences.getInt("hintCounts", 0);
    }

    public static int getShuffleCounts() {
        return preferences.getInt("shuffleCounts", 0);
    }

    public static boolean isSoundEnabled() {
        // Sound and music count as on until a value has been stored.
        return preferences.getBoolean("isSound", true);
    }

    public static boolean isMusicEnabled() {
        return preferences.getBoolean("isMusic", true);
    }

    /**
     * The next playable level of the country, 1 until its first level is won.
     */
    public static int getCountryState(int country) {
        // The key is "country_" followed by the index, so country 2 is read from "country_2".
        return preferences.getInt("country_" + country, 1);
    }

    /**
     * Sizes are given for a 1280 x 1920 design, so 8 tiles of 152 fit the width.
     */
    public static int getScaledWidth(int size) {
        // Multiplies before dividing so integer division loses less. For example, 152 on a
        // 720-px-wide screen gives 152 * 720 / 1280 = 85.5, truncated to 85.
        return size * screenWidth / 1280;
    }

    public static int getScaledHeight(int size) {
        // For example, 96 on a 1280-px-high screen gives 96 * 1280 / 1920 = 64.
        return size * screenHeight / 1920;
    }

    public static int getScaledTextSize(int size) {
        // Text scales against a 480-px width, so size 20 on a 720-px screen gives 30.
        return size * screenWidth / 480;
    }

    public static float toPixels(int dp) {
        // Uses the system display metrics rather than those of a context, so 8 dp at density 2.75
        // gives 22.0.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
