/*
 * Renders lock history entries as list rows. createViewHolder looks up the six text views of one
 * row layout, and bindViewHolder fills them from a LockHistory: who or where, lock type, date,
 * time and a result line. A successful result hides the error code row. A failed one shows it,
 * taking its message from the lock result code first and, if that gives none, from the lock action
 * fail code.
 */
package o.a.b.o.lockhistory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.data.repository.LockError;
import app.ui.adapter.ViewHolderArrayAdapter;

import app.util.m_2;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LockHistory;

public class LockHistoryAdapter extends ViewHolderArrayAdapter {
    public Context context;

    public static class LockHistoryViewHolder {
        public TextView nameView;
        public TextView lockResultView;
        public TextView errorCodeView;
        public TextView dateView;
        public TextView timeView;
        public TextView lockTypeView;
    }

    public LockHistoryAdapter(Context context) {
        super(context, R.layout.list_item_lock_history);
        this.context = context;
    }

    @Override
    public Object createViewHolder(View view) {
        LockHistoryViewHolder viewHolder = new LockHistoryViewHolder();
        viewHolder.nameView = view.findViewById(R.id.name);
        viewHolder.lockResultView = view.findViewById(R.id.lock_result);
        viewHolder.errorCodeView = view.findViewById(R.id.error_code);
        viewHolder.dateView = view.findViewById(R.id.date);
        viewHolder.timeView = view.findViewById(R.id.time);
        viewHolder.lockTypeView = view.findViewById(R.id.lock_type);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(Object item, Object holder, int position) {
        LockHistory lockHistory = (LockHistory) item;
        LockHistoryViewHolder lockHistoryViewHolder = (LockHistoryViewHolder) holder;
        String resultText;
        // -1 marks that no lock result message has been chosen yet.
        int errorTextId = -1;
        // The name row prefers the person's name, then the location, then the location_missing
        // string when the location is null or empty.
        if (lockHistory.getPerson() != null) {
            lockHistoryViewHolder.nameView.setText(lockHistory.getPerson().getName());
        } else if (TextUtils.isEmpty(lockHistory.getLocation())) {
            lockHistoryViewHolder.nameView.setText(context.getString(R.string.location_missing));
        } else {
            lockHistoryViewHolder.nameView.setText(lockHistory.getLocation());
        }
        String type = m_2.e(lockHistory.getLockDesc());
        lockHistoryViewHolder.lockTypeView.setText(type);
        String format = m_2.h0("d MMM").format(lockHistory.getDate());
        lockHistoryViewHolder.dateView.setText(format);
        lockHistoryViewHolder.timeView.setText(m_2.u(lockHistory.getDate()));
        String eventString = "";
        // eventString is used as a format string with one argument; events 0, 1 and 2 pick unlock,
        // lock and battery change, and any other value leaves it empty, so the result row comes
        // out blank.
        switch (lockHistory.getEvent()) {
            case 0:
                eventString = context.getString(R.string.lock_event_unlock);
                break;
            case 1:
                eventString = context.getString(R.string.lock_event_lock);
                break;
            case 2:
                eventString = context.getString(R.string.lock_event_batt_change);
                break;
        }
        // A result of 0 counts as success; any other value is a failure.
        if (lockHistory.getResult() == 0) {
            resultText = String.format(eventString, context.getString(R.string.lock_op_succeeded));
            // Color and visibility are set in both branches, so rebinding a holder that last
            // showed the other outcome leaves nothing stale.
            lockHistoryViewHolder.lockResultView.setTextColor(d.h.e.a.c(getContext(), R.color.text_default));
            lockHistoryViewHolder.errorCodeView.setVisibility(View.GONE);
        } else {
            // Lock result codes 1 to 12 each map to one message; any other code, 0 included,
            // leaves errorTextId at -1.
            switch (lockHistory.getLockResultCode()) {
                case 1:
                    errorTextId = R.string.lock_message_app_locking_status_engage_failed;
                    break;
                case 2:
                    errorTextId = R.string.lock_message_app_locking_status_disengage_failed;
                    break;
                case 3:
                    errorTextId = R.string.lock_message_app_locking_status_execute_failed;
                    break;
                case 4:
                    errorTextId = R.string.lock_message_app_locking_status_lost_pressure;
                    break;
                case 5:
                    errorTextId = R.string.lock_message_app_locking_status_bad_request;
                    break;
                case 6:
                    errorTextId = R.string.lock_message_app_locking_status_battery_dead;
                    break;
                case 7:
                    errorTextId = R.string.lock_message_app_locking_status_missing_cog;
                    break;
                case 8:
                    errorTextId = R.string.lock_message_app_locking_status_secure_lock_failed;
                    break;
                case 9:
                    errorTextId = R.string.lock_message_app_locking_status_calibration_failed;
                    break;
                case 10:
                    errorTextId = R.string.lock_message_app_locking_status_info_lock_open;
                    break;
                case 11:
                    errorTextId = R.string.lock_message_app_locking_status_door_open;
                    break;
                case 12:
                    errorTextId = R.string.lock_message_app_locking_status_invalid_parameters;
                    break;
            }
            if (errorTextId == -1) {
                // No lock result code: fall back to the lock action failure, by its position in LockError
                errorTextId = R.string.lock_action_status_code_unknown;
                // LockError.values()[i].ordinal() equals i, so this switches on the fail code
                // itself, which must lie within LockError's range. Example: result code 0 with
                // fail code 2 gives timed_out, while fail code 0 keeps the unknown message.
                switch (LockError.values()[lockHistory.getLockActionFailCode()].ordinal()) {
                    case 1:
                        errorTextId = R.string.lock_action_status_code_connection_failed;
                        break;
                    case 2:
                        errorTextId = R.string.lock_action_status_code_timed_out;
                        break;
                    case 3:
                        errorTextId = R.string.lock_action_status_code_invalid_keys;
                        break;
                    case 4:
                        errorTextId = R.string.lock_action_status_code_expired_keys;
                        break;
                }
            }
            resultText = String.format(eventString, context.getString(R.string.lock_op_failed));
            // setText with an int treats it as a string resource id, and by this point errorTextId
            // always holds one.
            lockHistoryViewHolder.errorCodeView.setText(errorTextId);
            lockHistoryViewHolder.errorCodeView.setVisibility(View.VISIBLE);
            lockHistoryViewHolder.lockResultView.setTextColor(d.h.e.a.c(getContext(), R.color.text_warning));
        }
        // The row reads as the event text filled with the succeeded or failed string, for example
        // the lock event with the failed text.
        lockHistoryViewHolder.lockResultView.setText(resultText);
    }
}
