// Stand-in for the Google Mobile Ads banner view base (obfuscated d.e.b.c.a.k); a plain empty view, no ad service here.
package d.e.b.c.a;

import android.content.Context;
import android.widget.FrameLayout;

public class k extends FrameLayout {
    public g size;
    public String unitId;

    public k(Context context) {
        super(context);
    }

    public void setAdSize(g size) {
        this.size = size;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Does nothing here; the SDK loads a banner.
     */
    public void a(f_2 request) {
    }
}
