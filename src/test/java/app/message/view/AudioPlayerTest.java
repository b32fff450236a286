package app.message.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** G1: a play tap before the attachment is prepared plays it once prepared; stop starts it over. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    @Test
    public void playTappedWhilePreparingStartsWhenReadyAndStopRewinds() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/cache/temp.mp3"), new ShadowMediaPlayer.MediaInfo(125000, 500));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageButton play = new ImageButton(activity);
        ImageButton stop = new ImageButton(activity);
        TextView state = new TextView(activity);
        AudioPlayer player = new AudioPlayer("/cache/temp.mp3", activity, play, stop, new ProgressBar(activity), state);

        play.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(player.started && player.mediaPlayer.isPlaying());
        assertTrue(state.getText().toString(), state.getText().toString().startsWith("Playing 00:00/02:05"));

        stop.performClick();
        assertFalse(player.started || player.mediaPlayer.isPlaying());
        assertFalse(player.prepared);
        player.timer.cancel();
    }
}
