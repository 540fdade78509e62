// Stand-in for the Google Mobile Ads native loader (obfuscated d.e.b.c.f.a.zr); hands each listener a plain native ad.
package d.e.b.c.f.a;

import android.os.RemoteException;

public class zr {
    public void P0(wz listener) throws RemoteException {
        qf0.b.post(() -> listener.a.a(new qz()));
    }
}
