// Stand-in for the Google Mobile Ads native loader (obfuscated d.e.b.c.f.a.zr); keeps the listeners for the loader it builds.
package d.e.b.c.f.a;

import android.os.RemoteException;

import d.e.b.c.a.e;

import java.util.ArrayList;
import java.util.List;

public class zr {
    private final List<wz> listeners = new ArrayList<>();

    public void P0(wz listener) throws RemoteException {
        listeners.add(listener);
    }

    public e b() throws RemoteException {
        return new e(listeners);
    }
}
