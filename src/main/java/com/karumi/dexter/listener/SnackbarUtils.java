/*
 * Builds a Snackbar by hand instead of through Snackbar.make and queues it directly on
 * SnackbarManager. show first walks up from the given view to find a parent, then inflates either
 * the Material or the design layout depending on the theme. It fills in the text, duration,
 * optional action and callback, and then repeats the SnackbarManager.show() steps under the
 * manager's lock. It throws IllegalArgumentException when no CoordinatorLayout or FrameLayout lies
 * on the path to the root.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import d.e.b.d.w.o;

import java.util.ArrayList;

public class SnackbarUtils {

  /**
   * Shows a snackbar on the closest suitable parent of the given view.
   * @param view - the parent is searched for up the hierarchy of this view
   * @param text - Snackbar Text
   * @param duration - Snackbar duration
   * @param actionText - text of the action button
   * @param listener - click listener of the action button
   * @param callback - callback added to the snackbar, may be null
   */
  public static void show(View view, String text, int duration, final String actionText, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
    Snackbar snackbar = null;
    int[] contentStyleAttrs = Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS;
    ViewGroup parent = null;
    Context context = null;

    // Walks toward the root. A CoordinatorLayout or the android.R.id.content FrameLayout ends the
    // search at once. Any other FrameLayout is remembered and replaced by each higher one, so the
    // highest such FrameLayout is used when neither is found.
    do {
      if (view instanceof CoordinatorLayout) {
        parent = (ViewGroup) view;
        break;
      }


      //sometimes id is not set, so it will consider it as not a parent..
      if (view instanceof FrameLayout) {
        if (view.getId() == android.R.id.content) {
          parent = (ViewGroup) view;
          break;
        } else {
          //we got a parent but we keep it into memory just in case we didn't find
          // one already..
          parent = (ViewGroup) view;
        }
      }

      // The walk ends when a parent is not a View, which happens at the top of the window.
      if (view != null) {
        ViewParent viewParent = view.getParent();
        view = viewParent instanceof View ? (View) viewParent : null;
      }
    } while (view != null);

    if(parent == null){
      throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    context = parent.getContext();

    boolean useMaterialThemeColors;
    LayoutInflater inflater = LayoutInflater.from(context);
    // useMaterialThemeColors is true only when both attributes in SNACKBAR_CONTENT_STYLE_ATTRS
    // resolve to a resource in the theme; if either gives -1, the design layout is inflated
    // instead. The TypedArray is recycled once both ids are read.
    TypedArray ta = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);

    int backgroundOverlayColorAlpha = ta.getResourceId(0, -1);
    int i2 = ta.getResourceId(1, -1);
    ta.recycle();
    useMaterialThemeColors = backgroundOverlayColorAlpha != -1 && i2 != -1;

    int layoutId = useMaterialThemeColors ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include;
    SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(layoutId, parent, false);
    // The inflated SnackbarContentLayout is passed both as the content view and as its content
    // view callback.
    snackbar = new Snackbar(context, parent, content,content);

    // The message view is read back from the first child of snackbar.view, which is the inflated
    // content.
    SnackbarContentLayout contentLayout = ((SnackbarContentLayout) snackbar.view.getChildAt(0));
    TextView textView = contentLayout.getMessageView();
    textView.setText(text);
    snackbar.duration = duration;

    // When actionText or listener is null, the action view is left as inflated. An empty
    // actionText hides the view, clears its listener and marks the snackbar as having no action.
    if (actionText != null && listener != null){
      TextView messageView = contentLayout.getActionView();

      if (TextUtils.isEmpty(actionText)) {
        messageView.setVisibility(View.GONE);
        messageView.setOnClickListener(null);
        snackbar.hasAction = false;
      } else {
        snackbar.hasAction = true;
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(actionText);
        messageView.setOnClickListener(new o(snackbar, listener));
      }
    }

    if (callback != null) {
      // The callbacks list is created lazily, then the given callback is appended.
      if (snackbar.callbacks == null) {
        snackbar.callbacks = new ArrayList<>();
      }
      snackbar.callbacks.add(callback);
    }

    //now we are just showing snackbar
    int duration1 = snackbar.getDuration();

    // Same steps as SnackbarManager.show() with the snackbar's duration
    SnackbarManager.Callback managerCallback = snackbar.managerCallback;
    SnackbarManager manager = SnackbarManager.getInstance();
    Object lock;
    lock = manager.lock;
    synchronized (lock) {
      // If this snackbar is already current, only its timing changes: the record takes the new
      // duration, pending timeout messages for it are removed and a new timeout is scheduled.
      if (manager.isCurrentSnackbarLocked(managerCallback)) {
        SnackbarManager.SnackbarRecord record = manager.currentSnackbar;
        record.duration = duration1;
        manager.handler.removeCallbacksAndMessages(record);
        manager.scheduleTimeoutLocked(manager.currentSnackbar);
      } else {
        // Otherwise the next record gets the duration, or a new record is made for this snackbar's
        // manager callback. If there is no current snackbar, or cancelSnackbarLocked does not
        // dismiss it, the current slot is cleared and the next one is shown at once. While the
        // current one is being dismissed, the new one waits as nextSnackbar.
        if (manager.isNextSnackbarLocked(managerCallback)) {
          manager.nextSnackbar.duration = duration1;
        } else {
          manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration1, managerCallback);
        }

        SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
        if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
          manager.currentSnackbar = null;
          manager.showNextSnackbarLocked();
        }
      }
    }
  }
}
