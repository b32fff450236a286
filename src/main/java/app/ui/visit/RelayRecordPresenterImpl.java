/*
 * Drives recording, playback and sending of one audio file at OUTPUT_PATH through a DialogView.
 * Each method records the new RecordState and then calls view methods in a fixed order, and
 * hasRecording decides whether Send may post. showError stores the personId that is sent with the
 * data. attachView must run before any call that uses view, and onStart clears it.
 */
package app.ui.visit;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import app.alarm.presenter.WorkShiftView;
import app.alarm.view.BaseView;
import app.alarm.view.DialogView;
import app.alarm.service.ServerActions;
import timber.log.Timber;

public class RelayRecordPresenterImpl implements WorkShiftView {

	/**
	 * One fixed path shared by every recording; a new recording deletes the earlier file first.
	 */
	public static final String OUTPUT_PATH = Environment.getExternalStorageDirectory() + "/relay_record.3gp";
	public final ServerActions relayService;
	public String personId;
	public RecordState state;
	public DialogView view;
	/**
	 * Set only by showSaved and cleared when a new recording starts.
	 */
	public boolean hasRecording;

	public RelayRecordPresenterImpl(ServerActions relayService) {
		this.relayService = relayService;
	}

	@Override
	public void showError(String personId) {
		this.personId = personId;
	}

	@Override
	public void attachView(DialogView view) {
		this.view = (DialogView) view;
	}

	@Override
	public void detachView() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onStart() {
		view = null;
	}

	@Override
	public void showRetry() {
		view.showRecordingFailed();
		view.showIdle();
	}

	@Override
	public void navigateBack() {
		state = RecordState.RECORDING;
		hasRecording = false;
		new File(OUTPUT_PATH).delete();
		view.startRecording(OUTPUT_PATH);
		view.showRecordingState();
		view.hidePlayButton();
	}

	@Override
	public void showLoading() {
		state = RecordState.PLAYING;
		view.startPlayback(OUTPUT_PATH);
		view.showStopButton();
	}

	@Override
	public void showEmpty() {
		state = RecordState.STOPPED;
		view.releaseResources();
		view.showPlayButton();
	}

	@Override
	public void showContent() {
		// Reached from the recorder's size-cap event; warns, then finishes like a normal stop.
		view.showMaxSizeReached();
		showSaved();
	}

	@Override
	public void showSaved() {
		state = RecordState.STOPPED;
		hasRecording = true;
		view.showPlayButton();
		view.showReadyToRecord();
		view.stopRecording();
	}

	@Override
	public void showShiftDetails(Refreshable sendCallback) {
		// Checked before state, so a saved recording can be sent in any state; without one, the
		// message depends on whether recording is running.
		if (hasRecording) {
			view.releaseResources();
			String encoded = null;
			try {
				String rawData = k.a.a.e(OUTPUT_PATH);
				// Recordings of 131072 bytes or more are rejected as too large
				if (rawData.getBytes("UTF-8").length < 131072) {
					encoded = rawData;
				}
			} catch (IOException e) {
				Timber.e(e, "Exception");
			}
			// encoded stays null both at the size limit and on IOException, so both cases show the
			// too-large message.
			if (encoded == null) {
				view.showTooLarge();
			} else {
				String extension = MimeTypeMap.getFileExtensionFromUrl(OUTPUT_PATH);
				String mimeType = extension != null
						? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
				// sendCallback is used without a check, so it must be set before a send succeeds.
				relayService.postRelay(encoded, mimeType, personId, new Date());
				sendCallback.refresh();
				new File(OUTPUT_PATH).delete();
				view.dismiss();
			}
		} else if (state == RecordState.RECORDING) {
			view.showMustStopFirst();
		} else {
			view.showMustRecordFirst();
		}
	}

	@Override
	public void showEditor() {
		state = RecordState.STOPPED;
		view.showPlayButton();
	}

	@Override
	public void hideProgress() {
		// Shows the aborted message, frees all media, then calls stopRecording, which tolerates a
		// null recorder.
		view.showAborted();
		view.releaseResources();
		view.stopRecording();
	}

	public enum RecordState {
		RECORDING,
		PLAYING,
		STOPPED
	}
}
