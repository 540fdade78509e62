/*
 * Writes sizes and margins in pixels straight into a view's existing layout params and hands them
 * back to the view. The view must already have params, because getLayoutParams returns null before
 * a view is attached or given any. setSizeAndMargins also needs MarginLayoutParams, or its cast
 * throws ClassCastException.
 */
package com.fenvidor.attack.word.swipe.helpers;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's size and margins in pixels on the layout params it already has.
 */
public class LayoutHelper {

    public static LayoutHelper instance;

    public void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Values are stored as given, so LayoutParams.MATCH_PARENT (-1) and WRAP_CONTENT (-2) also
        // work here.
        params.width = width;
        params.height = height;
        // setLayoutParams requests a new layout. Changing the fields alone would not remeasure the
        // view.
        view.setLayoutParams(params);
    }

    /**
     * The margins go onto the same params object before setSize hands it back, so one
     * setLayoutParams applies both changes.
     */
    public void setSizeAndMargins(View view, int width, int height, int left, int top, int right, int bottom) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
        setSize(view, width, height);
    }
}
