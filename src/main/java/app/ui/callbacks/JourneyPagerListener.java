/*
 * Keeps the journey's arrow buttons in step with the selected pager page: the left arrow is hidden
 * on the first page and the right arrow on page 4. Scroll progress and scroll state changes are
 * ignored.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenvidor.attack.word.swipe.CountriesJourney;

public class JourneyPagerListener implements ViewPager.OnPageChangeListener {

    public final CountriesJourney journey;
    public JourneyPagerListener(CountriesJourney journey) {
        this.journey = journey;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("ViewPagerPosition", "" + position);
        if(position == 0) {
            // INVISIBLE rather than GONE keeps each arrow's space, so the layout around it does
            // not shift between pages.
            journey.leftArrow.setVisibility(View.INVISIBLE);
        }
        else {
            journey.leftArrow.setVisibility(View.VISIBLE);
        }
        // Page 4 is treated as the last page, which matches a pager of five pages, indices 0 to 4.
        if(position == 4) {
            journey.rightArrow.setVisibility(View.INVISIBLE);
        }
        else {
            journey.rightArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
