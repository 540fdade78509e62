package app.ui.callbacks;

import android.os.AsyncTask;

import app.audio.LevelUtils;

import com.fenvidor.attack.word.swipe.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryLoadTask extends AsyncTask<Void, Void, Void> {
    public final MainActivity activity;

    public DictionaryLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends every string of the "words" array in dictionary/dictionary.json to
     * activity.dictionaryWords. A JSON error is printed and ends the loading, but words already added
     * stay in the list.
     */
    @Override
    protected Void doInBackground(Void... voids) {

        JSONArray allwords;
        try {
            JSONObject jsonDictionary = new JSONObject(LevelUtils.readAsset(activity, "dictionary/dictionary.json"));
            allwords = jsonDictionary.getJSONArray("words");
            long time=System.currentTimeMillis();
            System.out.println(">>>. time  000::::"+System.currentTimeMillis());
            for(int i=0; i < allwords.length(); i++) {
                activity.dictionaryWords.add(allwords.getString(i));

            }
            System.out.println(">>>. time 1111::::"+(System.currentTimeMillis()-time));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
