// Stand-in for the Google Mobile Ads init-complete listener (obfuscated d.e.b.c.f.a.yt); no ad service calls it here.
package d.e.b.c.f.a;

public class yt {
    public yt(zt manager) {
    }
}
