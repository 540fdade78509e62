/*
 * Finishes the journey screen when the bound view is clicked; no result is set, so a caller
 * waiting for one gets the activity's default.
 */
package app.ui.callbacks;

import android.view.View;

import com.fenvidor.attack.word.swipe.CountriesJourney;

public class CloseJourneyListener implements View.OnClickListener{
    public final CountriesJourney journey;
    public CloseJourneyListener(CountriesJourney journey) {
        this.journey = journey;
    }

    @Override
    public void onClick(View view) {
        journey.finish();
    }
}
