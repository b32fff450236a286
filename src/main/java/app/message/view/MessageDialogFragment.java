/*
 * Dialog that shows one message and its audio attachment. onViewCreated reads the message id from
 * the arguments and passes it to the presenter's showError, which calls back showMessage and then
 * either showNoAttachment or its attachment loading. The other view callbacks switch the
 * attachment area between its button, download progress and player states. The attachment button
 * and dialog dismissal call back into the presenter. onDetach tears down any AudioPlayer created
 * by showPlayer.
 */
package app.message.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.alarm.presenter.ErrorView;
import app.alarm.view.ColleagueView;
import app.di.component.AppComponent;
import app.core2.Marker;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;

public class MessageDialogFragment extends BasePresenterFragment<ErrorView, ColleagueView> implements ColleagueView {

    public ProgressBar downloadProgress;
    public Button attachmentButton;
    public View audioAttachment;
    public View playbackWrapper;
    public TextView senderView;
    public TextView dateView;
    public TextView bodyView;
    public AudioPlayer audioPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {

        // Caches the views that the view callbacks below write to.
        playbackWrapper = view.findViewById(R.id.playback_wrapper);
        downloadProgress = (ProgressBar) view.findViewById(R.id.attachment_downloading);
        audioAttachment = view.findViewById(R.id.audio_attachment);
        bodyView = (TextView) view.findViewById(R.id.body);
        dateView = (TextView) view.findViewById(R.id.date);
        senderView = (TextView) view.findViewById(R.id.sender);
        dialogWrapper.setCancelButton(R.string.close, null);
        // Dismissing the dialog calls onRetry on the presenter.
        dialogWrapper.dismissListener = dialogInterface -> ((ErrorView) presenter).onRetry();

        // The button lives inside the audio attachment area. showNoAttachment shows it and
        // showDownloading hides it.
        attachmentButton = (Button) audioAttachment.findViewById(R.id.attachment_button);
        attachmentButton.setOnClickListener(view1 -> ((ErrorView) presenter).showRetryPrompt());
    }

    @Override
    public void injectComponent(Marker component) {

        // Only a FeatureComponent is accepted; any other Marker makes this cast throw
        // ClassCastException.
        AppComponent.SubComponent.FeatureComponent fragmentComponent =
                (AppComponent.SubComponent.FeatureComponent) component;
        messenger = fragmentComponent.subComponent.appComponent().toastHelperProvider.get();
        navigator = fragmentComponent.subComponent.appComponent().preferences.get();
        screenTracker = fragmentComponent.subComponent.appComponent().analytics.get();
        settings = fragmentComponent.subComponent.appComponent().settings.get();
        presenter = fragmentComponent.alarmPresenter.get();
    }

    @Override
    public void showMessage(String subject, String from, String date, String body) {

        // The subject goes into the dialog's own title view, which is made visible here.
        dialogWrapper.titleView.setVisibility(View.VISIBLE);
        dialogWrapper.titleView.setText(subject);
        senderView.setText(from);
        dateView.setText(date);
        bodyView.setText(body);
    }

    @Override
    public void onDownloadFailed() {

        // Both failure callbacks report through showError with their own string resource and leave
        // the attachment views as they are.
        showError(R.string.attachment_download_failed);
    }

    @Override
    public void onOpenFailed() {

        showError(R.string.failed_opening_attachment);
    }

    @Override
    public void showPlayer(String path) {
        // Reveals the player, hides the download spinner and builds an AudioPlayer over the
        // player's controls, which starts preparing the file at path at once.
        audioAttachment.setVisibility(View.VISIBLE);
        playbackWrapper.setVisibility(View.VISIBLE);
        downloadProgress.setVisibility(View.GONE);
        ProgressBar progressBar = (ProgressBar) playbackWrapper.findViewById(R.id.player_progressbar);
        ImageButton playButton = (ImageButton) playbackWrapper.findViewById(R.id.play_button);
        ImageButton stopButton = (ImageButton) playbackWrapper.findViewById(R.id.stop_button);
        TextView stateText = (TextView) playbackWrapper.findViewById(R.id.player_state);
        audioPlayer = new AudioPlayer(path, getActivity(), playButton, stopButton, progressBar, stateText);
    }


    @Override
    public void showDownloading() {
        attachmentButton.setVisibility(View.GONE);
        downloadProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs arguments that carry a "message_id" string, since the fragment has no other source
        // for the id.
        String id = getArguments().getString("message_id");
        presenter.showError(id);
    }

    @Override
    public void showNoAttachment() {
        // Shows the attachment area with only the button visible, hiding the player and the
        // progress bar.
        audioAttachment.setVisibility(View.VISIBLE);
        playbackWrapper.setVisibility(View.GONE);
        downloadProgress.setVisibility(View.GONE);
        attachmentButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops playback, the progress timer task and the timer's thread on detach so none keeps
        // running against this fragment's views. progressTask stays null until playback first starts.
        if (audioPlayer != null) {
            audioPlayer.mediaPlayer.stop();
            audioPlayer.mediaPlayer.release();
            if (audioPlayer.progressTask != null) {
                audioPlayer.progressTask.cancel();
            }
            audioPlayer.timer.cancel();
            // Clearing the field makes any later detach skip this teardown.
            audioPlayer = null;
        }
    }

    @Override
    public String getScreenName() {
        return "Message Dialog";
    }
}
