package app.ui.base2;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;

import javax.inject.Provider;

import app.alarm.presenter.BaseView;
import app.alarm.presenter.LockSearchPresenter;
import app.di.component.AppComponent;
import app.domain.AlarmStoreFactory;
import app.domain.ColleagueRepositoryFactory;
import app.domain.MessageSyncFactory;
import app.domain.UserSettingsFactory;
import app.domain.VisitLoaderFactory;
import app.domain.VisitStarterFactory;
import app.data.WorkShiftManagerFactory;
import app.data.WorkShiftStarterFactory;
import app.ui.activity.ActivityPresenterFactory;
import app.ui.alarm.AlarmPresenterFactory;
import app.ui.alarm.history.AlarmFilterPresenterFactory;
import app.ui.alarm.history.AlarmHistoryPresenterFactory;
import app.alarms.presenter.AlarmListPresenterFactory;
import o.a.b.o.f.alarmlog.AlarmLogPresenterFactory;
import o.a.b.o.chat.ChatPresenterFactory;
import app.ui.colleague.info.ColleagueInfoPresenterFactory;
import app.ui.colleague.list.ColleagueListPresenterFactory;
import app.presenter.schedule.HistoryPresenterFactory;
import o.a.b.o.lockhistory.LockHistoryPresenterFactory;
import app.ui.keychain.info.LockInfoPresenterFactory;
import ui.lockinstall.LockInstallPresenterFactory;
import ui.locklist.LockListPresenterFactory;
import app.ui.keychain.search.LockClickListener;
import app.keychain.lock.LockListAdapter;
import app.keychain.lock.LockSearchFragment;
import app.ui.keychain.search.LockSearchPresenterFactory;
import app.firmware.upgrade.UpgradePresenterFactory;
import app.ui.lock.LockOverviewPresenterFactory;
import app.ui.lock.action.LockActionPresenterFactory;
import app.ui.lock.relay.DoorPresenterFactory;
import app.ui.lock.relay.ElevatorPresenterFactory;
import app.ui.lock.relay.EntrancePresenterFactory;
import app.ui.lock.relay.GatePresenterFactory;
import app.ui.lock.relay.RelayLoaderFactory;
import app.data.RelayStoreFactory;
import app.login.AppDownloadPresenterFactory;
import app.login.ConnectionPresenterFactory;
import app.login.LoginPresenterFactory;
import app.message.view.AttachmentPresenterFactory;
import app.ui.message.MessageNotifierFactory;
import app.message.view.MessagePresenterFactory;
import app.obrevia.ObreViaPresenterFactory;
import app.ui.overview.OverviewPresenterFactory;
import app.person.view.PersonInfoPresenterFactory;
import app.person.list.PersonListPresenterFactory;
import app.ui.presence.PresencePresenterFactory;
import app.service.selection.ServiceSelectionPresenterFactory;
import app.alarm.dialog.SettingsPresenterFactory;
import app.ui.status.StatusPresenterFactory;
import app.ui.main.ElapsedTimePresenterFactory;
import app.presenter.schedule.TimelinePresenterFactory;
import app.presenter.schedule.VisitListPresenterFactory;
import app.ui.visit.VisitPresenterFactory;
import app.ui.visit.exception.ExceptionReasonPresenterFactory;
import app.ui.workshift.WorkShiftPresenterFactory;
import app.view.dialog.ScanDialog;
import app.view.item.LockItem;

import se.dravavia.utforarapp.R;

/**
 * Setup assumes the concrete subclass is LockSearchFragment. Any other subclass fails the cast in
 * setUpDependencies with a ClassCastException.
 */
