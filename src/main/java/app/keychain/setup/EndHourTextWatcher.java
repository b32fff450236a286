/*
 * Checks the hour typed into the owner's toTimeField after each edit. When the hour is 0 to 24
 * inclusive, it stores it on the lock with setHighVolume and asks the presenter to show the lock's
 * details again.
 */
package app.keychain.setup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import se.dravavia.utforarapp.R;

public class EndHourTextWatcher implements TextWatcher {

    public final LockSettingsFragment owner;

    public EndHourTextWatcher(LockSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field, such as one just cleared, is skipped and shows no error.
        if (!TextUtils.isEmpty(s.toString())) {
            try {
                int hour = Integer.parseInt(owner.toTimeField.getText().toString());

                // Values such as 25 or -1 show the number format error and leave the lock
                // unchanged. Text that is not a number ends up in the catch with the same error.
                if (hour < 0 || hour > 24) {
                    owner.showError(R.string.number_format_error);
                } else {
                    owner.lock.setHighVolume(Integer.parseInt(owner.toTimeField.getText().toString()));
                    owner.presenter.showRecordDetails(owner.lock);
                }
            } catch (NumberFormatException exception) {
                owner.showError(R.string.number_format_error);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Don't care.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Don't care.
    }
}
