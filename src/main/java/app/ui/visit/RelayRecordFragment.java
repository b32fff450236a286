/*
 * Dialog fragment that records a short voice clip, plays it back and sends it. Clicks only call
 * presenter methods, and the presenter calls back into the view methods here, which rebind the
 * record and play buttons. The recorder, the player, a RecordingTask that ticks elapsed time and a
 * Timer task that updates playback progress are kept in fields, so releaseResources and
 * stopRecording can free them.
 */
package app.ui.visit;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.core2.Marker;
import app.di.component.AppComponent;
import app.alarm.presenter.WorkShiftView;
import app.alarm.view.DialogView;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import timber.log.Timber;

public class RelayRecordFragment extends BasePresenterFragment<WorkShiftView, DialogView> implements DialogView {

	/**
	 * Static, and read when Send is pressed, so every instance passes the value set last.
	 */
	public static Refreshable sendCallback;
	public ImageView recordButton;
	public ImageView playButton;
	public ProgressBar progressBar;
	public TextView stateText;
	public MediaRecorder recorder;
	public MediaPlayer player;
	public RecordingTask recordingTask;
	public Timer progressTimer = new Timer();
	/**
	 * The last elapsed time published by RecordingTask; stopRecording uses it to show the final
	 * length.
	 */
	public long elapsedMillis;
	public TimerTask progressTimerTask;

	@Override
	public void injectComponent(Marker featureComponent) {
		presenter = ((AppComponent.SubComponent.FeatureComponent) featureComponent).visitReportPresenter.get();
	}

