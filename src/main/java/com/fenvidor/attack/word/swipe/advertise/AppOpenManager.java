/*
 * Counts the app's started activities to tell when the app returns from the background, and keeps
 * the most recently started activity for showing on. A load goes through the static a_2.a call,
 * and its callback stores the delivered object in appOpenAd. On a return to the foreground with an
 * ad held and none showing, the ad is handed an AppOpenAdCallback and then the current activity.
 * With no ad held, a new load starts instead and nothing shows on that return.
 */
package com.fenvidor.attack.word.swipe.advertise;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.ads.AppOpenAdCallback;

import d.e.b.c.a.b0.a_2;
import d.e.b.c.a.b0.b_2;
import d.e.b.c.a.f_2;
import d.e.b.c.a.m;

/**
 * Holds the app-open ad and shows it when the app comes back to the foreground: an activity
 * starts after all of the app's activities had stopped. AppOpenAdCallback reports it showing and,
 * once dismissed, drops it and loads the next one.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so one flag covers every instance; this class only reads it.
     */
    public static boolean isAdShowing = false;
    public final Context context;
    public final String adUnitId;
    public a_2 appOpenAd;
    public Activity currentActivity;
    /**
     * Counts activities between onActivityStarted and onActivityStopped. Android starts the next
     * activity before stopping the previous one, so moving between screens keeps the count above
     * zero and shows no ad.
     */
    public int startedActivities;
    public boolean wasInBackground;

    public AppOpenManager(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        // Each call starts an independent load, and each successful one overwrites appOpenAd.
        a_2.a(context, adUnitId, new f_2(new f_2.a_2()), new b_2() {
            @Override
            public void a(m loadAdError) {
            }

            @Override
            public void b(Object loadedAd) {
                // A load that succeeds late still replaces any ad already held.
                appOpenAd = (a_2) loadedAd;
            }
        });
    }

    /** Shows the held ad unless one is showing; with no ad held, loads one. */
    public void showAdIfAvailable() {
        // When no ad is held, this return to the foreground only starts a load. The new ad can
        // show no earlier than the next return.
        if (appOpenAd == null) {
            loadAd();
        } else if (!isAdShowing) {
            appOpenAd.b(new AppOpenAdCallback(this));
            appOpenAd.d(currentActivity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The post-increment tests the old count, so only the start that takes the count from 0 to
        // 1 qualifies. It also needs the last stop to have brought the count to 0.
        if (startedActivities++ == 0 && wasInBackground) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // This is recomputed on every stop: going from 2 to 1 sets it false, and going from 1 to 0
        // sets it true.
        wasInBackground = --startedActivities == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
