/*
 * Keeps AppOpenManager's shared state in step with its ad: the d override sets the static
 * isAdShowing flag, the a override drops the held appOpenAd, clears the flag and calls loadAd
 * again, and b only logs the error.
 */
package app.ads;

import android.util.Log;

import com.fenvidor.attack.word.swipe.advertise.AppOpenManager;

import d.e.b.c.a.l;

public class AppOpenAdCallback extends l {
    public final AppOpenManager appOpenManager;
    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        super();
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        this.appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.loadAd();

    }
    @Override
    public void b(d.e.b.c.a.a_2 adError) {
        Log.d("AppOpenManager", "Error display show ad." + adError.b);
    }

    @Override
    public void d() {
        AppOpenManager.isAdShowing = true;
    }
}
