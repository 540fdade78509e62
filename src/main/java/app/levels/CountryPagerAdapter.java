/*
 * Builds one ViewPager page per country, each with a flag, a name and a CountryClickListener. The
 * page view itself serves as the pager's key object, so instantiateItem, isViewFromObject and
 * destroyItem all work on that same view.
 */
package app.levels;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvidor.attack.word.swipe.R;

import app.audio.SoundManager;

public class CountryPagerAdapter extends PagerAdapter {

    public Activity activity;

    /**
     * Parallel arrays indexed by page position, in the same order as levelGroups; getCount uses
     * countryNames, so both arrays must keep five entries.
     */
    public final String[] countryNames = {"INDIA", "RUSSIA", "CHINA", "UNITED STATES", "CANADA"};
    public final int[] flagIds = {R.drawable.img_india, R.drawable.img_russia, R.drawable.img_china, R.drawable.img_usa, R.drawable.img_canada};

    public SoundManager soundManager;
    /**
     * One debounce timestamp shared by every page's listener.
     */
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
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.country_pager_item, container, false);
        ((ImageView) page.findViewById(R.id.imgFlag)).setImageResource(flagIds[position]);
        ((TextView) page.findViewById(R.id.txtCountryName)).setText(countryNames[position]);
        page.setOnClickListener(new CountryClickListener(this, position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
