/*
 * Bridges SoundPool load events to SoundManager: when the music pool reports sample 6 loaded,
 * background music starts whatever the status code is. Any exception from playback is printed and
 * swallowed.
 */
package app.audio;

import android.media.SoundPool;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final SoundManager soundManager;

    public SoundLoadListener(SoundManager soundManager) {
        this.soundManager = soundManager;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Sample 6 is the last track loaded into the music pool
        if (sampleId == 6) {
            try {
                soundManager.playMusic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
