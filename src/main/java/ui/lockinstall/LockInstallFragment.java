/*
 * Shows one person's locks for installation, plus the dialogs for adding, admin searching, the
 * admin reminder and unregistering. The injected presenter drives the screen: onViewCreated passes
 * the "person_id" argument to presenter.showError, which loads the person and calls back
 * showLocks. User actions in rows, buttons and dialogs go to the presenter, which answers through
 * the LockView methods here. showLocks and setTitle use the views and the adapter stored by
 * setUpDependencies, so that method must have run first.
 */
package ui.lockinstall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import app.ui.dialog.DialogBuilder;

import timber.log.Timber;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.views.TitleBar;

import app.alarm.view.LockView;
import app.core2.Marker;
import app.di.component.AppComponent;
import app.ui.base2.BaseLocationFragment;

public class LockInstallFragment extends BaseLocationFragment<app.alarm.presenter.LockView, LockView> implements LockView {

    public LockInstallAdapter adapter;

    public TitleBar titleBar;
    public ListView listView;
    public View bottomAddLayout;
    public View noLocksLayout;

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Lock Installer";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lock_installer;
    }

    @Override
    public void injectComponent(Marker injector) {
        // The injector must be a FeatureComponent, or the cast throws ClassCastException.
        AppComponent.SubComponent.FeatureComponent component = (AppComponent.SubComponent.FeatureComponent) injector;

        // Fills the base fragment's collaborators from the app component's providers. The
        // presenter comes from the feature component's lockInstallPresenter provider.
        this.navigator = component.subComponent.appComponent().preferences.get();
        this.messenger = component.subComponent.appComponent().toastHelperProvider.get();
        this.preferences = component.subComponent.appComponent().modulePermissions.get();
        this.screenTracker = component.subComponent.appComponent().analytics.get();
        this.presenter = component.lockInstallPresenter.get();
        this.locationChecker = component.subComponent.locationSettingsHelper.get();
    }

    @Override
    public void setUpDependencies(View rootView, Bundle savedInstanceState) {
        listView = (ListView) rootView.findViewById(R.id.list);
        // The adapter gets the presenter so that row buttons call it without going through the
        // fragment.
        adapter = new LockInstallAdapter(getActivity(), presenter);
        listView.setAdapter(adapter);
        ((ImageView) rootView.findViewById(R.id.add)).setOnClickListener((view) -> presenter.showAddLockDialog());
        ((ImageView) rootView.findViewById(R.id.add_when_no_locks)).setOnClickListener((view) -> presenter.showAddLockDialog());
        // Both add buttons above open the same add dialog. One is shown with the list and the
        // other in the no-locks layout.
        bottomAddLayout = rootView.findViewById(R.id.layout_bottom_add);
        noLocksLayout = rootView.findViewById(R.id.layout_no_locks);
        titleBar = (TitleBar) rootView.findViewById(R.id.titlebar);
        // Tapping the title bar calls presenter.showEmptyState.
        titleBar.setOnClickListener((view) -> presenter.showEmptyState());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment must be created with an arguments bundle holding "person_id".
        // getArguments() returning null would throw here.
        presenter.showError(getArguments().getString("person_id"));
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void showLocks(List<LockInfo> lockInfos) {
        // An empty list switches to the no-locks layout. The adapter is not cleared in that case;
        // its old rows are just hidden with the list.
        if (lockInfos.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            bottomAddLayout.setVisibility(View.VISIBLE);
            noLocksLayout.setVisibility(View.GONE);

            // Clearing and then adding replaces all rows with the new list.
            adapter.clear();
            adapter.addAll(lockInfos);
        } else {
            listView.setVisibility(View.GONE);
            bottomAddLayout.setVisibility(View.GONE);
            noLocksLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAddLockDialog() {
        Timber.d("Showing add lock dialog");

        DialogBuilder builder = new DialogBuilder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The content is inflated against the dialog's container for layout params but not
        // attached, because it is added explicitly below.
        View dialogContent = inflater.inflate(R.layout.dialog_add_lock, builder.contentView, false);
        EditText editText = (EditText) dialogContent.findViewById(R.id.edit_lock_name);

        builder.setTitleResource(R.string.add_lock);
        builder.contentView.addView(dialogContent);
        // Cancelling only logs; no presenter call is made.
        builder.setCancelButton(R.string.cancel, LockInstallFragment::onAddLockCancelled);
        // The EditText is captured so that the name is read when Create is tapped, not when the
        // dialog opens.
        builder.setPrimaryButton(R.string.create, (view) -> onCreateLockClicked(editText, view));
        builder.show2();
    }

    public void onCreateLockClicked(EditText editText, View view) {
        Timber.d("Create pressed in add lock dialog");

        // Calls release on the base fragment's listener before the presenter starts the install
        // and shows the searching dialog.
        listener.release();

        // An empty name falls back to the hint text
        presenter.showCode(TextUtils.isEmpty(editText.getText().toString()) ? editText.getHint().toString() : editText.getText().toString());
    }

    /**
     * Static so it can be passed as a method reference for the cancel button.
     */
    public static void onAddLockCancelled() {
        Timber.d("Cancel add lock dialog");
    }

    @Override
    public void showAdminSearching() {
        // A cancelable progress dialog shown while an install runs. Its callback calls
        // presenter.showLock, which resets the lock connector.
        listener.showCancelableDialog(R.string.lock_admin_searching, true, (dialog) -> presenter.showLock());
    }

    @Override
    public void showEnableAdminReminder(LockInfo lockInfo) {
        // Proceeding calls showLockStatus, which starts an install with this lock's address and
        // description.
        DialogBuilder builder = new DialogBuilder(getActivity());

        builder.setTitleResource(R.string.reminder_title);
        builder.setMessageResource(R.string.enable_admin_reminder);
        builder.showCancelButton();
        builder.setPrimaryButton(R.string.proceed, (view) -> presenter.showLockStatus(lockInfo));
        builder.show2();
    }

    @Override
    public void showLockUnregistered() {
        // Shown after the presenter has queued the unregister action.
        showSuccess(R.string.lock_unregistered);
    }

    @Override
    public void confirmUnregister(LockInfo lockInfo) {
        // Confirming calls showUnlocked, which queues the unregister action, removes the lock
        // locally and refreshes the list.
        DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setMessageResource(R.string.confirm_unregister);
        builder.showCancelButton();
        builder.setPrimaryButton(R.string.unregister_lock, (view) -> presenter.showUnlocked(lockInfo));
        builder.show2();
    }
}
