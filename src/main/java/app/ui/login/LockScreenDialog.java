/*
 * Builds a full-screen lock dialog that cannot be cancelled. It shows the signed-in username and a
 * password field, and passes the entered text to its LockScreenPresenter through onUnlock, or
 * calls onSwitchUser from the second button. The unlock button can be triggered two ways: by a
 * direct click, and through EnterKeyListener, which sends Enter or Done on the password field back
 * to handleEditorAction here to click it. When the application settings report federated auth, the
 * same field asks for the username in plain text instead.
 */
package app.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import app.di.component.AppComponent;
import app.ui.base2.BaseDialogFragment;
import app.ui.base2.FragmentHost;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;

public class LockScreenDialog extends BaseDialogFragment<LockScreenDialog.LockScreenPresenter> {
    @Override
    public String getScreenName() {
        return "Application Lock";
    }

    @Override
    public boolean shouldUpdateToolbar() {
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog pDialog = new Dialog(getActivity(), R.style.DialogFullscreen);
        final View lockscreenLayout = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_lockscreen,
                                                                                      (ViewGroup) this.getView(), false);
        final TextView username = lockscreenLayout.findViewById(R.id.username);
        // Requires a "username" argument, which is shown with one leading space before it.
        username.setText(String.format(Locale.US, " %s", this.getArguments().getString("username")));

        final EditText password = lockscreenLayout.findViewById(R.id.password);
        final Button loginButton = lockscreenLayout.findViewById(R.id.login);
        loginButton.setOnClickListener(view -> listener.onUnlock(password.getText().toString()));
        final EnterKeyListener enterKeyListener = new EnterKeyListener(loginButton);
        password.setOnEditorActionListener(enterKeyListener);
        Button switchUser = lockscreenLayout.findViewById(R.id.switch_user);
        switchUser.setOnClickListener(view -> listener.onSwitchUser());

        pDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pDialog.setContentView(lockscreenLayout);
        // Back presses and outside touches do not dismiss the dialog, so the user has to pick one
        // of the two buttons.
        setCancelable(false);

        ApplicationSettings settings = ((AppComponent) TESApp.appComponent).getApplicationSettings();

        if (settings.isFederatedAuth()) {
            username.setVisibility(View.GONE);
            TextView usernameLabel = lockscreenLayout.findViewById(R.id.username_label);
            usernameLabel.setText(R.string.enter_username_to_unlock);
            password.setHint(R.string.enter_username);
            // Federated auth is on inside this branch, so the field takes plain visible text, and
            // onUnlock then receives the typed username.
            password.setInputType(settings.isFederatedAuth() ? InputType.TYPE_CLASS_TEXT
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        return pDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Clicks the button when Enter or the Done action is pressed.
    public static boolean handleEditorAction(final Button button, final TextView v, final int actionId,
                                             final KeyEvent keyEvent) {
        // keyEvent is null when the action comes from the IME rather than an Enter key, so the
        // null check lets Done through on actionId alone.
        if ((null != keyEvent && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            button.performClick();
        }
        // Returning false leaves the action unconsumed, so the platform's default handling for it
        // still runs after the click.
        return false;
    }

    public interface LockScreenPresenter extends FragmentHost {
        void onSwitchUser();

        void onUnlock(String password);
    }
}
