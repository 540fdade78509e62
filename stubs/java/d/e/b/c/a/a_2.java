// Stand-in for the Google Mobile Ads error (obfuscated d.e.b.c.a.a); no ad service here.
package d.e.b.c.a;

public class a_2 {
    public final String b;

    public a_2(String message) {
        b = message;
    }

    @Override
    public String toString() {
        return b;
    }
}
