// Stand-in for the Google Mobile Ads settings manager (obfuscated d.e.b.c.f.a.zt); no ad service here.
package d.e.b.c.f.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import d.e.b.c.a.q;
import d.e.b.c.a.z.b_2;
import d.e.b.c.a.z.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one shared instance on first use; its Service methods all do nothing, unlike the Mobile
 * Ads client's remote calls.
 */
public class zt {
    private static zt instance;
    public final List<c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public Service c;
    public boolean d_4, e;
    public q f;
    public b_2 g;

    public static synchronized zt a() {
        if (instance == null) instance = new zt();
        return instance;
    }

    public String b() {
        return "stand-in-1";
    }

    public b_2 c() {
        return g != null ? g : new xt(this);
    }

    public void d(Context context) {
        if (c == null) c = new Service();
    }

    public static class Service {
        public void w3(yt listener) throws RemoteException {
        }

        public void c4(t50 adapters) throws RemoteException {
        }

        public void h() throws RemoteException {
        }

        public void m2(String unitId, IObjectWrapper context) throws RemoteException {
        }
    }
}
