// Stand-in for the Google Mobile Ads initialization status (obfuscated d.e.b.c.a.z.b); no ad service here.
package d.e.b.c.a.z;

public interface b_2 {
}
