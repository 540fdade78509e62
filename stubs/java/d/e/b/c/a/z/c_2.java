// Stand-in for the Google Mobile Ads initialization listener (obfuscated d.e.b.c.a.z.c); no ad service here.
package d.e.b.c.a.z;

public interface c_2 {
    void a(b_2 status);
}
