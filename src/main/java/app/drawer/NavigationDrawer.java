/*
 * Turns the session's module access, roles and feature flags into the list of DrawerItems, then
 * dispatches a chosen item to an activity start, a fragment swap or a Runnable. Back navigation
 * pops the fragment back stack or leaves the activity. backStackListener reruns syncDrawerState on
 * each back-stack change, so the drawer is usable with its indicator shown only on a non-root
 * screen whose back stack is empty.
 */
package app.drawer;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;

import alarm.ui.AlarmFragment;
import app.activity.PersonnelActivityFragment;
import app.alarm.history.AlarmHistoryListFragment;
import app.alarm.history.AlarmHistoryPagerFragment;
import app.beacon.task.EmergencyAlarmTask;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.di.component.AppComponent;
import app.domain.lock.ActivityNavigator;
import app.message.view.MessageListFragment;
import o.a.b.o.colleagues.ColleaguesFragment;
import app.person.list.PersonListFragment;
import app.presence.history.PresenceHistoryFragment;
import app.presenter.schedule.HistoryMembersInjector;
import app.presenter.schedule.TimelineMembersInjector;
import app.session.SessionUserPrefs;
import app.ui.base.DrawerActivity;
import app.ui.dialog.ToastHelper;
import app.workshift.WorkShiftFragment;
import o.a.b.o.lockhistory.LockHistoryFragment;
import o.a.b.o.l.history.LssHistoryFragment;

import timber.log.Timber;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.activities.LssActivity;
import se.dravavia.utforarapp.background.services.BeaconService;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.domain.Dm80Feature;

/**
 * Builds the drawer menu, routes its clicks and keeps the lock mode and indicator in step with the
 * back stack. drawerLayout, drawerList, drawerToggle and menuAdapter are not set here, so they must be
 * assigned before any click or sync.
 */
public class NavigationDrawer {
    public ToastHelper toaster;

    public DrawerHost host;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerListAdapter menuAdapter;
    public DrawerActivity activity;
    /**
     * When true the drawer stays locked closed with no indicator, and an empty back stack may exit
     * the app instead of just finishing the activity.
     */
    public boolean rootScreen;
    public SessionUserPrefs deviceSettings;
    public FeatureManager featureFlags;
    public ActivityNavigator exitHandler;
    public ModulePermissions accessRights;
    public ApplicationSettings settings;

