/*
 * Starts a purchase of the tapped pack through the host CoinsStore's billingHelper, then plays the
 * click sound. The host must be a CoinsStore: a null host fails at requireNonNull and any other
 * type fails at the cast, in both cases before any purchase starts.
 */
package app.levels;

import android.view.View;

import com.fenvidor.attack.word.swipe.CoinsStore;

import java.util.Objects;

public class CoinClickListener implements View.OnClickListener {

    public final CoinStoreAdapter adapter;
    public final int position;

    public CoinClickListener(CoinStoreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        String productId = adapter.coinPacks.get(position).productId;

        CoinsStore onBuyCoins = (CoinsStore) adapter.host;

        Objects.requireNonNull(onBuyCoins);

        try {
            onBuyCoins.billingHelper.purchase(onBuyCoins, productId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Purchase failures are caught in their own block, so the click sound still plays.
        try {
            onBuyCoins.soundManager.playClick();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
