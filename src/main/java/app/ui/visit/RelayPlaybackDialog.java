/*
 * Dialog fragment that plays a relay's audio attachment and lets the user acknowledge it. When the
 * view is created it hands the relay id to the presenter, which, as RelayPresenter does, fetches
 * the relay and loads its attachment. The view callbacks then swap between the downloading spinner
 * and the player panel, or show an error message. Only after a playback finishes does the ack
 * button get wired, and clicking it asks the presenter to acknowledge, which ends in
 * onRelayAcknowledged and onDismissed. The player is torn down in onDetach.
 */
package app.ui.visit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.TimerTask;

import app.di.component.AppComponent;
import app.core2.Marker;
import app.ui.base2.BasePresenterFragment;
import app.message.view.AudioPlayer;
import app.alarm.presenter.LoadingView;
import app.alarm.view.HomeView;

import se.dravavia.utforarapp.R;

public class RelayPlaybackDialog extends BasePresenterFragment<LoadingView, HomeView>
        implements HomeView {
    public View playbackWrapper;
    public AudioPlayer player;
    public ProgressBar downloadingProgress;
    public View ackView;

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {
        ackView = view.findViewById(R.id.ack_view);
        playbackWrapper = view.findViewById(R.id.playback_wrapper);
        downloadingProgress = (ProgressBar) view.findViewById(R.id.attachment_downloading);
        dialogWrapper.setTitle(R.string.relay_playback);
        dialogWrapper.setCancelButton(R.string.close, null);
        // Whatever closes the dialog, the wrapper's dismiss listener calls presenter.onRetry.
        dialogWrapper.dismissListener = d -> presenter.onRetry();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_relay;
    }

    @Override
    public void injectComponent(Marker marker) {
        // The marker must be a FeatureComponent or this cast throws ClassCastException; the
        // base-class collaborators come from the shared app component and the presenter from this
        // feature's visitAlarmPresenter provider.
        AppComponent.SubComponent.FeatureComponent component =
                (AppComponent.SubComponent.FeatureComponent) marker;
        navigator = component.subComponent.appComponent().preferences.get();
        messenger = component.subComponent.appComponent().toastHelperProvider.get();
        preferences = component.subComponent.appComponent().modulePermissions.get();
        screenTracker = component.subComponent.appComponent().analytics.get();
        presenter = component.visitAlarmPresenter.get();
    }

    @Override
    public void onRelayAcknowledged() {
        showSuccess(R.string.relay_acknowledged);
    }

    /**
     * The clicked view is ignored; acknowledgement goes through the presenter's hideLoading, which
     * in RelayPresenter queues the ack, drops the relay locally and closes this dialog.
     */
    public void onAckClicked(View view) {
        presenter.hideLoading();
    }

    @Override
    public void onDismissed() {
        dismiss();
    }

    @Override
    public void onDownloadFailed() {
        showError(R.string.attachment_download_failed);
    }

    @Override
    public void onOpenFailed() {
        showError(R.string.failed_opening_attachment);
    }

    /**
     * Shows the player panel in place of the spinner and builds a new AudioPlayer on controls
     * looked up inside playbackWrapper, so the layout must nest them there.
     */
    @Override
    public void showPlayer(String filePath) {
        playbackWrapper.setVisibility(View.VISIBLE);
        downloadingProgress.setVisibility(View.GONE);
        final ProgressBar progressBar2 = (ProgressBar) playbackWrapper.findViewById(R.id.player_progressbar);
        final ImageButton playButton = (ImageButton) playbackWrapper.findViewById(R.id.play_button);
        final ImageButton stopButton = (ImageButton) playbackWrapper.findViewById(R.id.stop_button);
        final TextView stateView = (TextView) playbackWrapper.findViewById(R.id.player_state);

        player = new AudioPlayer(filePath, getActivity(), playButton, stopButton, progressBar2, stateView) {
            @Override
            public void onPlaybackFinished() {
                ackView.setVisibility(View.VISIBLE);
                // The ack button gets its only listener here, after playback has finished; each
                // later finish just sets the same listener again.
                ackView.findViewById(R.id.ack_button).setOnClickListener(v -> onAckClicked(v));
            }
        };
    }

    @Override
    public void showDownloading() {
        playbackWrapper.setVisibility(View.GONE);
        downloadingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Stops playback and cancels the progress timer and its thread so neither outlives the detached dialog.
     * Clearing player makes a second detach a no-op.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (player != null) {
            player.mediaPlayer.stop();
            player.mediaPlayer.release();
            TimerTask progressTimer = player.progressTask;
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            player.timer.cancel();
            player = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The relay id travels under the "person_id" argument key; getArguments() returns null
        // when no arguments were set, which would throw here.
        String relayId = getArguments().getString("person_id");
        // showError is the presenter's entry point that starts loading this relay, not an error
        // display.
        presenter.showError(relayId);
    }

    @Override
    public String getScreenName() {
        return "Relay Playback";
    }
}
