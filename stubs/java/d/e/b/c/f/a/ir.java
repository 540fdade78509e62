// Stand-in for the Google Mobile Ads client registry (obfuscated d.e.b.c.f.a.ir); no ad service here.
package d.e.b.c.f.a;

public class ir {
    public static final ir f = new ir();
    public final gr b = new gr();
}
