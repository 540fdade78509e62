/*
 * Lists one country's chapters, ten levels each. The constructor loads LevelUtils.levelGroups if
 * it is empty, sizes the list from that country's group, and then buildChapters derives range
 * labels and the current chapter from the state PreferenceManager saved. Binding marks each row
 * done, current or locked from currentChapter, and each row's ChapterClickListener reads this
 * adapter's fields.
 */
package app.levels;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvidor.attack.word.swipe.R;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONException;

import app.audio.LevelUtils;
import app.audio.SoundManager;

public class ChapterAdapter extends RecyclerView.Adapter {

    public Activity activity;

    public int countryIndex = 0;

    /**
     * With 800 levels per group, this comes to 80 chapters.
     */
    public int chapterCount = 0;

    public ArrayList<String> chapterLabels;

    public int currentChapter = 0;

    public SoundManager soundManager;

    /**
     * Debounce timestamp shared by every row's listener.
     */
    public long lastClickTime;

    public ChapterAdapter(Activity activity, int countryIndex) {
        this.activity = activity;
        this.countryIndex = countryIndex;
        soundManager = SoundManager.getInstance(activity);
        chapterLabels = new ArrayList<>();

        // Loading only when the table is empty avoids appending five more groups; a JSONException
        // leaves the table unchanged.
        if (LevelUtils.levelGroups.size() == 0)
            try {
                LevelUtils.loadLevelGroups(activity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        // countryIndex must be 0–4; integer division drops any partial chapter.
        chapterCount = LevelUtils.levelGroups.get(countryIndex).size() / 10;
        buildChapters();
    }


    @Override
    public int getItemCount() {
        return chapterCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChapterViewHolder holder = (ChapterViewHolder) viewHolder;
        holder.chapterNumberText.setText("CHAPTER " + (position + 1));
        holder.levelsText.setText(chapterLabels.get(position));

        // currentChapter is 1-based while position is 0-based. With currentChapter 3, rows 0–1
        // show done, row 2 shows the arrow, and rows from 3 on are locked.
        if (currentChapter > position + 1) {
            holder.lockIcon.setImageResource(R.drawable.img_done);
            holder.itemLayout.setAlpha(1f);
            holder.itemLayout.setEnabled(true);
        } else if (currentChapter == position + 1) {
            holder.lockIcon.setImageResource(R.drawable.arrow_next);
            holder.itemLayout.setAlpha(1f);
            holder.itemLayout.setEnabled(true);
        } else {
            holder.lockIcon.setImageResource(R.drawable.img_lock);
            holder.itemLayout.setAlpha(0.8f);
            // The listener attached below stays on disabled rows, but a disabled view doesn't
            // deliver taps to it.
            holder.itemLayout.setEnabled(false);
        }


        holder.itemLayout.setOnClickListener(new ChapterClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.chapters_item, viewGroup, false);
        return new ChapterViewHolder(view);
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterNumberText;
        public TextView levelsText;
        public LinearLayout itemLayout;
        public ImageView lockIcon;

        public ChapterViewHolder(View view) {
            super(view);
            this.chapterNumberText = view.findViewById(R.id.txtChapterNumber);
            this.levelsText = view.findViewById(R.id.txtLevels);
            this.itemLayout = view.findViewById(R.id.chapterItemLayout);
            this.lockIcon = view.findViewById(R.id.imgLockReward);
        }
    }

    /**
     * Chapter i covers levels 10(i−1)+1 to 10i, so chapter 2 is "11-20". currentChapter becomes
     * the chapter whose range holds the saved value: 23 gives 3, and a value in no range leaves it
     * at 0 with every row locked. Labels are appended, so this must run only once per adapter.
     */
    public void buildChapters() {

       int countryState = PreferenceManager.getCountryState(countryIndex);

       System.out.println(">>>>> totalChapters::::" + chapterCount);

        int start = 1;
        int end;

        for (int i = 1; i <= chapterCount; i++) {
            end = start + 9;

            String str = start + "-" + end;

            if (countryState >= start && countryState <= end)
            {
                currentChapter = i;
            }

            start += 10;

            chapterLabels.add(str);
        }
    }

}
