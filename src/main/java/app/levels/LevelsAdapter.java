/*
 * Feeds a RecyclerView with one slice of a level group. The constructor cuts levels
 * startLevel..endLevel out of LevelUtils.levelGroups, and each bound row shows the level's name, a
 * numbered round icon and a lock state taken from PreferenceManager.getCountryState. Levels up to
 * the stored progress are enabled and open through LevelListClickListener; later ones are dimmed
 * and disabled.
 */
package app.levels;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.LevelUtils;
import app.audio.SoundManager;

import com.fenvidor.attack.word.swipe.R;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelsAdapter extends  RecyclerView.Adapter<LevelsAdapter.LevelViewHolder> {

    public Activity activity;
    public SoundManager soundManager;
    public int startLevel, endLevel, countryIndex = 0;
    public List<JSONObject> levelItems;
    public long lastTapTime = 0;

    public LevelsAdapter(Activity activity,String levelRange,int countryIndex){
        this.activity = activity;
        this.countryIndex = countryIndex;
        this.soundManager = SoundManager.getInstance(activity);
        // Expects "start-end", such as "21-40". This parsing sits outside the try, so a value
        // without a dash or with non-numbers throws from the constructor.
        String[] tempArr = levelRange.split("-");
        startLevel = Integer.parseInt(tempArr[0]);
        endLevel = Integer.parseInt(tempArr[1]);
        List<JSONObject> group;
        try {

            // For "21-40": itemStart is 20 and itemCount is 20, giving subList(20, 40), so
            // position 0 is level 21 and position 19 is level 40.
            int itemStart = startLevel-1;
            int itemCount = (endLevel - startLevel)+1;
            // countryIndex picks the group from LevelUtils.levelGroups and is also sent as
            // "countryPosition" when a level opens.
            group = LevelUtils.levelGroups.get(countryIndex);
            // subList returns a view backed by the group list, not a copy.
            levelItems = group.subList(itemStart, (itemStart + itemCount));
        }catch(Exception e){
            e.printStackTrace();
            // A missing group or a range beyond the group's size leaves an empty list, so the
            // adapter shows no rows.
            levelItems = new ArrayList<>();
        }
    }
    @Override
    public LevelsAdapter.LevelViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new LevelsAdapter.LevelViewHolder(LayoutInflater.from(activity).inflate(R.layout.levels_item, viewGroup, false));
    }
    @Override
    public void onBindViewHolder(LevelsAdapter.LevelViewHolder h, int position) {
        try {
            // position + startLevel is the level number, used for both the icon and the lock
            // state.
            JSONObject item = levelItems.get(position);
            h.levelNameText.setText(item.getString("h"));
            h.rankImage.setImageDrawable(createLevelIcon(position+startLevel));
            h.itemLayout.setOnClickListener(new LevelListClickListener(this, position));
            // With stored state 25 and range 21-40, levels 21-24 show done, 25 shows the next
            // arrow, and 26-40 are dimmed and disabled.
            if(PreferenceManager.getCountryState(countryIndex)>(position+startLevel)){
                h.lockImage.setImageResource(R.drawable.img_done);
                h.itemLayout.setAlpha(1f);
                h.itemLayout.setEnabled(true);
            }else if(PreferenceManager.getCountryState(countryIndex)==(position+startLevel)){
                h.lockImage.setImageResource(R.drawable.arrow_next);
                h.itemLayout.setAlpha(1f);
                h.itemLayout.setEnabled(true);
            }else{
                h.lockImage.setImageResource(R.drawable.img_lock);
                h.itemLayout.setAlpha(.8f);
                h.itemLayout.setEnabled(false);
            }

        }catch (JSONException e){
            // A missing "h" key skips the rest of the bind, so a recycled row keeps its previous
            // icon, listener and lock state.
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        // Zero when the constructor fell back to an empty list.
        return levelItems.size();
    }
    public class LevelViewHolder extends RecyclerView.ViewHolder {
        public TextView levelNameText;
        public ImageView rankImage,lockImage;
        public LinearLayout itemLayout;

        public LevelViewHolder(View view) {
            super(view);
            levelNameText = view.findViewById(R.id.txtLevelName);
            rankImage = view.findViewById(R.id.imgLevelRank);
            lockImage = view.findViewById(R.id.imgLockReward);
            itemLayout = view.findViewById(R.id.levelsItemLayout);
        }
    }
    // Round badge showing the level number in a random color
    public final d.a.a.a_2 createLevelIcon(int level) {
        d.a.a.b.a_2 colorGenerator = d.a.a.b.a_2.c;
        List<Integer> colors = colorGenerator.a;
        // A new random color is drawn on every bind, so a row's color can change when it is
        // rebound.
        int color = colors.get(colorGenerator.b.nextInt(colors.size())).intValue();
        int builderDefault = d.a.a.a_2.i;
        d.a.a.a_2.b_2 builder = new d.a.a.a_2.b_2(null);
        builder.e = Color.WHITE;
        builder.c = PreferenceManager.typeface;
        builder.f = (int) PreferenceManager.toPixels(18);
        builder.g = true;
        builder.h = true;
        String key = "" + level;
        builder.d = new OvalShape();
        builder.b = color;
        builder.a = key;
        return new d.a.a.a_2(builder, null);
    }
}
