package app.levels;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvidor.attack.word.swipe.R;

import app.audio.SoundManager;

public class CountryPagerAdapter extends PagerAdapter {

    public Activity activity;

    /**
     * Both arrays are indexed by country, 0 to 4, in the same order as levelGroups. getCount uses
     * the names, so flagIds must be the same length.
     */
    public final String[] countryNames = {"INDIA", "RUSSIA", "CHINA", "UNITED STATES", "CANADA"};
    public final int[] flagIds = {R.drawable.img_india, R.drawable.img_russia, R.drawable.img_china, R.drawable.img_usa, R.drawable.img_canada};

    public SoundManager soundManager;
    public long lastClickTime;

    public CountryPagerAdapter(Activity activity) {
        this.activity = activity;
        soundManager = SoundManager.getInstance(activity);
    }

    @Override
    public int getCount() {
        return countryNames.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view.
        return view == object;
    }

}
