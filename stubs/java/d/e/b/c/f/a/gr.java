// Stand-in for the Google Mobile Ads client factory (obfuscated d.e.b.c.f.a.gr); no ad service here.
package d.e.b.c.f.a;

public class gr {
}
