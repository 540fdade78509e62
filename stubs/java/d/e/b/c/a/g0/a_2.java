// Stand-in for the Google Mobile Ads reward item (obfuscated d.e.b.c.a.g0.a); no ad service here.
package d.e.b.c.a.g0;

public interface a_2 {
}
