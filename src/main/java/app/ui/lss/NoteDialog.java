/*
 * Builds a dialog with one text field whose mode depends on a setting: with federated auth it is
 * plain text with a username hint, otherwise it is masked password entry with a password hint. The
 * cancel button has no handler. The primary "sign" button sends the field's text to the callback
 * given at construction.
 */
package app.ui.lss;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.di.component.AppComponent;
import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;

public class NoteDialog extends DialogBuilder {
    public EditText mNoteField;
    public NoteCallback mCallback;
    public View dialogView2;
    public interface NoteCallback {
        void onNoteEntered(String note);
    }

    public NoteDialog(Context context, NoteCallback callback, int title) {
        super(context);

        this.mCallback = callback;

        // The layout is inflated against contentView with attach set to false, so it gets that
        // parent's layout params; the explicit addView below is what puts it into the dialog.
        dialogView2 = LayoutInflater.from(context).inflate(R.layout.dialog_add_note, contentView, false);
        mNoteField = (EditText)dialogView2.findViewById(R.id.note_message);
        ApplicationSettings settings = ((AppComponent) TESApp.appComponent).getApplicationSettings();
        int noteInputType = settings.isFederatedAuth() ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        mNoteField.setInputType(noteInputType);
        mNoteField.setHint(settings.isFederatedAuth() ? R.string.enter_username : R.string.enter_password);
        contentView.addView(dialogView2);

        setTitle(this.context.getString(title));

        setCancelButton(R.string.cancel, null);
        setButton(primaryButton, R.string.sign, this::onConfirmClick, false);

    }

    /**
     * Sends the raw text to the callback, even when it is empty. A null callback makes this throw
     * when the button is pressed.
     */
    public void onConfirmClick(View v) {
        mCallback.onNoteEntered(mNoteField.getText().toString());
    }
}
