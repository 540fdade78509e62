/*
 * Loads and plays the game's sounds through two SoundPools: effects and letter taps go in
 * shortSoundPool, and six music tracks (soundIds 8–13) go in musicSoundPool. getInstance shares
 * one instance. Construction queues every load, and a SoundLoadListener on the music pool calls
 * playMusic once loading reaches sample 6, so music starts without any caller asking. The play
 * methods check a PreferenceManager flag and catch exceptions from playback.
 */
package app.audio;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import com.fenvidor.attack.word.swipe.R;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import app.crossword.layout.Randomizer;

public class SoundManager {

    /**
     * Created lazily by getInstance; it keeps the Context it was first built with.
     */
    public static SoundManager instance;

    public SoundPool shortSoundPool;
    public SoundPool musicSoundPool;

    /**
     * Sample ids by sound. Entries 0–7 and 14–21 belong to shortSoundPool and 8–13 to
     * musicSoundPool; an id only plays on the pool that loaded it.
     */
    public int[] soundIds;

    public Context context;

    public Randomizer random;

    /**
     * Stream id returned by the last music play. It stays 0 until a track starts, and SoundPool
     * also returns 0 when play fails.
     */
    public int currentStreamId = 0;

    /**
     * Ten select and ten deselect samples, all in shortSoundPool.
     */
    public int[] letterSelectIds;
    public int[] letterDeselectIds;

    public SoundManager(Context context) {
        this.context = context;

        // Before Lollipop the old constructor is used: 2 streams of STREAM_MUSIC, quality 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each pool mixes at most two streams at once.
            shortSoundPool = new SoundPool.Builder().setMaxStreams(2).build();
            musicSoundPool = new SoundPool.Builder().setMaxStreams(2).build();
        } else {
            shortSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            musicSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        }

        random = new Randomizer();

        // load() is asynchronous and returns the sample id at once, so playing a sound before its
        // load finishes makes no sound.
        soundIds = new int[22];
        soundIds[0] = shortSoundPool.load(context, R.raw.auto_shuffle, 1);
        soundIds[1] = shortSoundPool.load(context, R.raw.bonus_full, 1);
        soundIds[2] = shortSoundPool.load(context, R.raw.collect_coin, 1);
        soundIds[3] = shortSoundPool.load(context, R.raw.daily_reward_show, 1);
        soundIds[4] = shortSoundPool.load(context, R.raw.game_lose, 1);
        soundIds[5] = shortSoundPool.load(context, R.raw.game_start, 1);
        soundIds[6] = shortSoundPool.load(context, R.raw.game_win, 1);
        soundIds[7] = shortSoundPool.load(context, R.raw.hint_thunder, 1);
        soundIds[8] = musicSoundPool.load(context, R.raw.music_daily_puzzle, 1);
        soundIds[9] = musicSoundPool.load(context, R.raw.music_gameplay, 1);
        soundIds[10] = musicSoundPool.load(context, R.raw.music_gameplay_02, 1);
        soundIds[11] = musicSoundPool.load(context, R.raw.music_gameplay_03, 1);
        soundIds[12] = musicSoundPool.load(context, R.raw.music_menu, 1);
        soundIds[13] = musicSoundPool.load(context, R.raw.music_win_screen, 1);
        soundIds[14] = shortSoundPool.load(context, R.raw.shuffle_letters, 1);
        soundIds[15] = shortSoundPool.load(context, R.raw.ui_popup, 1);
        soundIds[16] = shortSoundPool.load(context, R.raw.word_already, 1);
        soundIds[17] = shortSoundPool.load(context, R.raw.word_valid, 1);
        soundIds[18] = shortSoundPool.load(context, R.raw.word_invalid, 1);
        soundIds[19] = shortSoundPool.load(context, R.raw.word_extra, 1);
        soundIds[20] = shortSoundPool.load(context, R.raw.word_found, 1);
        soundIds[21] = shortSoundPool.load(context, R.raw.click, 1);

