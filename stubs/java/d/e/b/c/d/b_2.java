// Stand-in for the Google Play services object wrapper (obfuscated d.e.b.c.d.b).
package d.e.b.c.d;

public class b_2<T> {
    public final T a;

    public b_2(T value) {
        a = value;
    }
}
