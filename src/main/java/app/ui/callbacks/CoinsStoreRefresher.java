/*
 * Runnable that tells the store's list adapter its data changed, so the list rebinds its rows from
 * the current data.
 */
package app.ui.callbacks;

import com.fenvidor.attack.word.swipe.CoinsStore;

public class CoinsStoreRefresher implements Runnable{
    public final CoinsStore store;

    public CoinsStoreRefresher(CoinsStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.storeAdapter.notifyDataSetChanged();
    }
}
