// Stand-in for the Google Mobile Ads reward listener (obfuscated d.e.b.c.a.p); no ad service here.
package d.e.b.c.a;

public interface p {
    void a(d.e.b.c.a.g0.a_2 item);
}
