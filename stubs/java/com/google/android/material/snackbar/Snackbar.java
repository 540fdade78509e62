// Stand-in for the Material Components Snackbar: a bar added to the bottom of its parent while the manager shows it.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.List;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    public static final int LENGTH_INDEFINITE = -2, LENGTH_SHORT = -1, LENGTH_LONG = 0;
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final ViewGroup parent;
    public final FrameLayout view;
    public int duration;
    public boolean hasAction;
    public List<BaseCallback<Snackbar>> callbacks;
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            SnackbarManager.getInstance().handler.post(Snackbar.this::showView);
        }

        @Override
        public void dismiss(int event) {
            SnackbarManager.getInstance().handler.post(() -> hideView(event));
        }
    };

    /**
     * Public and ignores contentViewCallback; Material's Snackbar is built through make and uses
     * that callback to animate its content.
     */
    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF323232);
        view.addView(content);
    }

    public int getDuration() {
        return duration;
    }

    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    /**
     * Adds the bar and calls onShown at once; Material's Snackbar animates the bar in first and
     * calls onShown when the animation ends.
     */
    private void showView() {
        if (view.getParent() == null)
            parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        if (callbacks != null)
            for (BaseCallback<Snackbar> c : new ArrayList<>(callbacks)) c.onShown(this);
    }

    private void hideView(int event) {
        parent.removeView(view);
        if (callbacks != null)
            for (BaseCallback<Snackbar> c : new ArrayList<>(callbacks)) c.onDismissed(this, event);
        SnackbarManager.getInstance().onDismissed(managerCallback);
    }
}