	@Override
	public void setUpDependencies(final View view, Bundle state) {

		recordButton = (ImageView) view.findViewById(R.id.record_button);
		// At first the record button calls navigateBack, which starts a recording in the
		// presenter.
		recordButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.navigateBack();
			}
		});

		playButton = (ImageView) view.findViewById(R.id.play_button);
		progressBar = (ProgressBar) view.findViewById(R.id.player_progressbar);
		stateText = (TextView) view.findViewById(R.id.player_state);

		dialogWrapper.setTitleResource(R.string.record_relay);
		// Cancel calls hideProgress, which releases the media and stops any recording.
		dialogWrapper.setCancelButton(R.string.cancel, presenter::hideProgress);
		dialogWrapper.setButton(
			dialogWrapper.primaryButton,
			R.string.send,
			(View.OnClickListener) view1 -> presenter.showShiftDetails(sendCallback),
			false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Passes the person_id argument to the presenter's showError, which stores it for sending;
		// the fragment needs arguments set.
		presenter.showError(getArguments().getString("person_id"));
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_relay_record;
	}

	@Override
	public boolean shouldTrackScreen() {
		return false;
	}

	@Override
	public String getScreenName() {
		return "Record Relay";
	}

	@Override
	public void showReadyToRecord() {
		recordButton.setImageResource(R.drawable.ic_mic_white_36dp);
		recordButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.navigateBack();
			}
		});
	}

	@Override
	public void showRecordingState() {
		recordButton.setImageResource(R.drawable.ic_stop_white_36dp);
		// While recording, the same button stops and saves through showSaved.
		recordButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.showSaved();
			}
		});
	}

	@Override
	public void showPlayButton() {
		playButton.setVisibility(View.VISIBLE);
		playButton.setImageResource(R.drawable.ic_play_arrow_white_36dp);
		playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.showLoading();
			}
		});
	}

	@Override
	public void hidePlayButton() {
		playButton.setVisibility(View.GONE);
	}

	@Override
	public void showStopButton() {
		playButton.setImageResource(R.drawable.ic_stop_white_36dp);
		playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stopping playback goes to showEmpty, which releases resources and restores the
				// play button.
				presenter.showEmpty();
			}
		});
	}

	@Override
	public void releaseResources() {
		// Each field is nulled after cleanup, so a repeated call skips it.
		if (recordingTask != null) {
			recordingTask.keepRunning = false;
			recordingTask.cancel(true);
			recordingTask = null;
		}

		if (progressTimerTask != null) {
			progressTimerTask.cancel();
			progressTimerTask = null;
		}

		if (player != null) {
			player.release();
			player = null;
		}

		if (recorder != null) {
			// stop() throws when no valid data was recorded; the exception is logged and release
			// still runs.
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				Timber.d(e, "Recording stopped with no valid recording data");
			}
			recorder.release();
			recorder = null;
		}
	}

	@Override
	public void showIdle() {
		playButton.setVisibility(View.GONE);
		recordButton.setImageResource(R.drawable.ic_mic_white_36dp);
		recordButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.navigateBack();
			}
		});

		stateText.setText("");
	}

	@Override
	public void startRecording(String outputPath) {
		// Any earlier recorder is stopped and released before the field is overwritten.
		if (recorder != null) {
			recorder.stop();
			recorder.release();
		}

		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		// 3GPP container with AMR narrowband mono audio at 4750 bits per second, capped at 1024 *
		// 100 = 102400 bytes.
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setOutputFile(outputPath);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setAudioChannels(1);
		recorder.setAudioEncodingBitRate(4750);
		recorder.setMaxFileSize(1024 * 100);

		// Reaching the size cap calls showContent, which warns and then stops as if the user had
		// pressed stop.
		recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
			@Override
			public void onInfo(MediaRecorder mr, int what, int extra) {
				if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
					presenter.showContent();
				}
			}
		});

		// A failed prepare() is logged, the recorder is released and recording does not start.
		try {
			recorder.prepare();
		} catch (IOException e) {
			Timber.e(e, "prepare() failed");
			recorder.release();
			recorder = null;
			// Posted, so the idle state it shows follows the recording state the presenter sets next.
			recordButton.post(presenter::showRetry);
			return;
		}

		recorder.start();
		progressBar.setIndeterminate(true);
		// The timing task starts only after start() succeeds; its start time is taken when
		// RecordingStart is constructed here.
		recordingTask = new RecordingTask();
		recordingTask.execute(new RecordingStart());
	}

	@Override
	public void startPlayback(String path) {
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();

			// Completion cancels the progress task, fills the bar and tells the presenter through
			// showEditor.
			player.setOnCompletionListener(this::onPlaybackComplete);

			progressTimerTask = new TimerTask() {
				@Override
				public void run() {
					// A TimerTask runs on the Timer's thread, so the update is moved to the UI
					// thread.
					getActivity().runOnUiThread(() -> updateProgress(RelayRecordFragment.this));
				}

				public void updateProgress(RelayRecordFragment state) {
					if (state.player != null) {
						int duration = state.player.getDuration();
						int pos = state.player.getCurrentPosition();
						// Integer math: position 1500 of duration 6000 gives 150000 / 6000 = 25
						// percent.
						final int currentPercent = pos * 100 / duration;

						state.getActivity().runOnUiThread(() -> setProgress(currentPercent));

						stateText.setText(String.format(
							Locale.US,
							"%s %s/%s",
							getString(R.string.player_playing),
							formatDuration(pos),
							formatDuration(duration)));
					}
				}
			};
			// First update after 200 ms, then one every 200 ms until cancelled.
			progressTimer.scheduleAtFixedRate(progressTimerTask, 200, 200);

		} catch (IOException e) {
			Timber.e(e, "Prepare() failed");
		}
	}

	public void onPlaybackComplete(MediaPlayer mediaPlayer) {
		if (progressTimerTask != null) {
			progressTimerTask.cancel();
			progressTimerTask = null;
		}
		progressBar.setProgress(100);
		presenter.showEditor();
	}

	public void setProgress(int progress) {
		progressBar.setProgress(progress);
	}

	@Override
	public void stopRecording() {
		if (recordingTask != null) {
			// keepRunning ends the loop, and cancel(true) interrupts its sleep.
			recordingTask.keepRunning = false;
			recordingTask.cancel(true);
			recordingTask = null;
		}

		try {
			if (recorder != null) {
				recorder.stop();
				recorder.release();
				recorder = null;
			}

			// From the last published time; for example, 75500 ms is 75 s, shown as 01:15.
			int durationInMins = (int) ((elapsedMillis / 1000) / 60);
			int durationInSecs = (int) ((elapsedMillis / 1000) % 60);
			showStatus(
				R.string.relay_recorded, String.format("%02d:%02d", durationInMins, durationInSecs));
		} catch (RuntimeException e) {
			Timber.d(e, "Recording stopped with no valid recording data");
			presenter.showRetry();
		} finally {
			// The recorder is still set here only when stop() threw before release.
			if (recorder != null) {
				recorder.release();
			}
			recorder = null;
			progressBar.setIndeterminate(false);
		}
	}

	public final String formatDuration(int millis) {
		// For example, 125000 ms gives 2 minutes and 5 seconds, "02:05".
		int minutes = millis / 60000;
		int seconds = (millis / 1000) % 60;
		return String.format(Locale.US, "%02d:%02d", minutes, seconds);
	}

	public final void showStatus(int textResourceId, String timeString) {
		stateText.setText(String.format("%s %s", getString(textResourceId), timeString));
	}

	@Override
	public void showTooLarge() {
		showError(R.string.relay_recording_too_large);
	}

	@Override
	public void showRecordingFailed() {
		showError(R.string.recording_failed);
	}

	@Override
	public void showMustRecordFirst() {
		showError(R.string.relay_must_record_first);
	}

	@Override
	public void showMustStopFirst() {
		showError(R.string.relay_must_stop_record_first);
	}

	@Override
	public void showMaxSizeReached() {
		showWarning(R.string.relay_max_size);
	}

	@Override
	public void showAborted() {
		showError(R.string.relay_record_aborted);
	}

	public static class RecordingStart {
		public long startTime = new Date().getTime();
	}

	public class RecordingTask extends AsyncTask<RecordingStart, Long, Void> {

		public boolean keepRunning = true;

		@Override
		public Void doInBackground(RecordingStart[] params) {
			// Publishes elapsed milliseconds about every 500 ms until keepRunning is false or the
			// sleep is interrupted.
			RecordingStart start = params[0];
			while (keepRunning) {
				publishProgress(new Date().getTime() - start.startTime);
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					break;
				}
			}
			return null;
		}

		@Override
		public void onProgressUpdate(Long[] values) {
			super.onProgressUpdate(values);
			long durationMs = values[0];
			// Stored before the conversion to seconds, so stopRecording gets the raw milliseconds.
			elapsedMillis = durationMs;
			durationMs /= 1000;
			int durationInMins = (int) (durationMs / 60);
			int durationInSecs = (int) (durationMs % 60);
			showStatus(R.string.relay_recording, String.format("%02d:%02d", durationInMins, durationInSecs));
		}
	}
}
