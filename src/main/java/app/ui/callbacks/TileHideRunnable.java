package app.ui.callbacks;

import android.view.View;

import com.fenvidor.attack.word.swipe.MainActivity;

import app.data.model.Bounds;

import java.util.ArrayList;

/**
 * Hides one letter tile; the last index relayouts the letter box instead.
 */
public class TileHideRunnable implements Runnable {

    private final MainActivity activity;
    private final int index;
    private final ArrayList tiles;
    private final Bounds tile;

    public TileHideRunnable(MainActivity activity,int tilesIndex,ArrayList tiles,Bounds tile){
        this.activity = activity;
        index = tilesIndex;
        this.tiles = tiles;
        this.tile = tile;
    }

    @Override
    public void run() {
        // The last tile is never hidden here; showBoard(false) handles the whole box.
        if(index == tiles.size()-1){
            activity.showBoard(false);
        }else{
            // tile.left selects the first tiles dimension and tile.top the second.
            if(activity.tiles[tile.left][tile.top].getAnimation()!=null){
                activity.tiles[tile.left][tile.top].clearAnimation();
            }
            activity.tiles[tile.left][tile.top].setVisibility(View.INVISIBLE);
        }
    }
}
