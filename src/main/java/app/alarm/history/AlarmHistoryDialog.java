/*
 * Builds a detail dialog for one Alarm on top of DialogBuilder. The constructor fills a scrollable
 * body: person, code, received and acknowledged times, reason, verification method and the alarm's
 * actions. Empty parts are hidden. Tapping the person opens that person's profile fragment and
 * closes the dialog. show2 resets the scroll to the top after showing.
 */
package app.alarm.history;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.person.view.PersonInfoFragment;
import app.ui.visit.ActionListAdapter;
import app.ui.dialog.DialogBuilder;
import app.util.AppUtils;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Alarm;

public class AlarmHistoryDialog extends DialogBuilder {
    public BaseActivity activity;
    public final ScrollView contentView2;

    public AlarmHistoryDialog(BaseActivity activity, Alarm alarm) {
        super(activity);

        this.activity = activity;

        // Inflated against contentView so its layout params fit that parent, but not attached yet;
        // it is added to contentView only after every field is filled.
        contentView2 = (ScrollView) LayoutInflater.from(activity).inflate(R.layout.dialog_alarm_history, this.contentView, false);

        TextView userInfo = (TextView) this.contentView2.findViewById(R.id.userinfo);
        TextView codeTextView = (TextView) this.contentView2.findViewById(R.id.code);
        TextView receivedTextView = (TextView) this.contentView2.findViewById(R.id.received_time);
        TextView ackTextView = (TextView) this.contentView2.findViewById(R.id.acknowledge_time);
        TextView reason = (TextView) this.contentView2.findViewById(R.id.reason);
        TextView reasonLabel = (TextView) this.contentView2.findViewById(R.id.reason_label);
        TextView verification = (TextView) this.contentView2.findViewById(R.id.verification_method);
        TextView actionsLabel = (TextView) this.contentView2.findViewById(R.id.actions_label);

        ListView listView = (ListView) this.contentView2.findViewById(R.id.list);
        ActionListAdapter adapter = new ActionListAdapter(this.activity);
        adapter.setActions(alarm.getActions(), false);
        adapter.hideEditButtons();
        listView.setAdapter(adapter);

        // The list sits inside a ScrollView, so its height is fitted to the content rather than
        // left to scroll on its own.
        AppUtils.fitListViewHeight(listView);

        if (adapter.isEmpty()) {
            actionsLabel.setVisibility(View.GONE);
        }

        // The click listener is set only when a person exists, so openPersonProfile never sees a
        // null person.
        if (alarm.getPerson() != null) {
            userInfo.setText(alarm.getPersonNameOrCode());
            userInfo.setOnClickListener(v -> onPersonClicked(alarm, v));
        } else {
            userInfo.setVisibility(View.GONE);
        }

        codeTextView.setText(alarm.getCode());
        receivedTextView.setText(AppUtils.formatDateTime(alarm.getTimeReceived()));
        ackTextView.setText(AppUtils.formatDateTime(alarm.getTimeAcknowledged()));

        String reasonText = alarm.getReasonName();
        // TextUtils.isEmpty treats null and "" alike, so both hide the value and its label.
        if (TextUtils.isEmpty(reasonText)) {
            reason.setVisibility(View.GONE);
            reasonLabel.setVisibility(View.GONE);
        } else {
            reason.setText(reasonText);
        }

        String verificationMethod = alarm.getPresenceVerification();
        String verificationString;
        // The constant is compared first, so a null verification method does not throw. Null, like
        // any value other than "Lock" or "RFID", shows the manual text.
        if ("Lock".equals(verificationMethod)) {
            verificationString = activity.getString(R.string.button_lock);
        } else if ("RFID".equals(verificationMethod)) {
            verificationString = "RFID";
        } else {
            verificationString = activity.getString(R.string.manual);
        }
        verification.setText(verificationString);

        contentView.addView(this.contentView2);

        this.setTitle(alarm.getTypeDescription());
        this.setCancelButton(R.string.ok, null);

        if (alarm.getStatus().equals(AlarmStatus.CompletedByTimeout)) {
            final String info = context.getString(R.string.alarm_completed_by_timeout);
            // The subtitle text is set only for a non-empty resource string, but the error style
            // below is applied in either case.
            if (!info.isEmpty()) {
                subtitleView.setText(info);
                subtitleView.setVisibility(View.VISIBLE);
            }

            subtitleView.setTextAppearance(R.style.Text_HeaderSmallInfoItalic_Error);
        }
    }

    @Override
    public void show2() {
        super.show2();
        // Posted so the scroll runs after the body has been laid out. Scrolling before layout
        // could leave the dialog opened partway down.
        this.contentView2.post(() -> this.contentView2.scrollTo(0, 0));
    }

    public void onPersonClicked(Alarm alarm, View v) {
        openPersonProfile(alarm);
        this.dialog.dismiss();
    }

    /**
     * Expects a non-null person; the only caller is the listener set up under that check.
     */
    public final void openPersonProfile(Alarm alarm) {
        PersonInfoFragment personInfoFragment = PersonInfoFragment.newInstance(alarm.getPerson().getID());
        this.activity.showFragment(personInfoFragment);
    }
}
