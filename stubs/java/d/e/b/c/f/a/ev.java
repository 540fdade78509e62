// Stand-in for a Google Mobile Ads flag (obfuscated d.e.b.c.f.a.ev); holds its default value.
package d.e.b.c.f.a;

public class ev<T> {
    public final T b;

    public ev(T defaultValue) {
        b = defaultValue;
    }
}
