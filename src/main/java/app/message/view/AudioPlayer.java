/*
 * Drives a MediaPlayer for one audio source behind play/pause and stop buttons, a progress bar and
 * a state label. The constructor wires the buttons and starts asynchronous preparation. A play
 * press that comes before preparation finishes is remembered in playPending and acted on in
 * onPrepared. Once playback starts, a timer task posts updateProgress to the UI thread every 200
 * ms. Stopping or completion releases the player, and resetPlayer builds and prepares a fresh one.
 */
package app.message.view;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

import se.dravavia.utforarapp.R;

public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public MediaPlayer mediaPlayer;
    public String source;
    public Activity activity;
    public ImageButton playButton;
    public ProgressBar progressBar;
    public TimerTask progressTask;
    public TextView stateText;
    public Timer timer;
    /**
     * Volatile so that the timer thread's check of started sees the writes made by the button
     * handlers and callbacks.
     */
    public volatile boolean started = false;
    public volatile boolean prepared = false;
    public volatile boolean playPending = false;
    /**
     * String resource used as the state prefix by updateProgress, switched on each play, pause and
     * stop transition.
     */
    public int stateResId = R.string.player_stopped;


    public AudioPlayer(String source, Activity activity, ImageButton playButton, ImageButton stopButton, ProgressBar progressBar, TextView stateText) {

        this.source = source;
        this.activity = activity;
        this.playButton = playButton;
        this.stateText = stateText;

        playButton.setOnClickListener(this::onPlayClicked);
        stopButton.setOnClickListener(view -> {
            if (started) {
                stopPlayback();
            }
        });

        this.progressBar = progressBar;
        timer = new Timer();
        resetPlayer();
    }

    public void onPlayClicked(View view) {

        // While started, the button toggles pause and resume on the same player. Otherwise a press
        // either starts playback at once or waits for onPrepared.
        if (started) {
            if (mediaPlayer.isPlaying()) {
                stateResId = R.string.player_paused;
                playButton.setImageResource(R.drawable.ic_play_arrow_white_36dp);
                mediaPlayer.pause();
            } else {
                stateResId = R.string.player_playing;
                playButton.setImageResource(R.drawable.ic_pause_white_36dp);
                mediaPlayer.start();
            }
        } else {
            if (prepared) {
                startPlayback();
            } else {
                playPending = true;
            }
        }

    }

    /**
     * Splits milliseconds into minutes and seconds, so 125000 prints "02:05"; minutes are never
     * wrapped into hours.
     */
    public final String formatTime(int time) {
        final int min = time / 60000;
        final int sec = time / 1000 % 60;
        return String.format(Locale.US, "%02d:%02d", min, sec);
    }

    public final void startPlayback() {
        playButton.setImageResource(R.drawable.ic_pause_white_36dp);
        started = true;
        playPending = false;
        stateResId = R.string.player_playing;
        mediaPlayer.start();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                if (started) {
                    activity.runOnUiThread(AudioPlayer.this::updateProgress);
                }
            }
        };
        // A new task is scheduled on each start and cancelled by stopPlayback or onCompletion,
        // while the timer itself is kept for the next start.
        timer.scheduleAtFixedRate(progressTask, 200, 200);
    }

    public final void resetPlayer() {

        started = false;
        stateResId = R.string.player_stopped;

        // The old player is released before it is replaced, so stop and completion always leave a
        // new instance wired to this object.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);

        try {
            mediaPlayer.setDataSource(source);
        } catch (IOException e) {
            // A bad source is logged, and preparation is skipped.
            Timber.e(e, "File not found?");
            return;
        }

        // Cleared just before prepareAsync so that only onPrepared can set it again.
        prepared = false;
        mediaPlayer.prepareAsync();

        playButton.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    public final void stopPlayback() {
        mediaPlayer.stop();
        progressTask.cancel();
        progressBar.setProgress(0);
        resetPlayer();
    }

    public final void updateProgress() {
        int duration = mediaPlayer.getDuration();
        int position = mediaPlayer.getCurrentPosition();
        if (duration != 0) {
            // Integer percentage, so 30000 ms into 120000 ms gives 25. The zero check skips the
            // division until a duration is known.
            activity.runOnUiThread(() -> progressBar.setProgress(position * 100 / duration));
        }

        stateText.setText(String.format("%s %s/%s",
                activity.getString(stateResId),
                formatTime(position),
                formatTime(duration)));
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Completion returns to the stopped state with a freshly preparing player.
        // onPlaybackFinished is an empty hook for subclasses.
        resetPlayer();
        onPlaybackFinished();
        progressTask.cancel();
    }

    public void onPlaybackFinished() {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        // Starting playback and updating progress touch views, so both are posted to the UI
        // thread. The first update shows the full length next to 00:00 before any play.
        activity.runOnUiThread(() -> {
            // Mediaplayer is ready, play if we requested it earlier.
            if (playPending) {
                startPlayback();
            }
            updateProgress();
        });
    }
}
