/*
 * Cancel handler for the alarm log progress dialog. Cancelling pops the fragment manager's back
 * stack, so the user leaves the screen instead of only closing the dialog.
 */
package o.a.b.o.f.alarmlog;

import android.content.DialogInterface;

public final class BackStackCancelListener implements DialogInterface.OnCancelListener {
    public final AlarmLogFragment fragment;

    public BackStackCancelListener(AlarmLogFragment alarmLogFragment) {
        this.fragment = alarmLogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.fragment.getFragmentManager().popBackStack();
    }
}
