/*
 * Handles the app's ads: it builds a banner sized to the screen, loads one interstitial at a time,
 * and decides at random whether to show it. Loading and showing share the static flags adLoaded,
 * adLoadFailed and isLoading plus the interstitialAd field. loadInterstitial fills them,
 * showInterstitialAd reads them, and its callbacks reset them and request the next load.
 * showInterstitialAd turns LevelUtils.enabled off, and only the show callbacks and the
 * load-failure callback turn it back on.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import app.audio.LevelUtils;

import com.fenvidor.attack.word.swipe.R;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;
import com.google.android.gms.dynamic.ObjectWrapper;

import d.e.b.c.a.f_2;
import d.e.b.c.a.g;
import d.e.b.c.a.i;
import d.e.b.c.a.k;
import d.e.b.c.a.l;
import d.e.b.c.a.m;
import d.e.b.c.f.a.ev;
import d.e.b.c.f.a.jr;
import d.e.b.c.f.a.mv;
import d.e.b.c.f.a.p50;
import d.e.b.c.f.a.qf0;
import d.e.b.c.f.a.t50;
import d.e.b.c.f.a.wt;
import d.e.b.c.f.a.xt;
import d.e.b.c.f.a.yt;
import d.e.b.c.f.a.zt;

import java.util.Date;
import java.util.Random;

public class InterstitialAdManager {
    /**
     * Set by the first getInstance call; later calls return it unchanged and ignore their context
     * argument.
     */
    public static InterstitialAdManager instance;
    public Context context;
    /**
     * These flags are static, so every instance shares them, whereas interstitialAd below is per
     * instance.
     */
    public static boolean adLoaded = false,isLoading;
    public static boolean adLoadFailed = false;
    public d.e.b.c.a.b0.a_2 interstitialAd;
    /**
     * Created by ProgressShowRunnable and closed by ProgressDismissRunnable; this class never
     * assigns it itself.
     */
    public ProgressDialog loadingDialog;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdManager(context);
        }
        return instance;
    }

    /**
     * Builds a new banner on each call, requests an ad for it, and clears the container first, so
     * repeated calls leave exactly one banner in it.
     */
    public void loadBanner(Activity activity, FrameLayout adViewContainer) {
        k adView = new i(activity);
        // The activity fills both parameters: its window's display gives the width, while the
        // application's resources give the height limit.
        g adSize = getAdSize(activity,activity);
        adSize.d_4 = true;
        adView.setAdSize(adSize);
        adView.setAdUnitId(activity.getString(R.string.banner_id));
        f_2 adRequest = new f_2(new f_2.a_2());
        adView.a(adRequest);
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);
    }

    /**
     * Converts the display width to dp, then picks a height from width bands, capped at 15% of
     * screen height (at most 90) and floored at 50. Example: 1080 px at density 2.75 gives width
     * 392, which falls in the lowest band, so round(392/320*50)=61; a 2340 px height is 851 dp,
     * 15% is 128, and the cap becomes 90; min(61,90)=61 and max(61,50)=61, giving 392 by 61.
     */
    private g getAdSize(Activity activity,Context context) {
        // Determine the screen width to use for the ad width.
        int adWidth;


        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The cast truncates, so 392.7 dp becomes 392.
        adWidth = (int)(widthPixels / density);

        // Get an anchored adaptive ad size for the current orientation.
        g bannerSize = g.i;
        Handler mainHandler = qf0.b;
        Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources();
        int screenHeightDp;
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    int orientation = configuration.orientation;
                    // the requested orientation is the current one, so this always holds
                    if (orientation == orientation) {
                        screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                    } else {
                        screenHeightDp = Math.round(displayMetrics.widthPixels / displayMetrics.density);
                    }
                } else {
                    // -1 marks missing resources, display metrics or configuration; any of these
                    // selects g.q below instead of a computed size.
                    screenHeightDp = -1;
                }
            } else {
                screenHeightDp = -1;
            }
        } else {
            screenHeightDp = -1;
        }
        g adSize;
        if (screenHeightDp == -1) {
            adSize = g.q;
        } else {
            // On a 300 dp tall screen this cap is 45, but the outer max(...,50) still wins, so the
            // height never drops below 50.
            int maxAdHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            // For an 800 dp wide tablet the top band gives round(800/728*90)=99, which the cap
            // then cuts to 90 or less.
            int adHeight = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                    : adWidth > 632 ? 81
                    : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F) : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F), maxAdHeight),
                    50);
            adSize = new g(adWidth, adHeight);
        }
        return adSize;
    }

    /**
     * Reads the stored candyTime timestamp in milliseconds, so PreferenceManager.preferences must
     * already be set. With nothing saved (0) it reports 24. Otherwise it returns whole hours
     * elapsed, truncated, so 5 h 50 min gives 5, and a stored time later than the clock gives zero
     * or a negative count.
     */
    public int getHoursSinceLastCandy() {
        long candyTime = PreferenceManager.preferences.getLong("candyTime", 0);
        int hours = 24;
        if (candyTime != 0) {
            // Get the current time
            Date currentDate = new Date(System.currentTimeMillis());

            // Create a Date object from candyTime
            Date lastCandyDate = new Date(candyTime);

            // Calculate the time difference in milliseconds
            long timeDifference = currentDate.getTime() - lastCandyDate.getTime();

            // Calculate the difference in whole hours
            hours = (int) (timeDifference / (1000 * 60 * 60));
        }
        return hours;
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Starts at most one load at a time: it does nothing while an ad is held or a load is pending.
     * isLoading is set before the request, and each load callback clears it so a later call can
     * proceed.
     */
    public void loadInterstitial() {
        if (interstitialAd == null && !isLoading) {
            isLoading = true;
            f_2 adRequest = new f_2(new f_2.a_2());
            // The request below does not wait for this empty listener; it is issued straight after
            // the block.
            d.e.b.c.a.z.c_2 initListener = new d.e.b.c.a.z.c_2() {
                @Override
                public void a(d.e.b.c.a.z.b_2 initializationStatus) {

                }
            };
            // Mobile Ads SDK initialization
            zt settingManager = zt.a();
            // Under the settingManager.b lock there are three cases. If d_4 is already set, the
            // listener is only queued. If e is set, c() is called. Otherwise this call sets d_4
            // and runs the setup steps, so later calls take the first branch.
            synchronized (settingManager.b) {
                if (settingManager.d_4) {
                    zt.a().a.add(initListener);
                } else if (settingManager.e) {
                    settingManager.c();
                } else {
                    settingManager.d_4 = true;
                    zt.a().a.add(initListener);
                    // A null context ends the call here with IllegalArgumentException before any
                    // ad request is made.
                    if (context == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    try {
                        if (p50.b == null) {
                            p50.b = new p50();
                        }
                        p50.b.a(context, null);
                        settingManager.d(context);
                        settingManager.c.w3(new yt(settingManager));
                        settingManager.c.c4(new t50());
                        settingManager.c.h();
                        settingManager.c.m2(null, ObjectWrapper.wrap(null));
                        mv.a(context);
                        ev<Boolean> initFlag = mv.i3;
                        if (!jr.d.c.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                            d.e.b.c.c.k.G2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settingManager.g = new xt(settingManager);
                            qf0.b.post(new wt(settingManager, initListener));
                        }
                    } catch (RemoteException e) {
                        d.e.b.c.c.k.V2("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }
            // The request runs asynchronously, and its result comes back through the anonymous
            // object: a gets an error object and b gets the loaded ad.
            d.e.b.c.a.b0.a_2.a(context, context.getResources().getString(R.string.interstitial_id), adRequest, new d.e.b.c.a.b0.b_2() {

                @Override
                public void a(m loadAdError) {

                    // A failed load turns LevelUtils back on and sets adLoadFailed. Because
                    // interstitialAd stays null, the next showInterstitialAd call takes its null
                    // branch and starts a new load.
                    LevelUtils.enabled = true;

                    adLoaded = false;

                    adLoadFailed = true;

                    isLoading = false;
                    interstitialAd = null;
                    System.out.println("AD ERROR :f  " + loadAdError.b + "");
                    Log.e("LoadAds", "onAdFailedToLoad: ===>" + loadAdError);

                }

                @Override
                public void b(Object loadedAd) {
                    // The cast assumes the loaded object has the same type as interstitialAd;
                    // storing it with adLoaded set is what lets showInterstitialAd display it.
                    d.e.b.c.a.b0.a_2 interstitial = (d.e.b.c.a.b0.a_2) loadedAd;
                    adLoaded = true;
                    adLoadFailed = false;
                    isLoading = false;
                    interstitialAd = interstitial;
                    System.out.println("AD ERROR : t  " + interstitial + "");

                }

            });
        }
    }

    /**
     * Chooses at random whether to try. With chances 1 it always tries; otherwise it tries only
     * when nextInt(chances) returns 1, so chances 3 tries about one call in three. chances must be
     * at least 1, because Random.nextInt rejects a bound of 0 or less. When it does not try, the
     * listener is called at once.
     */
    public void showInterstitialAd(int chances, final Activity activity, final AdClosedListener listener) {
        // Set back to true only by the show callbacks below and by loadInterstitial's failure
        // callback.
        LevelUtils.enabled = false;
        Random random = new Random();
        int ran = random.nextInt(chances);
        if (chances != 1&&ran!=1) {
            listener.onAdClosed();
        } else {
            if (interstitialAd != null) {
                if (adLoaded && !adLoadFailed && !isLoading) {

                    interstitialAd.b(new l() {


                        @Override
                        public void a() {
                            // All state is reset and interstitialAd cleared before
                            // loadInterstitial runs; otherwise its guard would return without
                            // loading.
                            adLoaded = false;
                            isLoading = false;
                            adLoadFailed = false;
                            interstitialAd = null;
                            LevelUtils.enabled = true;

                            listener.onAdClosed();
                            loadInterstitial();
                        }

                        @Override
                        public void b(d.e.b.c.a.a_2 adError) {
                            System.out.println("AD ERROR : " + adError.b + "");

                            // Unlike a(), no reload starts here; the next showInterstitialAd call
                            // finds interstitialAd null and loads then.
                            interstitialAd = null;
                            adLoaded = false;
                            isLoading = false;
                            adLoadFailed = true;
                            LevelUtils.enabled = true;

                            listener.onAdClosed();
                        }


                        @Override
                        public void d() {
                        }
                    });
                    interstitialAd.d(activity);
                } else {
                    // Reached when an ad object exists but the flags do not all allow showing; the
                    // caller carries on without an ad.
                    Log.e("Ads", "Ads still loading!");
                    listener.onAdClosed();
                }
            } else {
                // No ad is held, so the caller continues at once, and a load starts so that a
                // later call can show one.
                System.out.println("AD ERROR : " + interstitialAd + "");
                listener.onAdClosed();
                loadInterstitial();
            }
        }
    }
}
