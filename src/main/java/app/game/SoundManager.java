/*
 * Single shared holder of a SoundPool with seven game effects, all loaded once when the instance
 * is built. getInstance and init both create it lazily on the application context, so calling init
 * early preloads the sounds. Only the button click is played here, and only when the stored user
 * data has sound enabled.
 */
package app.game;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.UserData;

public final class SoundManager {
    public static SoundManager instance = null;
    public final SoundPool soundPool;
    public int buttonSoundId = 0;
    public int hintSoundId = 0;
    public int wrongSoundId = 0;
    public int correctSoundId = 0;
    public int loseSoundId = 0;
    public int winSoundId = 0;
    public int hint15SoundId = 0;

    public SoundManager(Context context) {
        // A maximum of one stream means one effect plays at a time; load is asynchronous, so a
        // play call made before loading finishes may be silent.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        buttonSoundId = soundPool.load(context, R.raw.button, 1);
        hintSoundId = soundPool.load(context, R.raw.hint, 1);
        wrongSoundId = soundPool.load(context, R.raw.find_error, 1);
        correctSoundId = soundPool.load(context, R.raw.find, 1);
        loseSoundId = soundPool.load(context, R.raw.lose, 1);
        winSoundId = soundPool.load(context, R.raw.win, 1);
        hint15SoundId = soundPool.load(context, R.raw.hint_15, 1);
    }

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager(MainApplication.appContext);
        }
        return instance;
    }

    public static void init() {
        if (instance == null) {
            instance = new SoundManager(MainApplication.appContext);
        }
    }

    public final void playClickSound() {
        UserData userData = LocalData.getUserData();
        // Reads user data from preferences on every click, so a sound toggle takes effect at once.
        if (userData.isOpenSound) {
            soundPool.play(buttonSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }
}
