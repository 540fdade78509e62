// Stand-in for the ViewAnimator library builder (obfuscated d.d.a.a.a): adds property animations of its views.
package d.d.a.a;

import android.animation.ObjectAnimator;
import android.view.View;

public class a_2 {
    public final d_2 a;
    private final View[] views;

    a_2(d_2 runner, View[] views) {
        a = runner;
        this.views = views;
    }

    public a_2 a(String property, float... values) {
        for (View v : views) a.animators.add(ObjectAnimator.ofFloat(v, property, values));
        return this;
    }
}
