// Stand-in for the Google Mobile Ads full-screen content callback (obfuscated d.e.b.c.a.l); no ad service here.
package d.e.b.c.a;

public abstract class l {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void d() {
    }
}
