// Stand-in for the ViewAnimator library runner (obfuscated d.d.a.a.d): plays the gathered property animations together.
package d.d.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays every gathered animator together for b milliseconds, then calls the stop listener f if one
 * is set.
 */
public class d_2 {
    public long b = 3000L;
    public TimeInterpolator c;
    public b_2 f;
    final List<Animator> animators = new ArrayList<>();

    public static a_2 a(View... views) {
        return new a_2(new d_2(), views);
    }

    public void b() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(b);
        if (c != null) set.setInterpolator(c);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (f != null) f.a();
            }
        });
        set.start();
    }
}
