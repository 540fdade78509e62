/*
 * Runs CoinsStore.refreshPrices on a background thread, but skips it when the store screen is
 * already finishing.
 */
package app.ui.callbacks;

import android.os.AsyncTask;

import com.fenvidor.attack.word.swipe.CoinsStore;

public class CoinsLoadTask extends AsyncTask<Void, Void, Void> {

    public final CoinsStore store;

    public CoinsLoadTask(CoinsStore store) {
        this.store = store;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Any exception from the refresh is printed and swallowed, so the task always returns null
        // and never crashes the background thread.
        try {
            if (!store.isFinishing()) {
                CoinsStore.refreshPrices(store);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
