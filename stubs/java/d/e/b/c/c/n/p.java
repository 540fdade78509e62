// Stand-in for the Google Play services precondition checks (obfuscated d.e.b.c.c.n.p).
package d.e.b.c.c.n;

public class p {
    public static void b(boolean ok, Object msg) {
        if (!ok) throw new IllegalArgumentException(String.valueOf(msg));
    }

    public static <T> T i(T value, Object msg) {
        if (value == null) throw new NullPointerException(String.valueOf(msg));
        return value;
    }
}
