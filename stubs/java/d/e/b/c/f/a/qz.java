// Stand-in for the Google Mobile Ads native ad implementation (obfuscated d.e.b.c.f.a.qz); no ad content here.
package d.e.b.c.f.a;

import android.os.RemoteException;

import d.e.b.c.a.w.f_2;

public class qz extends f_2 {
    public final Engine a = new Engine();

    public static class Engine {
        public boolean released;

        public void v() throws RemoteException {
            released = true;
        }
    }
}
