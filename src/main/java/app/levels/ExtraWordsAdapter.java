/*
 * Shows a list of word strings as rows, one TextView per entry, in list order.
 */
package app.levels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvidor.attack.word.swipe.R;

import java.util.ArrayList;

public class ExtraWordsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference and not copied, so changes to it show up once the
     * adapter is notified.
     */
    public ArrayList<String> words;
    public Context context;

    public ExtraWordsAdapter(Context context, ArrayList<String> words) {
        this.context = context;
        this.words = words;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ExtraWordViewHolder) viewHolder).wordText.setText(words.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the stored context rather than the parent's; attachToRoot false leaves
        // adding the row to RecyclerView.
        return new ExtraWordViewHolder(LayoutInflater.from(context).inflate(R.layout.extra_words_item, viewGroup, false));
    }

    public class ExtraWordViewHolder extends RecyclerView.ViewHolder {
        public TextView wordText;

        public ExtraWordViewHolder(View view) {
            super(view);
            this.wordText = view.findViewById(R.id.txtExtraWord);
        }
    }

}
