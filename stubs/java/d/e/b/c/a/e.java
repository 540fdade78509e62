// Stand-in for the Google Mobile Ads ad loader; no ad service here: a load hands each listener a plain native ad.
package d.e.b.c.a;

import d.e.b.c.f.a.qf0;
import d.e.b.c.f.a.qz;
import d.e.b.c.f.a.wz;

import java.util.List;

public class e {
    private final List<wz> listeners;

    public e(List<wz> listeners) {
        this.listeners = listeners;
    }

    /**
     * Every load succeeds with an empty ad.
     */
    public void a(f_2 request) {
        for (wz listener : listeners) {
            qf0.b.post(() -> listener.a.a(new qz()));
        }
    }
}
