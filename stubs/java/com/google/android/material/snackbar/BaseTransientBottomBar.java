// Stand-in for the Material Components transient bottom bar base; only its callback type is used here.
package com.google.android.material.snackbar;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public abstract static class BaseCallback<B> {
        public void onShown(B bar) {
        }

        public void onDismissed(B bar, int event) {
        }
    }
}
