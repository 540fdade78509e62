package com.fenvidor.attack.word.swipe.advertise;

import android.content.Context;

import d.e.b.c.a.b0.a_2;
import d.e.b.c.a.b0.b_2;
import d.e.b.c.a.f_2;
import d.e.b.c.a.m;

/**
 * Holds the app-open ad. AppOpenAdCallback reports it showing and, once dismissed, drops it and
 * loads the next one.
 */
public class AppOpenManager {

    public static boolean isAdShowing = false;
    public final Context context;
    public final String adUnitId;
    public a_2 appOpenAd;

    public AppOpenManager(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        a_2.a(context, adUnitId, new f_2(new f_2.a_2()), new b_2() {
            @Override
            public void a(m loadAdError) {
            }

            @Override
            public void b(Object loadedAd) {
                appOpenAd = (a_2) loadedAd;
            }
        });
    }
}
