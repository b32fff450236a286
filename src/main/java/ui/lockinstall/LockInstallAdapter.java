/*
 * Turns each LockInfo into a row of the lock installation list. Each row shows the lock's
 * description, its device name and an optional "ongoing" label, plus two buttons that call back
 * into the presenter. createViewHolder looks up a row's views once. bindViewHolder then casts the
 * data and holder and fills them in each time a row is shown.
 */
package ui.lockinstall;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.adapter.ViewHolderArrayAdapter;

import app.alarm.presenter.LockView;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LockInfo;

public class LockInstallAdapter extends ViewHolderArrayAdapter {

    /**
     * The screen's presenter, passed in by the fragment, so that the row buttons can call it
     * directly.
     */
    public LockView presenter;

    public LockInstallAdapter(Context context, LockView presenter) {
        super(context, R.layout.list_item_lock_install);

        this.presenter = presenter;
    }

    @Override
    public Object createViewHolder(View rootView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.lockNameView = (TextView) rootView.findViewById(R.id.lock_name);
        viewHolder.lockTypeView = (TextView) rootView.findViewById(R.id.lock_type);
        viewHolder.ongoingInstallationView = (TextView) rootView.findViewById(R.id.ongoing_installation);
        viewHolder.updateButton = (Button) rootView.findViewById(R.id.update);
        viewHolder.unregisterButton = (Button) rootView.findViewById(R.id.unregister);

        return viewHolder;
    }

    @Override
    public void bindViewHolder(Object data, Object uncastViewHolder, int position) {
        LockInfo lockInfo = (LockInfo) data;
        ViewHolder viewHolder = (ViewHolder) uncastViewHolder;

        viewHolder.lockNameView.setText(lockInfo.getDescription());
        // The second text line shows the device name, not a lock type value.
        viewHolder.lockTypeView.setText(lockInfo.getDeviceName());
        // Rows are recycled, so the else branch must hide the label again. Without it, a reused
        // row could keep the "ongoing" text from the lock it showed before.
        if (lockInfo.getOnGoingInstallation()) {
            viewHolder.ongoingInstallationView.setText(R.string.ongoing);
            viewHolder.ongoingInstallationView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ongoingInstallationView.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so that a recycled row acts on the lock it now
        // shows. Update leads to the enable-admin reminder, and unregister leads to the
        // confirmation dialog.
        viewHolder.updateButton.setOnClickListener(v -> presenter.showLockInfo(lockInfo));
        viewHolder.unregisterButton.setOnClickListener(v -> presenter.showLockError(lockInfo));
    }

    public static class ViewHolder {
        public TextView lockNameView;
        public TextView lockTypeView;
        public TextView ongoingInstallationView;
        public Button updateButton;
        public Button unregisterButton;
    }
}
