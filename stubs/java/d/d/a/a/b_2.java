// Stand-in for the ViewAnimator library stop listener (obfuscated d.d.a.a.b).
package d.d.a.a;

public interface b_2 {
    void a();
}