        letterSelectIds = new int[10];
        letterDeselectIds = new int[10];
        letterSelectIds[0] = shortSoundPool.load(context, R.raw.letter_select_01, 1);
        letterSelectIds[1] = shortSoundPool.load(context, R.raw.letter_select_02, 1);
        letterSelectIds[2] = shortSoundPool.load(context, R.raw.letter_select_03, 1);
        letterSelectIds[3] = shortSoundPool.load(context, R.raw.letter_select_04, 1);
        letterSelectIds[4] = shortSoundPool.load(context, R.raw.letter_select_05, 1);
        letterSelectIds[5] = shortSoundPool.load(context, R.raw.letter_select_06, 1);
        letterSelectIds[6] = shortSoundPool.load(context, R.raw.letter_select_07, 1);
        letterSelectIds[7] = shortSoundPool.load(context, R.raw.letter_select_08, 1);
        letterSelectIds[8] = shortSoundPool.load(context, R.raw.letter_select_09, 1);
        letterSelectIds[9] = shortSoundPool.load(context, R.raw.letter_select_10, 1);
        letterDeselectIds[0] = shortSoundPool.load(context, R.raw.letter_deselect_01, 1);
        letterDeselectIds[1] = shortSoundPool.load(context, R.raw.letter_deselect_02, 1);
        letterDeselectIds[2] = shortSoundPool.load(context, R.raw.letter_deselect_03, 1);
        letterDeselectIds[3] = shortSoundPool.load(context, R.raw.letter_deselect_04, 1);
        letterDeselectIds[4] = shortSoundPool.load(context, R.raw.letter_deselect_05, 1);
        letterDeselectIds[5] = shortSoundPool.load(context, R.raw.letter_deselect_06, 1);
        letterDeselectIds[6] = shortSoundPool.load(context, R.raw.letter_deselect_07, 1);
        letterDeselectIds[7] = shortSoundPool.load(context, R.raw.letter_deselect_08, 1);
        letterDeselectIds[8] = shortSoundPool.load(context, R.raw.letter_deselect_09, 1);

        // The listener is attached to the music pool only, so the short-pool load after it never
        // triggers music.
        musicSoundPool.setOnLoadCompleteListener(new SoundLoadListener(this));

        letterDeselectIds[9] = shortSoundPool.load(context, R.raw.letter_deselect_10, 1);

    }

    /**
     * The first call builds the instance; later calls return it and ignore their context argument.
     */
    public static SoundManager getInstance(Context context) {
        if (instance == null)
            instance = new SoundManager(context);
        return instance;
    }

    /**
     * Plays sample 1 once (loop 0) at full volume on both channels, priority 1, normal rate, only
     * when the sound preference is on.
     */
    public void playBonus() {
        if (PreferenceManager.isSoundEnabled()) {
            try {
                if (soundIds != null)
                    shortSoundPool.play(soundIds[1], 1.0f, 1.0f, 1, 0, 1.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts a random track that loops forever (loop −1) at half volume, only when music is
     * enabled and this app's package owns the top task. A SecurityException from getRunningTasks
     * leaves the flag false, so nothing plays; other failures, such as an empty task list, fall to
     * the outer catch.
     */
    public void playMusic() {
        try {
            if (PreferenceManager.isMusicEnabled()) {
                boolean isAppForeground = false;
                try {
                    isAppForeground = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(Integer.MAX_VALUE).get(0).topActivity.getPackageName().equalsIgnoreCase(context.getPackageName());
                } catch (SecurityException e) {
                    e.printStackTrace();
                }

                if (isAppForeground) {
                    Log.e("MusicStart : ", "Start");
                    // The index must fall in 8–13, the only soundIds entries loaded into
                    // musicSoundPool.
                    int index = random.randomIndexExcluding(null, 8, 14);
                    // The loop never ends on its own, so this stream id is the handle needed to
                    // stop it.
                    currentStreamId = musicSoundPool.play(soundIds[index], 0.5f, 0.5f, 1, -1, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same one-shot, full-volume play as playBonus, for sample 21; here the preference check sits
     * inside the try, so its failures are caught too.
     */
    public void playClick() {
        try {
            if (PreferenceManager.isSoundEnabled())
                if (soundIds != null)
                    shortSoundPool.play(soundIds[21], 1.0f, 1.0f, 1, 0, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-shot play of sample 18 when sound is enabled; unlike playClick, the preference check is
     * outside the try.
     */
    public void playInvalidWord() {
        if (PreferenceManager.isSoundEnabled())
            try {
                if (soundIds != null)
                    shortSoundPool.play(soundIds[18], 1.0f, 1.0f, 1, 0, 1.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

}
