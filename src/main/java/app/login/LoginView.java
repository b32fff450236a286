/*
 * The login screen's view contract, through which a presenter toggles the splash, login controls,
 * offline state and dialogs, and opens the department lists and info pages.
 */
package app.login;

import java.util.List;

import app.session.SessionUserPrefs;
import app.alarm.view.BaseView;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.models.Department;

public interface LoginView extends BaseView {

	void onDetachListener();

	void hideDialog();

	void showUsername(String username);

	void clearPassword();

	void enableLogin();

	void disableLogin();

	void showSplash();

	void hideSplash();

	void showWelcome();

	void showDialogs();

	void showLanguages(List<String> languages);

	void showRetry();

	void showLicense();

	void showOffline();

	void hideOffline();

	void showDepartmentList(List<Department> departments);

	void showVersion();

	void showMessages();

	void showNavigation();

	void showForgotPassword();

	void showTerms();

	void showPrivacy();

	void showHelp();

	void showSettings();

	void hideKeyboard();

	void showNoDepartment();

	/**
	 * Takes the department, list, navigator and user preferences that AlarmDepartmentDialog's
	 * constructor also receives.
	 */
	void openDepartmentDialog(
			Department department,
			List<Department> departments,
			Navigator navigator,
			SessionUserPrefs userPrefs);
}
