/*
 * Shows the user-settings screen: phone details, the version, and two lists of settings rows, a
 * check list and an arrow list. Both lists stay hidden until the presenter adds a row. The
 * presenter, obtained in injectComponent, fills the view through the AlarmSoundView methods. Row
 * taps go back to it by the row's string resource id: check rows to setCount and arrow rows to
 * setPosition. The presenter then calls back to update a check, open the password change or show
 * the alarm configuration dialog.
 */
package app.alarm.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ui.navigation.AlarmSoundAdapter;
import app.core2.Marker;
import app.di.component.AppComponent;
import app.alarm.presenter.CounterView;
import app.alarm.view.AlarmSoundView;
import app.ui.base2.BasePresenterFragment;
import app.model.lockitem.Ranking;
import app.util.AppUtils;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.ChangePasswordActivity;
import se.dravavia.utforarapp.data.models.AlarmSound;

/**
 * Fragment displaying both phone settings and user settings
 */
public class SettingsFragment extends BasePresenterFragment<CounterView, AlarmSoundView> implements AlarmSoundView {

    public ListView arrowList;
    public ListView checkList;
    public TextView phoneNumberLabel;
    public TextView phoneNameLabel;
    public TextView primaryAddressLabel;
    public TextView secondaryAddressView;
    public TextView secondaryLabel;
    public TextView versionLabel;
    public TextView buildLabel;
    public SettingsAdapter checkAdapter;
    public SettingsAdapter arrowAdapter;
    public AlarmSoundAdapter alarmSoundAdapter;

    /**
     * Backing lists shared with the adapters. Rows are only ever appended, and the adapter is
     * notified after each change.
     */
    public List<Ranking> checkItems = new ArrayList<>();
    public List<Ranking> arrowItems = new ArrayList<>();

    public class AlarmSoundsCallback implements AlarmConfigureDialog.Listener {
        public final SettingsFragment settingsFragment = SettingsFragment.this;
    }

    @Override
    public void injectComponent(Marker component) {
        // Pull the dependencies out of the feature component
        AppComponent.SubComponent.FeatureComponent componentProxy = (AppComponent.SubComponent.FeatureComponent) component;
        navigator = componentProxy.subComponent.appComponent().preferences.get();
        messenger = componentProxy.subComponent.appComponent().toastHelperProvider.get();
        preferences = componentProxy.subComponent.appComponent().modulePermissions.get();
        screenTracker = componentProxy.subComponent.appComponent().analytics.get();
        presenter = componentProxy.settingsPresenter.get();
    }

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {
        arrowList = (ListView) view.findViewById(R.id.list_settings_arrow);
        // Hidden until addArrowItem adds a row, so a user with no arrow options sees no empty
        // list.
        arrowList.setVisibility(View.GONE);
        arrowAdapter = new SettingsAdapter(getActivity(), arrowItems);
        arrowList.setAdapter(arrowAdapter);
        arrowList.setOnItemClickListener((adapterView, view1, i, l) -> {
            // Report the selected option to the presenter
            ((CounterView)presenter).setPosition(((Ranking) arrowAdapter.getItem(i)).value);
        });

        checkList = (ListView) view.findViewById(R.id.list_settings_check);
        checkList.setVisibility(View.GONE);
        checkAdapter = new SettingsAdapter(getActivity(), checkItems);
        checkList.setAdapter(checkAdapter);
        checkList.setOnItemClickListener((adapterView, view12, i, l) -> {
            // Report the selected option to the presenter
            ((CounterView)presenter).setCount(((Ranking) checkAdapter.getItem(i)).value);
        });

        phoneNumberLabel = (TextView) view.findViewById(R.id.phone_nbr);
        phoneNameLabel = (TextView) view.findViewById(R.id.phone_name);
        primaryAddressLabel = (TextView) view.findViewById(R.id.primary_address);
        secondaryLabel = (TextView) view.findViewById(R.id.secondary_label);
        secondaryAddressView = (TextView) view.findViewById(R.id.secondary_address);
        versionLabel = (TextView) view.findViewById(R.id.version);
        buildLabel = (TextView) view.findViewById(R.id.android_build_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void addArrowItem(int textId) {
        arrowList.setVisibility(View.VISIBLE);
        arrowItems.add(new Ranking(R.drawable.ic_list_arrow_right, textId));
        arrowAdapter.notifyDataSetChanged();
        // Recomputes the list height after each append so that every row is shown.
        AppUtils.fitListViewHeight(arrowList);
    }

    @Override
    public void addCheckItem(boolean check, int textId) {
        checkList.setVisibility(View.VISIBLE);
        Ranking item = new Ranking(check, R.drawable.ic_list_check, textId);
        checkItems.add(item);
        checkAdapter.notifyDataSetChanged();
        AppUtils.fitListViewHeight(checkList);
    }

    @Override
    public void setPhoneInfo(String phoneName, String phoneNumber, String primaryAddress, String secondaryAddress) {
        // An empty or null name shows the not-available text; the other fields are set as given.
        if (TextUtils.isEmpty(phoneName)) {
            phoneNameLabel.setText(getString(R.string.not_avilable));
        } else {
            phoneNameLabel.setText(phoneName);
        }
        phoneNumberLabel.setText(phoneNumber);
        primaryAddressLabel.setText(primaryAddress);

        // The secondary address and its label appear only when the address is non-empty, and this
        // method never hides them again.
        if (!TextUtils.isEmpty(secondaryAddress)) {
            secondaryAddressView.setText(secondaryAddress);
            secondaryAddressView.setVisibility(View.VISIBLE);
            secondaryLabel.setVisibility(View.VISIBLE);
        }

        // Shows the device's Android release string.
        buildLabel.setText(Build.VERSION.RELEASE);
    }

    @Override
    public void setVersion(String version) {
        versionLabel.setText(version);
    }

    @Override
    public void setCheckItemChecked(int textId, boolean checked) {
        // Updates only the first check row with that string id. With no match nothing changes, but
        // the adapter is still refreshed.
        for (Ranking item : checkItems) {
            if (item.value == textId) {
                item.enabled = checked;
                break;
            }
        }

        checkAdapter.notifyDataSetChanged();
    }

    @Override
    public void openChangePassword() {
        ChangePasswordActivity.start(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until the alarm dialog has been shown once. After that, the adapter's rows are
        // refreshed whenever the screen resumes.
        if (alarmSoundAdapter != null) {
            alarmSoundAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAlarmSettings(List<AlarmSound> alarmSounds, boolean isAlarmEnabled) {
        // A new adapter is made on each call and kept in the field, so onResume refreshes the
        // latest one.
        alarmSoundAdapter = new AlarmSoundAdapter(getActivity(), alarmSounds);

        new AlarmConfigureDialog(getActivity(), alarmSoundAdapter, isAlarmEnabled,new AlarmSoundsCallback())
                .show();
    }

    @Override
    public String getScreenName() {
        return "User Settings";
    }

}
