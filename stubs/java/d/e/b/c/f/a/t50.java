// Stand-in for the Google Mobile Ads mediation adapter creator (obfuscated d.e.b.c.f.a.t50); no adapters here.
package d.e.b.c.f.a;

public class t50 {
}