    /**
     * Once registered with the activity's FragmentManager, each push or pop recomputes lock mode
     * and action-bar styling.
     */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override public void onBackStackChanged() {
            syncDrawerState();
        }
    };

    /**
     * host is the same activity seen as a DrawerHost; the toast helper comes from the app
     * component only after initialize() has run.
     */
    public NavigationDrawer(DrawerActivity activity, ModulePermissions moduleAccess, SessionUserPrefs userSession, FeatureManager featureManager, ActivityNavigator exitHandler, ApplicationSettings settings) {
        this.activity = activity;
        deviceSettings = userSession;
        featureFlags = featureManager;
        this.exitHandler = exitHandler;
        this.host = activity;
        this.accessRights = moduleAccess;
        this.settings = settings;
        AppComponent component = (AppComponent) TESApp.appComponent;
        component.initialize();
        toaster = component.toastHelperProvider.get();
    }

    /**
     * Items appear in the drawer in the order they are added here, and each one is shown only when
     * its module, role or feature check passes.
     */
    public final List<DrawerItem> createMenuItems() {
        List<DrawerItem> drawerItems = new ArrayList<>();

        if (!deviceSettings.isDm80Only()) {
            drawerItems.add(new DrawerItem(R.drawable.ic_message, R.string.messages_title, MessageListFragment.class));
        }
        // Shows the schedule only when Planning is a global module but the user holds neither
        // ActionReg nor Planning directly; having either module hides it.
        if (accessRights.hasGlobalModule(Module.Planning) && !accessRights.hasModule(Module.ActionReg) && !accessRights.hasModule(Module.Planning)) {
            drawerItems.add(new DrawerItem(R.drawable.ic_calendar_future, R.string.my_schedule, TimelineMembersInjector.class));
        }

        if (accessRights.hasGlobalModule(Module.Planning) && featureFlags.isDm80FeatureEnabled(Dm80Feature.SeparateDoneVisit)) {
            // Passing an empty bundle rather than null gives the fragment a non-null arguments
            // object.
            drawerItems.add(new DrawerItem(R.drawable.ic_calendar_future, R.string.tab_finish_visit, HistoryMembersInjector.class, new Bundle()));
        }
        // The person list appears only when Alarm is the sole module, and show_title asks that
        // fragment to show its own title.
        if (accessRights.hasOnlyModule(Module.Alarm) && !deviceSettings.isDm80Only())
         {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_title", true);
            drawerItems.add(new DrawerItem(R.drawable.ic_service_users, R.string.tab_person, PersonListFragment.class, bundle));
        }

        if (accessRights.hasAlarmModule()) {
            DrawerItem alarmHistory = new DrawerItem(R.drawable.ic_larm_history, R.string.alarm_history, AlarmHistoryListFragment.class);
            // Not being in PNC mode and having ShowAlarmLog enabled swaps the plain history list
            // for the pager variant; otherwise the list variant built above is used.
            drawerItems.add(!settings.isPncMode() && featureFlags.isDm80FeatureEnabled(Dm80Feature.ShowAlarmLog)
                    ? new DrawerItem(R.drawable.ic_larm_history, R.string.alarm_history, AlarmHistoryPagerFragment.class) : alarmHistory);
        }
        if (accessRights.hasModule(Module.ActionReg)) {
            drawerItems.add(new DrawerItem(R.drawable.ic_add, R.string.personnel_activity, PersonnelActivityFragment.class));
            //Time stamp if action reg module and performer
            if(accessRights.hasRole(Role.Performer) && featureFlags.isDm80FeatureEnabled(Dm80Feature.TimeStamp))
                drawerItems.add(new DrawerItem(R.drawable.ic_timer, R.string.time_stamping, WorkShiftFragment.class));

        }

        // Lock history is offered only when Lock comes with at least one other module.
        if(accessRights.hasModule(Module.Lock) && !accessRights.hasOnlyModule(Module.Lock)){
            drawerItems.add(new DrawerItem(R.drawable.ic_lock_history, R.string.lock_history , LockHistoryFragment.class));
        }

        if (accessRights.hasModule(Module.LSS) && accessRights.hasRole(Role.LSSPerformer)) {
            // Inside LssActivity the entry that starts LssActivity is left out, and the started
            // activity gets disable_drawer set; the history entry is added either way.
            if(!(activity instanceof LssActivity)){
                Intent lssIntent = new Intent(activity, LssActivity.class);
                lssIntent.putExtra("disable_drawer", true);
                drawerItems.add(new DrawerItem(R.drawable.ic_assistance,R.string.drawer_lss,lssIntent));
            }
            drawerItems.add(new DrawerItem(R.drawable.ic_lss_history, R.string.lss_history, LssHistoryFragment.class));

        }

        if(!settings.isPncMode() && featureFlags.isDm80FeatureEnabled(Dm80Feature.Colleagues))
            drawerItems.add(new DrawerItem(R.drawable.ic_users, R.string.my_colleagues, ColleaguesFragment.class));

        if(featureFlags.isDm80FeatureEnabled(Dm80Feature.Presence))
            drawerItems.add(new DrawerItem(R.drawable.ic_presence_history, R.string.presence_history, PresenceHistoryFragment.class));

        // Single method which fires alarm
        if (accessRights.hasAlarmModule() && featureFlags.isDm80FeatureEnabled(Dm80Feature.Assistance))
            drawerItems.add(new DrawerItem(R.drawable.ic_alarm_sound, R.string.assistance_alarm, new Runnable() {
                @Override
                public void run() {
                    // Only failure is reported to the user; the success message is shown before
                    // sending, so onSuccess has nothing left to do.
                    BeaconService.AssistanceCallback handler = new BeaconService.AssistanceCallback() {
                        @Override
                        public void onFailure() {
                            toaster.showError(R.string.assistance_request_failed);
                        }
                        @Override public void onSuccess() {
                        }
                    };
                    // Without a network connection nothing is sent and only an error message is
                    // shown.
                    if (activity.connectionChecker.isNetworkConnected()) {
                        activity.showSuccessMessage(R.string.assistance_request_sent);
                        BeaconService beaconService = activity.beaconService;
                        beaconService.assistanceCallback = handler;
                        // The service is reset before its callback is used and its mode is
                        // switched to ASSISTANCE, then the alarm task runs on the service's
                        // handler after 3000 ms.
                        beaconService.reset();
                        beaconService.state = BeaconService.Mode.ASSISTANCE;
                        beaconService.handler.postDelayed(new EmergencyAlarmTask(beaconService), 3000L);
                    } else activity.showErrorMessage(R.string.login_no_connection);
                }
            }));

        return drawerItems;
    }

    public void onNavigationClick(View view) {
        navigateBack();
    }

    public void onMenuItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header row, so item positions are shifted by one
        selectItem((DrawerItem) menuAdapter.getItem(position - 1), position - 1);
    }

    /**
     * Relies on host being a DrawerActivity, which holds when host was set from the constructor's
     * activity.
     */
    public void onSettingsClick(View view) {
        ((DrawerActivity)host).showDrawerHomeFragment();
    }

    public void onLogoutClick(View view) {
        ((DrawerActivity)host).checkUnfinishedWork();
    }

    public void onHeaderClick(View view) {
        drawerLayout.b(drawerList);
        activity.showChangeDepartmentDialog();
    }

    /**
     * With an empty back stack the activity is left: through exitHandler only on a root screen
     * that is also the task root, otherwise by finish so the previous activity shows; any
     * back-stack entry is popped instead.
     */
    public final void navigateBack() {
        if (activity.getFragmentManager().getBackStackEntryCount() == 0) {
            if (rootScreen && activity.isTaskRoot()) {
                exitHandler.exit(activity);
            } else {
                activity.finish();
            }
        } else {
            activity.getFragmentManager().popBackStack();
        }
    }

    /**
     * Intents win over fragments, and the action runs only when both are absent; only intent and
     * fragment rows are marked checked.
     */
    public final void selectItem(DrawerItem item, int position) {
        if (item.intent != null) {
            Timber.i("Getting intent from Drawer %s",item.intent.toString());
            activity.startActivity(item.intent);
            drawerList.setItemChecked(position, true);
        } else if (item.createFragment() != null){
            // createFragment builds a fresh instance here, separate from the one made by the null
            // test above.
            activity.showFragment(item.createFragment());
            drawerList.setItemChecked(position, true);
        } else {
            item.action.run();
        }
        drawerLayout.c(drawerList, true);
    }

    /**
     * Example: rootScreen false with 0 entries unlocks the drawer and shows the indicator; after
     * one fragment is pushed the count is 1, so the drawer locks closed and the indicator is
     * hidden.
     */
    public final void syncDrawerState() {
        // Check if there are fragments added
        int backStackCount = activity.getFragmentManager().getBackStackEntryCount();

        if (!rootScreen && backStackCount == 0) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerToggle.setDrawerIndicatorEnabled(true);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.setDrawerIndicatorEnabled(false);
        }

        // Set header background and icon
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        if (f != null) {
            if (!f.getClass().equals(AlarmFragment.class)) {
                styleActionBar(R.drawable.ic_ab_back, R.color.action_bar_blue);
            }
        } else {
            styleActionBar(R.drawable.ic_ab_back, R.color.action_bar_blue);
        }
    }

    /**
     * Sets lock mode and indicator from rootScreen alone without looking at the back stack; the
     * next syncDrawerState recomputes both.
     */
    public void setRootScreen(boolean rootScreen) {
        this.rootScreen = rootScreen;
        drawerToggle.setDrawerIndicatorEnabled(!rootScreen);

        if (this.rootScreen) drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        else  drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

    }

    /**
     * The toggle shows iconRes as its up indicator when its drawer indicator is disabled.
     */
    public void styleActionBar(int iconRes, int statusBarColorRes) {
        drawerToggle.setHomeAsUpIndicator(iconRes);

        // status bar color
        Window window = activity.getWindow();
        // The window must draw its system bar backgrounds, otherwise setStatusBarColor has no
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
    }

    /**
     * Implemented by the activity given to the constructor, which is stored as host.
     */
    public interface DrawerHost {
        void setupDrawer();

        void onNotificationIntent(android.content.Intent intent);
    }
}
