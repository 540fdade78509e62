// Stand-in for the Google Mobile Ads banner view (obfuscated d.e.b.c.a.i); no ad service here.
package d.e.b.c.a;

import android.content.Context;

public class i extends k {
    public i(Context context) {
        super(context);
    }
}
