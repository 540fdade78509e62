/*
 * Static helpers for the audio and level screens: elapsed-time math for tap debouncing, coin-count
 * formatting, asset reading, opening the store listing, and building the static level table.
 * loadLevelGroups reads level JSON through readAsset and fills levelGroups, which ChapterAdapter
 * then reads by country index, so it must run before anything indexes levelGroups.
 */
package app.audio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelUtils {

    public static boolean enabled = true;

    /**
     * Converts a millisecond timestamp into wall-clock seconds elapsed, as a fraction: a start
     * 1500 ms ago gives 1.5. A startTime of 0 yields a huge value, so the first tap passes the
     * one-second checks in the click listeners.
     */
    public static double secondsSince(long startTime) {
        double elapsed = System.currentTimeMillis() - startTime;
        return elapsed / 1000.0d;
    }

    /**
     * Values above 9,999,999 are shown in units of ten million with two decimals and " Cr":
     * 12,345,678 / 10,000,000 = 1.2345678, printed as "1.23 Cr". Smaller values get the default
     * locale's digit grouping, e.g. 12345 becomes "12,345" in an English locale.
     */
    public static String formatCount(long coins) {
        String formattedCoins;
        if (coins > 9999999L) {
            if (coins < 1000) {
                formattedCoins = String.valueOf(coins);
            } else if (coins < 100000) {
                formattedCoins = coins / 1000 + " K";
            } else if (coins < 10000000) {
                formattedCoins = coins / 100000 + " L";
            } else {
                formattedCoins = new StringBuilder().append(String.format("%.2f", coins / 10000000D)).append(" Cr").toString();
            }
        } else {
            // The plain digits stay as the result if the locale formatter throws.
            formattedCoins = String.valueOf(coins);
            try {
                formattedCoins = NumberFormat.getNumberInstance(Locale.getDefault()).format(coins);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return formattedCoins;
    }

    /**
     * Reads the asset into one buffer sized by available() and decodes it as UTF-8; an IOException
     * is printed and becomes a null return, which callers must handle.
     */
    public static String readAsset(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * Tries the market: scheme for this package first; only when no activity handles it does it
     * open the web listing for the same package.
     */
    public static void openStorePage(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * One list per country, in the order countryName uses; only loadLevelGroups fills it, and
     * nothing here clears it.
     */
    public static ArrayList<ArrayList<JSONObject>> levelGroups = new ArrayList<ArrayList<JSONObject>>();

    /**
     * Reads 80 × 5 = 400 files, levels/base_level_group_<i>_<j>.json, each with keys level_001 to
     * level_010, so each of the five lists ends with 800 levels. The lists are added only after
     * every file is read, so a JSONException partway through leaves levelGroups unchanged.
     */
    public static void loadLevelGroups(Context context) throws JSONException {
        ArrayList<JSONObject> list1 = new ArrayList<JSONObject>();
        ArrayList<JSONObject> list2 = new ArrayList<JSONObject>();
        ArrayList<JSONObject> list3 = new ArrayList<JSONObject>();
        ArrayList<JSONObject> list4 = new ArrayList<JSONObject>();
        ArrayList<JSONObject> list5 = new ArrayList<JSONObject>();

            for (int i = 0; i < 80; i++) {

                for (int j = 1; j <= 5; j++) {

                    String jsonfileName = "base_level_group_" + i + "_" + j + ".json";

                    String json = readAsset(context, "levels/" + jsonfileName);
                    JSONObject object = new JSONObject(json);

                    // Levels 1–2 of each file go to list1, 3–4 to list2, up to 9–10 for list5;
                    // chapters later slice these lists in this insertion order.
                    list1.add(object.getJSONObject("level_001"));
                    list1.add(object.getJSONObject("level_002"));
                    list2.add(object.getJSONObject("level_003"));
                    list2.add(object.getJSONObject("level_004"));
                    list3.add(object.getJSONObject("level_005"));
                    list3.add(object.getJSONObject("level_006"));
                    list4.add(object.getJSONObject("level_007"));
                    list4.add(object.getJSONObject("level_008"));
                    list5.add(object.getJSONObject("level_009"));
                    list5.add(object.getJSONObject("level_010"));
                }
            }

        levelGroups.add(list1);
        levelGroups.add(list2);
        levelGroups.add(list3);
        levelGroups.add(list4);
        levelGroups.add(list5);

        System.out.println(">>>> all data::::" + levelGroups.size());
    }

    /**
     * Uses the same country order as levelGroups; any position outside 0–4 returns an empty
     * string.
     */
    public static String countryName(int position) {
       if (position == 0)
           return "India";
       else  if (position == 1)
           return "Russia";
       else  if (position == 2)
           return "China";
       else  if (position == 3)
           return "USA";
       else  if (position == 4)
           return "Canada";

        return "";
    }
}
