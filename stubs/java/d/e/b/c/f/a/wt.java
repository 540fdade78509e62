// Stand-in for the Google Mobile Ads init-complete task (obfuscated d.e.b.c.f.a.wt); marks init done and tells the listener.
package d.e.b.c.f.a;

import d.e.b.c.a.z.c_2;

public class wt implements Runnable {
    private final zt manager;
    private final c_2 listener;

    public wt(zt manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (manager.b) {
            manager.d_4 = false;
            manager.e = true;
            manager.a.remove(listener);
        }
        listener.a(manager.g);
    }
}
