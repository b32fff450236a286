/*
 * Downloads an app package and hands the finished file to the view. showReport stores the URL and
 * version, and showReportSent starts a DownloadTask with them, so showReport must come first.
 * Abort, not-found and progress results are posted to the main thread. Abort and not-found close
 * any attached view and show an alert whose listener logs out. A completed download closes the
 * view, logs out and asks the view to open the file.
 */
package app.login;

import android.os.Handler;
import android.os.Looper;

import app.alarm.presenter.ReportView;
import app.alarm.view.BaseView;
import app.alarm.view.PinView;
import app.download.DownloadTask;
import app.session.LoginManager;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.R;

public class AppDownloadPresenter implements ReportView {
	public PinView view;
	public Navigator navigator;
	public LoginManager updateSession;
	public final Handler mainHandler;
	public String apkUrl;
	public String apkVersion;

	public AppDownloadPresenter(Navigator navigator, LoginManager updateSession) {
		this.navigator = navigator;
		this.updateSession = updateSession;
		mainHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void onStart() {
		view = null;
	}

	@Override
	public void onStop() {

	}

	@Override
	public void showReportSent() {
		// Passes whatever showReport stored; without that call both arguments are null.
		new DownloadTask(new AppDownloadListener()).execute(apkUrl, apkVersion);
	}

	@Override
	public void detachView() {

	}

	@Override
	public void attachView(PinView view) {
		this.view = (PinView) view;
	}

	@Override
	public void showReport(String apkUrl, String apkVersion) {
		this.apkUrl = apkUrl;
		this.apkVersion = apkVersion;
	}

	/**
	 * Turns DownloadTask callbacks into view updates and navigation.
	 */
	public class AppDownloadListener implements DownloadTask.Callback {
		@Override
		public void onAborted() {
			// The download task reports from its worker thread; the screen is changed on the main thread.
			mainHandler.post(() -> {
			if (view != null) {
				view.close();
			}
			// The alert is shown even with no view attached, and its dismissal lambda ends the
			// session through logout.
			navigator.showAlertDialog(R.string.app_download_title, R.string.app_download_aborted, dialog -> updateSession.logout());
			});
		}

		@Override
		public void onNotFound() {
			mainHandler.post(() -> {
			if (view != null) {
				view.close();
			}
			navigator.showAlertDialog(R.string.app_download_title, R.string.app_download_not_found, dialog -> updateSession.logout());
			});
		}

		@Override
		public void onProgress(int progress) {
			mainHandler.post(() -> {
			if (view != null) {
				view.updateProgress(progress);
			}
			});
		}

		@Override
		public void onDownloaded(String apkFile) {
			// Unlike the other callbacks this one is not posted to mainHandler; with no view
			// attached nothing happens, including no logout.
			if (view != null) {
				view.close();
				updateSession.logout();
				view.openApk(apkFile);
			}
		}
	}
}
