/*
 * Camera-capable paged presenter contract over MainView for top-level navigation: login, home, a
 * list of Service entries, settings, profile, terms, about and back. It also reports online and
 * offline state, errors, messages and dialogs, handles logout and clearing the session, shows
 * ColleagueInfo, and opens an external app, the only call here that takes an Android Context.
 */
package app.alarm.presenter;

import android.content.Context;

import java.util.List;

import app.alarm.view.MainView;
import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.data.models.Service;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;

public interface MainMenuView extends CameraPageView<MainView> {

    void showLogin();

    void showHome();

    void showServices(List<Service> services);

    void showSettings();

    void showProfile();

    void showTerms();

    void showAbout();

    void hideLoading();

    void hideMenu();

    void showDialog();

    void showError(String error);

    void showOffline();

    void showOnline();

    void showMessage(String string);

    void showLogout();

    void openExternalApp(Context context, ExternalAppConfiguration config);

    void showColleague(ColleagueInfo colleagueInfo);

    void clearSession();

    void showBack();

    void launchCamera();

    void showLaunchInfoDetails();
}
