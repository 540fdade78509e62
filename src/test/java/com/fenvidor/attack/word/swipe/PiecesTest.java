/*
 * Robolectric tests of SnackbarUtils.show: which parent the bar is added to, how its text, action
 * and callback are wired, how it is dismissed, and how a second bar queues behind the first. The
 * shared callback logs shown and dismissed events to events, so each test can assert their order.
 * Show and dismiss are posted to the manager's handler, so every step is followed by GameHost.idle
 * before its views are inspected.
 */
package com.fenvidor.attack.word.swipe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.listener.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The public pieces without a screen: SnackbarUtils. */
@RunWith(RobolectricTestRunner.class)
public class PiecesTest {

    private Activity activity;
    /**
     * A fresh list for each test, since JUnit builds a new instance for each test method.
     */
    private final List<String> events = new ArrayList<>();

    private final BaseTransientBottomBar.BaseCallback<Snackbar> callback = new BaseTransientBottomBar.BaseCallback<Snackbar>() {
        @Override
        public void onShown(Snackbar bar) {
            events.add("shown");
        }

        @Override
        public void onDismissed(Snackbar bar, int event) {
            events.add("dismissed " + event);
        }
    };

    @Before
    public void setUp() {
        GameHost.start();
        // The manager from getInstance outlives a test, so its current and next bars are cleared;
        // otherwise an earlier test's bar could block this one or queue ahead of it.
        SnackbarManager.getInstance().currentSnackbar = null;
        SnackbarManager.getInstance().nextSnackbar = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static SnackbarContentLayout bar(ViewGroup parent) {
        // Snackbar's showView appends its FrameLayout wrapper to the parent, so only the last
        // child is checked; null means no bar is showing.
        View view = parent.getChildAt(parent.getChildCount() - 1);
        return view instanceof FrameLayout && ((FrameLayout) view).getChildAt(0) instanceof SnackbarContentLayout
                ? (SnackbarContentLayout) ((FrameLayout) view).getChildAt(0) : null;
    }

    @Test
    public void aSnackbarShowsOnTheCoordinatorAndItsActionRunsAndDismisses() {
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        TextView anchor = new TextView(activity);
        coordinator.addView(anchor);
        activity.setContentView(coordinator);
        List<View> clicked = new ArrayList<>();
        SnackbarUtils.show(anchor, "Saved", Snackbar.LENGTH_INDEFINITE, "UNDO", clicked::add, callback);
        GameHost.idle(20);
        SnackbarContentLayout content = bar(coordinator);
        assertEquals("Saved", content.getMessageView().getText().toString());
        assertEquals("UNDO", content.getActionView().getText().toString());
        assertEquals(View.VISIBLE, content.getActionView().getVisibility());
        // Clicking the action calls the listener once and dismisses the bar, which logs event 1.
        content.getActionView().performClick();
        GameHost.idle(20);
        assertEquals(1, clicked.size());
        assertNull(bar(coordinator));
        assertEquals(List.of("shown", "dismissed 1"), events);
    }

    @Test
    public void withoutACoordinatorTheBarGoesToTheContentFrameElseTheOutermostFrame() {
        LinearLayout screen = new LinearLayout(activity);
        TextView anchor = new TextView(activity);
        screen.addView(anchor);
        activity.setContentView(screen);
        // Action text, listener and callback may all be null; the action view is then GONE.
        SnackbarUtils.show(anchor, "In content", Snackbar.LENGTH_SHORT, null, null, null);
        GameHost.idle(20);
        FrameLayout content = activity.findViewById(android.R.id.content);
        assertEquals("In content", bar(content).getMessageView().getText().toString());
        assertEquals(View.GONE, bar(content).getActionView().getVisibility());
        // A LENGTH_SHORT bar is gone after 1600 ms of idling.
        GameHost.idle(1600);
        assertNull(bar(content));

        // A tree never attached to the activity has no coordinator or content frame above the
        // anchor, so the bar goes to outer, the topmost frame, and inner keeps only its own child.
        FrameLayout outer = new FrameLayout(activity);
        FrameLayout inner = new FrameLayout(activity);
        TextView detached = new TextView(activity);
        outer.addView(inner);
        inner.addView(detached);
        SnackbarUtils.show(detached, "Outer", Snackbar.LENGTH_LONG, null, null, null);
        GameHost.idle(20);
        assertNotNull(bar(outer));
        assertEquals(1, inner.getChildCount());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aViewWithNoFrameAboveItIsRefused() {
        // A view with no parent has no frame to hold the bar, so show throws.
        SnackbarUtils.show(new TextView(activity), "Nowhere", Snackbar.LENGTH_SHORT, null, null, null);
    }

    @Test
    public void aSecondBarWaitsForTheFirstToLeave() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        SnackbarUtils.show(content, "First", Snackbar.LENGTH_INDEFINITE, null, null, callback);
        GameHost.idle(20);
        // While the indefinite first bar is up, the second one waits in the manager's next slot.
        SnackbarUtils.show(content, "Second", Snackbar.LENGTH_SHORT, null, null, null);
        assertEquals("First", bar(content).getMessageView().getText().toString());
        assertNotNull(SnackbarManager.getInstance().nextSnackbar);
        GameHost.idle(100);
        // The second bar replaces the first; only the first had the callback, so events hold just
        // its show and its dismissal with event 4.
        assertEquals("Second", bar(content).getMessageView().getText().toString());
        assertEquals(List.of("shown", "dismissed 4"), events);
        GameHost.idle(1600);
        assertNull(bar(content));
    }
}
