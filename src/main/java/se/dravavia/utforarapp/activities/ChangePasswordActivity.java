package se.dravavia.utforarapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import se.dravavia.utforarapp.R;

/**
 * The password screen that the expired-password dialogs and the settings open. The tree has no
 * server request for a new password, so it tells the user that the password must be changed.
 */
public class ChangePasswordActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.change_password);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.change_password_contain);
        setContentView(message);
    }
}
