// Stand-in for the Google Mobile Ads ad request and its builder (obfuscated d.e.b.c.a.f); no ad service here.
package d.e.b.c.a;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
