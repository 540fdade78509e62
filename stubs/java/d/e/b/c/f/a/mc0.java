// Stand-in for the Google Mobile Ads reward item implementation (obfuscated d.e.b.c.f.a.mc0).
package d.e.b.c.f.a;

import d.e.b.c.a.g0.a_2;

public class mc0 implements a_2 {
    private final int amount;

    public mc0(int amount) {
        this.amount = amount;
    }

    public int a() {
        return amount;
    }
}
