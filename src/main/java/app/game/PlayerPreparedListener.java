/*
 * Gives MediaPlayer an on-prepared callback that does nothing when preparation completes.
 */
package app.game;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // No-op
    }
}
