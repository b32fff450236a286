/*
 * Shows a non-cancelable progress dialog for a lock upgrade and lets the presenter drive it
 * through the ShiftView methods. setUpDependencies first passes the "device_address" argument to
 * presenter.showError so the presenter loads the lock. It then builds the dialog with 0% shown and
 * calls presenter.showForm last to start the upgrade. The presenter reports back through
 * updateProgress, hideCancelButton and close, and injectComponent supplies the presenter and base
 * dependencies from the feature component.
 */
package app.firmware.upgrade;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.alarm.presenter.LoginView;
import app.alarm.view.ShiftView;
import app.di.component.AppComponent;
import app.core2.Marker;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;

public class UpgradeProgressFragment extends BasePresenterFragment<LoginView, ShiftView> implements ShiftView {
	public ProgressBar progressBar;
	public TextView percentageView;
	public TextView messageView;

	@Override
	public int getLayoutId() {
		return R.layout.dialog_progress;
	}

	@Override
	public void setUpDependencies(View root, Bundle savedInstanceState) {
		// Requires fragment arguments that contain "device_address"; with no arguments Bundle this
		// throws NullPointerException.
		String deviceAddress = getArguments().getString("device_address");
		// Must come before showForm below, since showForm reads the lock that this call loads.
		presenter.showError(deviceAddress);
		progressBar = root.findViewById(R.id.upgrade_progress);
		progressBar.setIndeterminate(false);

		dialogWrapper.setTitleResource(R.string.upgrade_title);
		// The cancel button is the only control that stops the upgrade; it calls presenter.cancel,
		// which does nothing until the session has started.
		dialogWrapper.setCancelButton(R.string.cancel, () -> presenter.cancel());
		// The upgrade can only be stopped through the cancel button
		dialogWrapper.cancelable = false;
		dialogWrapper.dialog.setCancelable(false);

		percentageView = root.findViewById(R.id.percentage);
		percentageView.setText(getString(R.string.progress_percentage, 0));

		messageView = root.findViewById(R.id.download_message);
		messageView.setText(R.string.alert_firmwareupgrade_message);
		// Called last, so every view field is bound before progress callbacks can reach
		// updateProgress.
		presenter.showForm();
	}

	@Override
	public void injectComponent(Marker component) {
		AppComponent.SubComponent.FeatureComponent featureComponent = (AppComponent.SubComponent.FeatureComponent) component;

		// Base dependencies are taken from the app component before the presenter is assigned.
		navigator = featureComponent.subComponent.appComponent().preferences.get();
		messenger = featureComponent.subComponent.appComponent().toastHelperProvider.get();
		preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
		screenTracker = featureComponent.subComponent.appComponent().analytics.get();

		presenter = featureComponent.lockUpgradePresenter.get();
	}

	@Override
	public void updateProgress(int percentage) {
		// One value drives both widgets; for example 40 sets the bar to 40 and formats
		// progress_percentage with 40.
		percentageView.setText(getString(R.string.progress_percentage, percentage));
		progressBar.setProgress(percentage);
	}

	@Override
	public void close() {
		dismiss();
	}

	@Override
	public void hideCancelButton() {
		// Guarded because onReady can arrive through the main thread queue after the dialog
		// wrapper is gone.
		if (dialogWrapper != null) {
			dialogWrapper.cancelButton.setVisibility(View.GONE);
		}
	}

	@Override
	public String getScreenName() {
		return "Upgrade Lock";
	}
}
