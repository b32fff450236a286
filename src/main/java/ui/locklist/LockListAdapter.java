/*
 * Fills lock list rows with each lock's name, device name and lock/unlock buttons. The adapter's
 * items are the locks the fragment gives to showLocks. lockInfos is a separate set, replaced by
 * the fragment's updateLocks with the nearby locks found by scanning. Rows whose lock is in that
 * set get full opacity and clickable buttons. Others are dimmed to 0.3 and not clickable. Which
 * buttons are visible depends on whether the lock is a gate lock, a personal DorneVex or another
 * kind.
 */
package ui.locklist;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import app.ui.adapter.ViewHolderArrayAdapter;

import app.alarm.presenter.LockDetailView;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LockInfo;

public class LockListAdapter extends ViewHolderArrayAdapter {

    public LockDetailView presenter;
    /**
     * Starts empty, so every row is dimmed until the first updateLocks. Membership is tested with
     * contains, that is, LockInfo.equals.
     */
    public List<LockInfo> lockInfos;

    public LockListAdapter(Context context, LockDetailView presenter) {
        super(context, R.layout.list_item_lock);

        this.presenter = presenter;
        this.lockInfos = new LinkedList<>();
    }

    @Override
    public Object createViewHolder(View rootView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.regularUnlockButton = (ImageButton) rootView.findViewById(R.id.unlock_regular);
        viewHolder.gateUnlockButton = (ImageButton) rootView.findViewById(R.id.unlock_gate);
        viewHolder.lockButton = (ImageButton) rootView.findViewById(R.id.lock);
        viewHolder.lockNameView = (TextView) rootView.findViewById(R.id.lock_name);
        viewHolder.lockTypeView = (TextView) rootView.findViewById(R.id.lock_type);
        // Looked up, but the result is not kept
        rootView.findViewById(R.id.lock_buttons);

        return viewHolder;
    }

    @Override
    public void bindViewHolder(Object data, Object uncastViewHolder, int position) {
        LockInfo lockInfo = (LockInfo) data;
        ViewHolder viewHolder = (ViewHolder) uncastViewHolder;

        viewHolder.lockNameView.setText(lockInfo.getDescription());
        viewHolder.lockTypeView.setText(lockInfo.getDeviceName());

        // The lock button locks through setLockInfo. Both unlock buttons unlock through
        // showDetails.
        viewHolder.lockButton.setOnClickListener(v -> presenter.setLockInfo(lockInfo));
        viewHolder.regularUnlockButton.setOnClickListener(v -> presenter.showDetails(lockInfo));
        viewHolder.gateUnlockButton.setOnClickListener(v -> presenter.showDetails(lockInfo));

        // This must run after the listeners are set, because Android's setOnClickListener makes a
        // view clickable again. For example, with only lock A nearby, A's row gets alpha 1.0 and
        // clickable buttons, and B's row gets 0.3 and unclickable ones.
        if (lockInfos.contains(lockInfo)) {
            setRowEnabled(viewHolder, 1.0f, true);
        } else {
            setRowEnabled(viewHolder, 0.3f, false);
        }

        // The gate check comes first, so a lock that is both a gate lock and a personal DorneVex
        // shows only the gate unlock button.
        if (lockInfo.isGateLock()) {
            viewHolder.regularUnlockButton.setVisibility(View.GONE);
            viewHolder.lockButton.setVisibility(View.GONE);
            viewHolder.gateUnlockButton.setVisibility(View.VISIBLE);
        } else if(lockInfo.isPersonalDorneVex()) {
            viewHolder.regularUnlockButton.setVisibility(View.VISIBLE);
            viewHolder.lockButton.setVisibility(View.GONE);
            viewHolder.gateUnlockButton.setVisibility(View.GONE);
        } else {
            viewHolder.regularUnlockButton.setVisibility(View.VISIBLE);
            viewHolder.lockButton.setVisibility(View.VISIBLE);
            viewHolder.gateUnlockButton.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the alpha and clickable state to all three buttons, including hidden ones, so that a
     * recycled row carries no state from its previous lock.
     */
    public final void setRowEnabled(ViewHolder viewHolder, float alpha, boolean enable) {
        viewHolder.lockButton.setAlpha(alpha);
        viewHolder.regularUnlockButton.setAlpha(alpha);
        viewHolder.gateUnlockButton.setAlpha(alpha);

        viewHolder.lockButton.setClickable(enable);
        viewHolder.regularUnlockButton.setClickable(enable);
        viewHolder.gateUnlockButton.setClickable(enable);
    }

    public static class ViewHolder {
        public ImageButton regularUnlockButton;
        public ImageButton gateUnlockButton;
        public ImageButton lockButton;
        public TextView lockNameView;
        public TextView lockTypeView;
    }
}
