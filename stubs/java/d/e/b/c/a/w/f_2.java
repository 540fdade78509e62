// Stand-in for the Google Mobile Ads native ad (obfuscated d.e.b.c.a.w.f); no ad service here.
package d.e.b.c.a.w;

public abstract class f_2 {
    public interface a_2 {
        void a(f_2 ad);
    }
}
