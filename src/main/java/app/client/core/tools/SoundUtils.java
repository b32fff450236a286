package app.client.core.tools;

import android.media.MediaPlayer;

/**
 * Frees a media player: stops it if it plays and releases it. A null player is left alone.
 */
public final class SoundUtils {
    private SoundUtils() {
    }

    public static void release(MediaPlayer player) {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
    }
}
