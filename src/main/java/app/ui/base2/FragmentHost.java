/*
 * Contract that the host activity of a BaseDialogFragment must implement. The fragment casts its
 * activity to it in onAttach and calls release when detaching. It also lets fragments show
 * dialogs, alerts and messages and register ValueListener callbacks.
 */
package app.ui.base2;

import android.content.DialogInterface;

import app.di.providers.ProviderMarker;

public interface FragmentHost {
    void release();

    ProviderMarker getScreenTracker();

    void addValueListener(ValueListener valueListener);

    void removeValueListener(ValueListener valueListener);

    void showDialogWithDismiss(int i, int i2, DialogInterface.OnDismissListener onDismissListener);

    void hideDialog();

    void showCancelableDialog(int i, boolean cancelable, DialogInterface.OnCancelListener onCancelListener);

    void showAlert(int i, int i2);

    void dismissDialog();

    void showMessage(int i);

    void updateProgress(int interval, int pause);
}
