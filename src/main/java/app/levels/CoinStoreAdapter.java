/*
 * Shows coin packs as rows with an icon picked by position, the amount formatted by
 * LevelUtils.formatCount, and the price text. The price text is the tap target that starts a
 * purchase through CoinClickListener. Each bind also starts the ViewAnimations effect on the row's
 * rays image, and host must refer to the CoinsStore before any price is tapped.
 */
package app.levels;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvidor.attack.word.swipe.R;

import app.ui.ViewAnimations;

import java.util.ArrayList;

import app.audio.LevelUtils;
import app.data.model.CoinPack;

public class CoinStoreAdapter extends RecyclerView.Adapter {

    /**
     * Marker type with no methods; CoinClickListener casts the host to CoinsStore.
     */
    public interface CoinStoreHost {
    }

    /**
     * Icons by row position; there are nine, so the pack list may have at most nine entries.
     */
    public final int[] coinIcons = {R.drawable.coins1, R.drawable.coins2, R.drawable.coins3, R.drawable.coins4, R.drawable.coins5, R.drawable.coins6, R.drawable.coins7, R.drawable.coins8, R.drawable.coins9};

    public ArrayList<CoinPack> coinPacks;

    public CoinStoreHost host;

    public CoinStoreAdapter(Activity activity, ArrayList<CoinPack> coinPacks) {
        this.coinPacks = coinPacks;
    }

    @Override
    public int getItemCount() {
        return coinPacks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CoinViewHolder holder = (CoinViewHolder) viewHolder;

        // With recycling off, a row is never reused for another position, so each bind sets up a
        // fresh row.
        holder.setIsRecyclable(false);
        holder.coinIcon.setImageResource(this.coinIcons[position]);
        holder.coinsText.setText(LevelUtils.formatCount(coinPacks.get(position).amount));
        holder.priceText.setText(coinPacks.get(position).price);

        ViewAnimations.animate(holder.raysIcon);

        holder.priceText.setOnClickListener(new CoinClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coin_store_item, viewGroup,false);
        return new CoinViewHolder(view);
    }

    public class CoinViewHolder extends RecyclerView.ViewHolder {
        public ImageView coinIcon;
        public ImageView raysIcon;
        public TextView coinsText;
        public TextView priceText;

        public CoinViewHolder(View view) {
            super(view);

            this.coinIcon = view.findViewById(R.id.imgCoins);
            this.raysIcon = view.findViewById(R.id.imgRays);
            this.coinsText = view.findViewById(R.id.txtCoins);
            this.priceText = view.findViewById(R.id.txtPrice);

        }
    }

}
