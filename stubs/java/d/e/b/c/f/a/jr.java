// Stand-in for the Google Mobile Ads flag reader (obfuscated d.e.b.c.f.a.jr); every flag reads as its default.
package d.e.b.c.f.a;

public class jr {
    public static final jr d = new jr();
    public final Flags c = new Flags();

    public static class Flags {
        public <T> T a(ev<T> flag) {
            return flag.b;
        }
    }
}