public abstract class ScanBaseFragment<T extends BaseView<V>, V extends app.alarm.view.BaseView>
    extends BaseDialogFragment<FragmentHost> {

/*
 * Builds the presenter graph of the screen component and injects the lock search fragment.
 */
public final void setUpDependencies(View view, Bundle bundle) {
    // The host's screen tracker must be the screen subcomponent, or this cast throws.
    // Screen-scoped providers such as navigator, lock manager and lock scanner come from it, and
    // app-wide ones come from its appComponent.
    AppComponent.SubComponent subComponent = (AppComponent.SubComponent) listener.getScreenTracker();
    AppComponent component = subComponent.appComponent;

    // The notifier and sync factories are passed on unwrapped, so DoubleCheck caches nothing for
    // them here. MessagePresenterFactory and VisitListPresenterFactory both receive these same two
    // factory objects.
    MessageNotifierFactory messageNotifierFactory = new MessageNotifierFactory(component.applicationProvider);
    MessageSyncFactory messageSyncFactory = new MessageSyncFactory(component.dataManagerProvider,
        component.serverHandlerProvider, component.serverActionsProvider);
    DoubleCheck.provider(new MessagePresenterFactory(messageNotifierFactory, messageSyncFactory,
        component.eventBusProvider));
    DoubleCheck.provider(new AttachmentPresenterFactory(component.dataManagerProvider,
        subComponent.navigatorProvider, component.eventBusProvider));

    // One work-shift manager factory feeds WorkShiftPresenterFactory and ActivityPresenterFactory
    // directly, and TimelinePresenterFactory and VisitPresenterFactory through
    // WorkShiftStarterFactory.
    WorkShiftManagerFactory workShiftManagerFactory = new WorkShiftManagerFactory(component.dataManagerProvider,
        component.sessionManagerProvider, component.executorsProvider);
    DoubleCheck.provider(new WorkShiftPresenterFactory(workShiftManagerFactory));
    DoubleCheck.provider(new SettingsPresenterFactory(component.settingsProvider, subComponent.navigatorProvider,
        component.serverActionsProvider, component.modulePermissionsProvider, component.dataManagerProvider,
        component.executorsProvider, component.sessionManagerProvider));
    DoubleCheck.provider(new PersonInfoPresenterFactory(component.dataManagerProvider,
        subComponent.navigatorProvider, component.modulePermissionsProvider, component.connectivityProvider,
        subComponent.lockControllerProvider, component.settingsProvider));
    DoubleCheck.provider(new ActivityPresenterFactory(component.dataManagerProvider, subComponent.navigatorProvider,
        workShiftManagerFactory, component.modulePermissionsProvider, component.serverActionsProvider,
        component.executorsProvider));
    DoubleCheck.provider(new LockListPresenterFactory(component.dataManagerProvider));
    DoubleCheck.provider(new LockInfoPresenterFactory(component.dataManagerProvider, subComponent.navigatorProvider,
        subComponent.lockManagerProvider, subComponent.lockConnectionProvider,
        component.modulePermissionsProvider));
    DoubleCheck.provider(new LockInstallPresenterFactory(component.dataManagerProvider,
        component.executorsProvider, subComponent.lockManagerProvider, component.lockRepositoryProvider,
        component.connectivityProvider));
    DoubleCheck.provider(new LockHistoryPresenterFactory(component.dataManagerProvider,
        component.executorsProvider, subComponent.navigatorProvider, subComponent.lockManagerProvider,
        component.bluetoothCheckerProvider));
    DoubleCheck.provider(new AlarmHistoryPresenterFactory(component.dataManagerProvider));

    // The same alarm store factory object is shared by the alarm list, alarm, lock overview and
    // ongoing-actions presenter factories.
    AlarmStoreFactory alarmStoreFactory = new AlarmStoreFactory(component.dataManagerProvider,
        component.executorsProvider, component.serverActionsProvider, component.appStateProvider);
    DoubleCheck.provider(new AlarmListPresenterFactory(subComponent.navigatorProvider,
        component.alarmSoundPlayerProvider, component.locationHelperProvider, component.alarmHandlerProvider,
        alarmStoreFactory, component.sessionManagerProvider, component.beaconManagerProvider,
        component.alarmRepositoryProvider, component.serverConnectionProvider, component.appStateProvider));

    // UserSettingsFactory reads the user name from the screen subcomponent, so it is tied to this
    // screen's scope. The alarm and service-selection presenter factories share it.
    UserSettingsFactory userSettingsFactory = new UserSettingsFactory(component.dataManagerProvider,
        component.settingsProvider, subComponent.userNameProvider);
    DoubleCheck.provider(new AlarmPresenterFactory(subComponent.navigatorProvider,
        component.modulePermissionsProvider, component.telephonyManagerProvider, component.alarmHandlerProvider,
        component.wakeLockManagerProvider, userSettingsFactory, component.dataManagerProvider,
        component.sessionManagerProvider, component.alarmRepositoryProvider, alarmStoreFactory,
        component.serverConnectionProvider, component.serverActionsProvider, component.connectivityProvider,
        component.timeProvider, component.appStateProvider, component.beaconManagerProvider,
        component.applicationProvider, component.settingsProvider));

    // The starter and loader factories are shared across factories. The visit starter goes to
    // VisitPresenterFactory and VisitListPresenterFactory, and the visit loader and work-shift
    // starter go to VisitPresenterFactory and TimelinePresenterFactory.
    VisitStarterFactory visitStarterFactory = new VisitStarterFactory(component.dataManagerProvider,
        component.executorsProvider, component.serverHandlerProvider, component.serverActionsProvider);
    VisitLoaderFactory visitLoaderFactory = new VisitLoaderFactory(component.dataManagerProvider,
        component.executorsProvider, component.serverHandlerProvider, component.serverActionsProvider);
    WorkShiftStarterFactory workShiftStarterFactory = new WorkShiftStarterFactory(
        component.modulePermissionsProvider, component.dataManagerProvider, workShiftManagerFactory,
        component.executorsProvider);
    DoubleCheck.provider(new VisitPresenterFactory(component.dataManagerProvider, subComponent.navigatorProvider,
        subComponent.lockManagerProvider, subComponent.lockConnectionProvider, component.modulePermissionsProvider,
        visitStarterFactory, visitLoaderFactory, workShiftStarterFactory, component.sessionManagerProvider,
        subComponent.departmentIdProvider, component.serverActionsProvider, subComponent.lockControllerProvider));
    DoubleCheck.provider(new ServiceSelectionPresenterFactory(component.dataManagerProvider,
        subComponent.navigatorProvider, userSettingsFactory));
    DoubleCheck.provider(new ExceptionReasonPresenterFactory(component.dataManagerProvider,
        subComponent.navigatorProvider));
    DoubleCheck.provider(new VisitListPresenterFactory(messageNotifierFactory, visitStarterFactory,
        messageSyncFactory));
    DoubleCheck.provider(new ElapsedTimePresenterFactory(component.executorsProvider));
    DoubleCheck.provider(new PersonListPresenterFactory(component.dataManagerProvider, component.executorsProvider));
    DoubleCheck.provider(new UpgradePresenterFactory(component.lockRepositoryProvider, component.dataManagerProvider,
        subComponent.lockManagerProvider, subComponent.navigatorProvider));
    DoubleCheck.provider(new LockActionPresenterFactory(component.wakeLockManagerProvider,
        subComponent.navigatorProvider, component.dataManagerProvider, component.serverActionsProvider,
        component.modulePermissionsProvider, subComponent.lockScannerProvider, component.departmentLoaderProvider,
        component.sessionManagerProvider, subComponent.lockControllerProvider));

    // This is the presenter provider that is read back below. DoubleCheck memoizes it, so every
    // get() on it returns one presenter instance.
    Provider searchPresenterProvider = DoubleCheck.provider(new LockSearchPresenterFactory(
        subComponent.lockManagerProvider, subComponent.lockConnectionProvider, subComponent.lockScannerProvider,
        component.dataManagerProvider));
    DoubleCheck.provider(new ConnectionPresenterFactory(subComponent.navigatorProvider,
        component.serverConnectionProvider));

    // The relay loader and relay store are memoized once. The door, gate, elevator and entrance
    // presenter factories therefore all share the same loader and the same store instance.
    Provider relayLoaderProvider = DoubleCheck.provider(new RelayLoaderFactory(component.dataManagerProvider,
        component.applicationProvider, component.serverActionsProvider));
    Provider relayStoreProvider = DoubleCheck.provider(new RelayStoreFactory(component.serverActionsProvider,
        component.dataManagerProvider, component.sessionManagerProvider, component.settingsProvider));
    DoubleCheck.provider(new DoorPresenterFactory(relayLoaderProvider, subComponent.lockScannerProvider,
        subComponent.navigatorProvider, component.modulePermissionsProvider, component.connectionCheckerProvider,
        relayStoreProvider, component.sessionManagerProvider));
    DoubleCheck.provider(new GatePresenterFactory(relayLoaderProvider, subComponent.lockScannerProvider,
        subComponent.navigatorProvider, component.modulePermissionsProvider, component.connectionCheckerProvider,
        relayStoreProvider, component.sessionManagerProvider));
    DoubleCheck.provider(new LockOverviewPresenterFactory(component.dataManagerProvider,
        subComponent.navigatorProvider, component.alarmHandlerProvider, alarmStoreFactory));

    // The colleague list and chat presenter factories receive the same repository factory object.
    ColleagueRepositoryFactory colleagueRepositoryFactory = new ColleagueRepositoryFactory(
        component.dataManagerProvider, component.serverActionsProvider, component.executorsProvider);
    DoubleCheck.provider(new ColleagueListPresenterFactory(component.dataManagerProvider,
        component.departmentLoaderProvider, subComponent.navigatorProvider, colleagueRepositoryFactory,
        component.serverActionsProvider, component.modulePermissionsProvider));
    DoubleCheck.provider(new ChatPresenterFactory(colleagueRepositoryFactory, subComponent.navigatorProvider,
        component.dataManagerProvider, component.serverActionsProvider));
    DoubleCheck.provider(new ColleagueInfoPresenterFactory(component.dataManagerProvider,
        subComponent.navigatorProvider));
    DoubleCheck.provider(new PresencePresenterFactory(component.connectivityProvider,
        component.serverActionsProvider, subComponent.navigatorProvider, component.dataManagerProvider,
        component.wakeLockManagerProvider, component.sessionManagerProvider));
    DoubleCheck.provider(new HistoryPresenterFactory(component.dataManagerProvider));
    DoubleCheck.provider(new LoginPresenterFactory(component.serverConnectionProvider,
        component.serverActionsProvider, subComponent.navigatorProvider, component.dataManagerProvider,
        component.wakeLockManagerProvider, component.executorsProvider, component.alarmRepositoryProvider,
        component.sessionManagerProvider, component.modulePermissionsProvider, component.visitReminderProvider,
        component.settingsProvider));
    DoubleCheck.provider(new AppDownloadPresenterFactory(component.settingsProvider, subComponent.navigatorProvider,
        component.serverHandlerProvider, component.locationHelperProvider, component.deviceInfoProvider));
    DoubleCheck.provider(new TimelinePresenterFactory(component.dataManagerProvider, subComponent.navigatorProvider,
        workShiftStarterFactory, component.modulePermissionsProvider, visitLoaderFactory,
        component.serverHandlerProvider, component.serverActionsProvider, component.sessionManagerProvider,
        component.settingsProvider));
    // This factory is a shared singleton with no dependencies.
    DoubleCheck.provider(AlarmFilterPresenterFactory.INSTANCE);
    DoubleCheck.provider(new AlarmLogPresenterFactory(component.connectivityProvider, component.dataManagerProvider,
        component.wakeLockManagerProvider));
    DoubleCheck.provider(new OverviewPresenterFactory(component.dataManagerProvider, component.executorsProvider,
        component.connectivityProvider));
    DoubleCheck.provider(new StatusPresenterFactory(component.connectivityProvider));
    DoubleCheck.provider(new ElevatorPresenterFactory(relayLoaderProvider, subComponent.lockScannerProvider,
        subComponent.navigatorProvider, component.modulePermissionsProvider, component.connectionCheckerProvider,
        relayStoreProvider, component.sessionManagerProvider));
    DoubleCheck.provider(new EntrancePresenterFactory(relayLoaderProvider, subComponent.lockScannerProvider,
        subComponent.navigatorProvider, component.modulePermissionsProvider, component.connectionCheckerProvider,
        relayStoreProvider, component.sessionManagerProvider));
    DoubleCheck.provider(new ObreViaPresenterFactory(subComponent.navigatorProvider,
        component.alarmHandlerProvider, component.sessionManagerProvider, alarmStoreFactory,
        component.serverConnectionProvider, component.beaconManagerProvider, component.alarmRepositoryProvider,
        component.appStateProvider, component.serverActionsProvider));

    // The injected fields must be filled before the presenter is read at the dialog and init steps
    // below.
    LockSearchFragment fragment = (LockSearchFragment) this;
    fragment.serverActions = subComponent.appComponent.serverActionsProvider.get();
    fragment.preferences = subComponent.appComponent.preferencesProvider.get();
    fragment.modulePermissions = subComponent.appComponent.modulePermissionsProvider.get();
    fragment.lockSettings = subComponent.appComponent.lockSettingsProvider.get();
    // The memoized search presenter is stored as BaseView. The cancel button later casts it to
    // LockSearchPresenter, so the search provider must yield that type.
    fragment.presenter = (BaseView) searchPresenterProvider.get();

    Activity activity = fragment.getActivity();
    LockSearchFragment.ScanCallback scanCallback = fragment.scanCallback;
    LockClickListener clickListener = new LockClickListener(fragment);
    ArrayList<LockItem> items = new ArrayList<>();
    // The adapter starts with an empty list and is kept both in the fragment field and in this
    // local.
    LockListAdapter adapter = fragment.adapter = new LockListAdapter(activity, scanCallback, clickListener, items);
    ScanDialog dialog = fragment.dialog;
    dialog.setAdapter(adapter, R.layout.widget_scanning, null);
    // The title starts at a count of 0, which matches the empty item list.
    dialog.setTitle(R.string.x_found_locks, 0);
    View.OnClickListener searchAgainListener = clicked -> fragment.onSearchAgain(clicked);
    dialog.setupButton(dialog.primaryButton, R.string.search_again, searchAgainListener, false);
    // The cancel action is bound to this presenter's cancelSearch, so it needs the presenter
    // assigned above.
    dialog.setNegativeButton(R.string.cancel, ((LockSearchPresenter) fragment.presenter)::cancelSearch);

    // Empty footer of half the screen height below the found locks
    View footer = new View(fragment.getActivity());
    // getActivity() returns null once the fragment is detached, so this setup only works while the
    // fragment is attached.
    Activity metricsActivity = fragment.getActivity();
    DisplayMetrics metrics = new DisplayMetrics();
    metricsActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // The footer is half the display height, truncated by the int cast. For example, 1920 px gives
    // 960 and 1921 px also gives 960.
    int footerHeight = (int) (metrics.heightPixels * 0.5);
    footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, footerHeight));
    // Disabling the footer keeps the blank space from acting as a clickable list item.
    footer.setEnabled(false);
    fragment.dialog.listView.addFooterView(footer);

    // Keep the scan dialog visible and the screen on, also over the lock screen
    ScanDialog scanDialog = fragment.dialog;
    // The flags go on the scan dialog's window, not the activity's window, and they are only added
    // here, never cleared.
    scanDialog.alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    scanDialog.alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    scanDialog.alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    scanDialog.alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

    // The cast to V is unchecked, so the concrete fragment must implement V.
    presenter.attachView((V) this);
    Bundle arguments = fragment.getArguments();
    // When there are no arguments, or the arguments lack "person_id", the presenter is initialised
    // with null.
    if (arguments != null)
        fragment.presenter.init(arguments.getString("person_id"));
    else
        fragment.presenter.init(null);
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    presenter.onStart();
}

/**
 * Both the view-created path and the content path run the same full setup.
 */
@Override
public void onViewCreated(View view, Bundle bundle) {
    setUpDependencies(view, bundle);
}

@Override
public void setupContent(Bundle bundle) {
    // getView() returns null until the fragment's view exists.
    setUpDependencies(getView(), bundle);
}

/**
 * This is the presenter the base class attaches the view to.
 */
public T presenter;
}
