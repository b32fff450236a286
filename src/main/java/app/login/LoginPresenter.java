package app.login;

import java.util.List;

import app.alarm.presenter.BaseView;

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

	void showLoading();

	void hideLoading();

	void showInfo(String text);

	void onLoginReceived(LoginReceivedData data);

	void showDepartments(List<Department> departments);

	void onRetry();
}
