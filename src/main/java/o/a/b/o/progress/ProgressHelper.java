/*
 * Shows a non-cancelable progress dialog as soon as it is constructed and lets callers update its
 * message, toggle its cancel button or close it. The cancel button dismisses the dialog and then
 * calls callback.onConnected. dismiss nulls the dialog, after which every method does nothing.
 */
package o.a.b.o.progress;

import android.app.ProgressDialog;
import android.view.View;
import android.view.WindowManager;

import app.ui.base.BaseActivity;

import se.dravavia.utforarapp.R;

public class ProgressHelper {
    public final BaseActivity activity;
    public ProgressDialog dialog;
    public ProgressCallback callback;

    public ProgressHelper(BaseActivity activity, int messageId, ProgressCallback callback) {
        this.callback = callback;
        this.activity = activity;
        dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(messageId));
        // With cancelable off, a back press does not close the dialog, which leaves the cancel
        // button as the user's way out.
        dialog.setCancelable(false);
        // -2 is DialogInterface.BUTTON_NEGATIVE.
        dialog.setButton(-2, activity.getString(R.string.cancel), (d, which) -> {
            dismiss();
            this.callback.onConnected();
        });
        dialog.show();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void dismiss() {
        // If the activity is destroyed, the dialog is left as it is and stays non-null.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

    public void showCancelButton() {
        if (dialog != null) {
            dialog.getButton(-2).setVisibility(View.VISIBLE);
        }
    }

    public void hideCancelButton() {
        if (dialog != null) {
            dialog.getButton(-2).setVisibility(View.GONE);
        }
    }

    public void updateMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public interface ProgressCallback {
        void onConnected();
    }
}
