/*
 * Shows an app download dialog and installs the result when the presenter asks. setUpDependencies
 * passes the "apk_url" and "apk_version" arguments to presenter.showReport, shows 0%, and then
 * calls showReportSent to start the download. The presenter drives updateProgress, close and
 * openApk. openApk resolves the downloaded file under DownloadTask.downloadDir and starts an
 * ACTION_VIEW intent for it as an Android package archive.
 */
package app.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;

import app.alarm.presenter.ReportView;
import app.alarm.view.PinView;
import app.di.component.AppComponent;
import app.download.DownloadTask;
import app.core2.Marker;
import app.ui.base2.PresenterBaseFragment;

import se.dravavia.utforarapp.R;

public class DownloadAppDialog extends PresenterBaseFragment<ReportView, PinView> implements PinView {
	public ProgressBar progressBar;
	public TextView messageView;
	public TextView percentageView;

	@Override
	public int getLayoutId() {
		return R.layout.dialog_progress;
	}

	@Override
	public void setUpDependencies(View root, Bundle savedInstanceState) {
		// Must precede showReportSent, which downloads using the values stored here.
		presenter.showReport(
				getArguments().getString("apk_url"),
				getArguments().getString("apk_version"));
		progressBar = root.findViewById(R.id.upgrade_progress);
		progressBar.setIndeterminate(false);

		dialogWrapper.setTitleResource(R.string.app_download_title);

		messageView = root.findViewById(R.id.download_message);
		messageView.setText(R.string.download_ongoing);

		percentageView = root.findViewById(R.id.percentage);
		percentageView.setText(getString(R.string.progress_percentage, 0));
		presenter.showReportSent();
	}

	@Override
	public void injectComponent(Marker component) {
		AppComponent.SubComponent.FeatureComponent appComponent = (AppComponent.SubComponent.FeatureComponent) component;

		navigator = appComponent.subComponent.appComponent().preferences.get();
		messenger = appComponent.subComponent.appComponent().toastHelperProvider.get();
		preferences = appComponent.subComponent.appComponent().modulePermissions.get();
		screenTracker = appComponent.subComponent.appComponent().analytics.get();

		presenter = appComponent.appDownloadPresenter.get();
	}

	@Override
	public void close() {
		dismiss();
	}

	@Override
	public void openApk(String path) {
		// The file name is appended to DownloadTask.downloadDir as is, with no separator added
		// between them.
		String fullPath = DownloadTask.downloadDir + path;
		Intent i = new Intent(Intent.ACTION_VIEW);
		// Needed so the activity can start with a new task, since the presenter logs out just
		// before this is called.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Uri uri = Uri.fromFile(new File(fullPath));

		File file = new File(fullPath);
		Uri contentUri = null;

		// The installer reads the downloaded package through a content URI
		contentUri = FileProvider.getUriForFile(getActivity(),
				"se.dravavia.utforarapp.provider", file);

		// The installer can read the content URI only with this read grant.
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		i.setDataAndType(contentUri, "application/vnd.android.package-archive");
		startActivity(i);
	}

	@Override
	public void updateProgress(int progress) {
		progressBar.setProgress(progress);
		// One value drives both widgets, for example 55 sets the bar and formats
		// progress_percentage with 55.
		percentageView.setText(getString(R.string.progress_percentage, (progress)));
	}

	@Override
	public String getScreenName() {
		return "Download App";
	}
}
