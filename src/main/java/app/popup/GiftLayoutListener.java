/*
 * On every layout pass, records one gift box's on-screen location and half size into
 * DailyGiftPopup's arrays, which the box tap uses to compute its target x.
 */
package app.popup;

import android.view.ViewTreeObserver;

public class GiftLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DailyGiftPopup owner;
    public final int index;

    public GiftLayoutListener(DailyGiftPopup owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onGlobalLayout() {
        DailyGiftPopup popup = owner;
        int position = index;
        popup.giftLayouts[position].getLocationOnScreen(popup.giftPositions[position]);
        // Integer division: a 201 px wide box stores 100.
        popup.giftCenters[position][0] = popup.giftLayouts[position].getWidth() / 2;
        popup.giftCenters[position][1] = popup.giftLayouts[position].getHeight() / 2;
    }
}
