// Stand-in for the Google Mobile Ads banner size (obfuscated d.e.b.c.a.g); no ad service here.
package d.e.b.c.a;

public class g {
    public static final g i = new g(320, 50);
    public static final g q = new g(0, 0);
    public final int a, b;
    public boolean d_4;

    public g(int width, int height) {
        a = width;
        b = height;
    }
}
