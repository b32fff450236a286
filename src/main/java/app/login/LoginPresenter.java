/*
 * The login presenter's contract: sign-in, saving credentials, department selection and the status
 * messages shown on the login screen. LoginResultHandler adds three abstract outcome hooks to
 * LoginManager.LoginCallback.
 */
package app.login;

import java.util.List;

import app.alarm.presenter.BaseView;
import app.session.LoginManager;

import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.tesrest.error.ApiError;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginReceivedData;

public interface LoginPresenter extends BaseView<LoginView> {
	void login(String username, String password);

	void saveCredentials(String username, String password, String server);

	void requestLogin();

	void selectDepartment(Department department);

	void showMenu();

	void clearFields();

	void showError(ApiError error);

	void showAlert(String text);

	void showOffline();

	void hideLoading();

	void showInfo(String text);

	void onLoginReceived(LoginReceivedData data);

	void showDepartments(List<Department> departments);

	void onRetry();

	/**
	 * What LoginManager reports a login's outcome to. presenter is the presenter that asked for the
	 * login; LoginManager reaches its view through it.
	 */
	abstract class LoginResultHandler implements LoginManager.LoginCallback {
		public LoginPresenter2 presenter;

		/**
		 * Three outcomes a subclass must handle beyond the LoginCallback methods: the app is too
		 * new, no department is available, and the client is not configured.
		 */
		public abstract void onAppTooNew();

		public abstract void onNoDepartments();

		public abstract void onClientNotConfigured();
	}
}
