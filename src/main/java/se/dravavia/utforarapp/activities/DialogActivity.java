/*
 * Shows one dialog, built from the message and tilte extras, in an invisible activity. The
 * activity finishes when OK is pressed, or at once when both extras are empty or missing.
 */
package se.dravavia.utforarapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.ui.base.BaseActivity;
import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;

public class DialogActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVisible(false);

		Intent i = getIntent();

		String message = i.getStringExtra("message");
		String title = i.getStringExtra("tilte");

		// A title alone or a message alone is enough to show the dialog.
		if (TextUtils.isEmpty(message) && TextUtils.isEmpty(title)) {
			finish();
			return;
		}

		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPrimaryButton(R.string.ok, v -> finish());
		builder.show();
	}

	@Override
	public String toString() {
		return "DialogActivity";
	}
}
