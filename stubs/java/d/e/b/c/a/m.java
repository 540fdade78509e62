// Stand-in for the Google Mobile Ads load error (obfuscated d.e.b.c.a.m); no ad service here.
package d.e.b.c.a;

public class m extends a_2 {
    public m(String message) {
        super(message);
    }
}
