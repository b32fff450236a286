package app.keychain.setup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Typing a blacklist address unchecks the clear box, the counterpart of checking the box, which
 * empties the field.
 */
public class BlacklistAddressWatcher implements TextWatcher {

    public final LockSettingsFragment owner;

    public BlacklistAddressWatcher(LockSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            owner.blacklistClearCheckBox.setChecked(false);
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
