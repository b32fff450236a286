/*
 * Text watcher that, on each text change, clears a shown error on a TextInputLayout or, when none
 * is shown, sets its end icon to the clear drawable.
 */
package app.bluetooth;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import se.dravavia.utforarapp.R;

public class ClearErrorWatcher implements TextWatcher {

    public TextInputLayout inputLayout;

    public ClearErrorWatcher(TextInputLayout layout) {
        this.inputLayout = layout;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Only one branch runs per change, so the first edit after an error removes it without
        // setting the icon; the next edit sets it.
        if (inputLayout.getError() != null) {
            inputLayout.setError(null);
        } else {
            inputLayout.setEndIconDrawable(R.drawable.ic_input_clear);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
