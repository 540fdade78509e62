/*
 * Closes the CoinsStore activity by calling finish() when the attached view is clicked.
 */
package app.ui.callbacks;

import android.view.View;

import com.fenvidor.attack.word.swipe.CoinsStore;

public class StoreCloseClickListener implements View.OnClickListener {
    private final CoinsStore store;

    public StoreCloseClickListener(CoinsStore target){
        store = target;
    }

    @Override
    public void onClick(View view) {
        store.finish();
    }
}
