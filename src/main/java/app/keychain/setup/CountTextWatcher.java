package app.keychain.setup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Copies the hold time field into the lock and refreshes the presenter after each edit.
 */
public class CountTextWatcher implements TextWatcher {

    public final LockSettingsFragment owner;

    public CountTextWatcher(LockSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is ignored, so clearing the field keeps the previous hold time on the lock.
        if (!TextUtils.isEmpty(s.toString())) {
            try {
                owner.lock.setLockTimeout(Integer.parseInt(owner.holdTimeField.getText().toString()));
                owner.presenter.showRecordDetails(owner.lock);
            } catch (NumberFormatException e) {
                // Text that is not a valid number keeps the previous hold time on the lock.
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
