/*
 * Cancel listener for the colleagues progress dialog. When the dialog is cancelled, it pops the
 * held fragment's back stack, and it does nothing when the fragment has no fragment manager.
 */
package o.a.b.o.colleagues;

import android.app.DialogFragment;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ColleaguesFragment fragment;

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogFragment dialogFragment = this.fragment;
        if (dialogFragment.getFragmentManager() != null) {
            dialogFragment.getFragmentManager().popBackStack();
        }
    }

    public DialogCancelListener(ColleaguesFragment fragment) {
        this.fragment = fragment;
    }
}
