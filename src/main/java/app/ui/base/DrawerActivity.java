/*
 * Base for screens with a side navigation drawer. onCreate runs setupDrawer, which sets the
 * layout, installs the toolbar as action bar, and fills a NavigationDrawer's header, menu, footer
 * and toggle. It also copies bundled sounds into the public ringtones folder and registers a
 * receiver that rebuilds the menu when features change. A back-stack listener trims chat screens
 * on the way back. Notification extras on the launching or a later intent open chat, visit or
 * message screens. Logout passes through unfinished-work and approval checks, and a department
 * change hands freshly built lists to DepartmentChoiceDialog with a DepartmentSelectionListener.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import d.b.k.c_2;
import d.b.k.j_2;

import app.util.AppUtils;
import app.di.component.AppComponent;
import app.drawer.DrawerListAdapter;
import app.drawer.DrawerToggle;
import app.drawer.NavigationDrawer;
import app.bluetooth.ConfirmationListener;
import app.dialog.UnsentMessagesDialog;
import app.login.DepartmentChoiceDialog;
import app.message.view.MessageListFragment;
import app.alarm.dialog.SettingsFragment;
import app.ui.overview.TabbedFragment;
import app.ui.visit.VisitFragment2;
import o.a.b.o.chat.ChatFragment;
import o.a.b.o.colleagues.ColleaguesFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.LoginActivity;
import se.dravavia.utforarapp.activities.LssActivity;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.domain.Dm80Feature;
import se.dravavia.utforarapp.domain.TesFeature;

/**
 * Activity with a navigation drawer.
 */
public abstract class DrawerActivity extends ThemedActivity implements NavigationDrawer.DrawerHost {
    /**
     * Registered at the end of setupDrawer and unregistered in onDestroy.
     */
    public FeaturesReceiver featuresReceiver = new FeaturesReceiver();
    /**
     * Set from the "disable_drawer" intent extra, false when absent.
     */
    public boolean drawerDisabled;
    public NavigationDrawer drawer;
    /**
     * Back-stack size seen at the previous change; comparing it with the new size tells a pop from
     * a push.
     */
    public int backStackCount;
    /**
     * Last colleagues fragment seen on the back stack.
     */
    public Fragment lastChatFragment;

    /**
     * Called from the approval dialog's confirm button.
     */
    public static void logoutConfirmed(DrawerActivity drawerActivity) {
        drawerActivity.logout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDrawer();

        // After a pop that leaves a ChatFragment on top, one more pop follows. A
        // ColleaguesFragment other than the one recorded on the way in is also popped. The extra
        // pop fires this listener again, so the checks repeat. On a push, a ColleaguesFragment on
        // top is recorded.
        getFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment fragment = getFragmentManager()
                    .findFragmentById(R.id.fragment_container);

            if (backStackCount > getFragmentManager().getBackStackEntryCount()) {
                if (fragment instanceof ChatFragment) {
                    getFragmentManager().popBackStack();
                }
                if (fragment instanceof ColleaguesFragment && lastChatFragment != fragment) {
                    lastChatFragment = null;
                    getFragmentManager().popBackStack();
                }
            } else {
                if (fragment instanceof ColleaguesFragment) {
                    lastChatFragment = fragment;
                }
            }

            // Updated after the checks so the next call compares against this size.
            backStackCount = getFragmentManager().getBackStackEntryCount();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(featuresReceiver);
    }

    @Override
    public void onBackPressed() {
        // Closes the open start drawer first; only when it is closed does back go to the drawer's
        // own navigation.
        NavigationDrawer drawer = this.drawer;
        // 8388611 is Gravity.START
        if (drawer.drawerLayout.n(8388611)) {
            drawer.drawerLayout.d(false);
        } else {
            drawer.navigateBack();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Handled extras are removed from the intent, so a later onStart with the same intent does
        // not reopen the screen.
        handleNotificationIntent(getIntent());
    }

    /**
     * Registers the copied file in MediaStore as a ringtone. The MIME type is "audio/" plus the
     * extension, e.g. "wav" gives "audio/wav".
     */
    public final void addToRingtones(String filename, File file, String extension) {
        ContentValues content = new ContentValues();
        String mimeType = "audio/" + extension;//MP3:audio/mpeg, Apple:audio/aac, OGG:audio/ogg, Other:audio/*

        content.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        content.put(MediaStore.MediaColumns.TITLE, filename);
        content.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        content.put(MediaStore.MediaColumns.SIZE, file.length());
        content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), content);
    }

    /**
     * Both streams are closed by try-with-resources even when the read or write throws.
     */
    public final void copyRawResource(int resId, File file) throws IOException {
        try (InputStream inputStream = getResources().openRawResource(resId);
             OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            outputStream.write(buffer);
        }
    }

    /**
     * The approval prompt appears only when the VisitApproval feature is on and there are visits
     * to approve. Confirm logs out; cancel shows done visits or visits instead, depending on
     * SeparateDoneVisit. Otherwise it logs out directly.
     */
    public void confirmVisitApproval() {
        final boolean hasApprovals = featureFlags.hasTesFeature(TesFeature.VisitApproval)
            && dataManager.hasVisitsToApprove();

        if (hasApprovals) {
            navigator.showConfirmDialog(R.string.approve_visits,
                    R.string.approve_visits_message, false, new ConfirmationListener() {
                        @Override
                        public void onConfirm() {
                            logoutConfirmed(DrawerActivity.this);
                        }

                        @Override
                        public void onCancel() {
                            if (featureFlags.hasDm80Feature(Dm80Feature.SeparateDoneVisit)) {
                                navigator.showDoneVisits();
                            } else {
                                navigator.showVisits();
                            }
                        }
                    });
        } else {
            logout();
        }
    }

    /**
     * First step of the logout chain. An ongoing visit or activity asks first: confirm shows
     * visits and drops the logout, while cancel goes on to the approval check.
     */
    public void checkUnfinishedWork() {
        final boolean hasOngoingWork = dataManager.hasOngoingVisit() || dataManager.hasOngoingActivity();

        if (hasOngoingWork) {
            navigator.showConfirmDialog(R.string.unfinished_visits,
                    R.string.unfinished_visits_message, false, new ConfirmationListener() {
                        @Override
                        public void onConfirm() {
                            navigator.showVisits();
                        }

                        @Override
                        public void onCancel() {
                            confirmVisitApproval();
                        }
                    });
        } else {
            confirmVisitApproval();
        }
    }

    /**
     * Runs on its own thread, writing to the public ringtones folder as name.extension. An
     * existing file is skipped, so each sound is copied once. A failure deletes the partial file,
     * so a later call tries again.
     */
    public final void downloadRingtone(final String filename, final int resourceId,
                                  final String extension) {
        new Thread(() -> {
            File path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_RINGTONES);
            File file = new File(path, filename + "." + extension);

            path.mkdirs();
            if (!file.exists()) {
                try {
                    copyRawResource(resourceId, file);
                    addToRingtones(filename, file, extension);
                } catch (Exception e) {
                    file.delete();
                }
            }
        }).start();
    }

    @Override
    public void setupDrawer() {
        setContentView(R.layout.drawer_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);

        if (A() == null) {
            // Installs the toolbar as the support action bar
            j_2 delegate = (j_2) y();
            if (delegate.g instanceof Activity) {
                delegate.F();
                d.b.k.a currentActionBar = delegate.l;
                if (currentActionBar instanceof d.b.k.t) {
                    throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                }
                delegate.m = null;
                if (currentActionBar != null) {
                    currentActionBar.i();
                }
                if (toolbar != null) {
                    Object host = delegate.g;
                    d.b.k.q toolbarActionBar = new d.b.k.q(toolbar,
                            host instanceof Activity ? ((Activity) host).getTitle() : delegate.n, delegate.j);
                    delegate.l = toolbarActionBar;
                    delegate.i.setCallback(toolbarActionBar.c);
                } else {
                    delegate.l = null;
                    delegate.i.setCallback(delegate.j);
                }
                delegate.g();
            }
        }
        d.b.k.a supportActionBar = A();
        if (supportActionBar != null) {
            supportActionBar.o(true);
            supportActionBar.p(true);
            supportActionBar.q(false);
        }

        // The header is clickable only when the data manager is usable and there are at least two
        // departments; otherwise the change-department view is hidden.
        boolean changeDepartment = dataManager.isUsable()
                && dataManager.getDepartments().size() > 1;

        // The drawer's views are assigned here directly. drawerLayout and drawerList must be set
        // before the header, adapter and toggle that use them.
        drawer = new NavigationDrawer(
                this, repository, deviceSettings, featureFlags, ((AppComponent) appComponent).newEventBus(), ((AppComponent) appComponent).getApplicationSettings());
        drawer.drawerLayout = (DrawerLayout) drawer.activity.findViewById(R.id.drawer_layout);
        drawer.drawerList = (ListView) drawer.activity.findViewById(R.id.left_drawer_list);
        LayoutInflater layoutInflater = drawer.activity.getLayoutInflater();
        // Inflated against drawerList for layout parameters but not attached; it is added as a
        // non-selectable header.
        ViewGroup header = (ViewGroup) layoutInflater.inflate(R.layout.drawer_header_list_view,
                drawer.drawerList, false);
        drawer.drawerList.addHeaderView(header, null, false);
        if (changeDepartment) {
            header.setOnClickListener(drawer::onHeaderClick);
        } else {
            header.findViewById(R.id.change_department).setVisibility(View.GONE);
        }
        ((TextView) header.findViewById(R.id.drawer_header_username))
                .setText(TextUtils.isEmpty(drawer.deviceSettings.getName())
                        ? drawer.deviceSettings.getUsername() : drawer.deviceSettings.getName());
        ((TextView) header.findViewById(R.id.drawer_header_team)).setText(drawer.deviceSettings.getDepartmentName());
        // Alarm groups show only with the feature flag, alarm access, and the group not hidden.
        // Saved names are joined one per line.
        if (drawer.featureFlags.hasDm80Feature(Dm80Feature.AlarmDepartmentsSelection)
                && drawer.accessRights.hasAlarmAccess() && !drawer.deviceSettings.isAlarmGroupHidden()) {
            ((TextView) header.findViewById(R.id.drawer_header_alarm)).setVisibility(View.VISIBLE);
            TextView alarmGroups = (TextView) header.findViewById(R.id.drawer_header_alarm_groups);
            alarmGroups.setText(TextUtils.join("\n", drawer.deviceSettings.getStringSet("ALARM_DEPARTMENT_NAME")));
            alarmGroups.setVisibility(View.VISIBLE);
        }
        // Kept on the drawer so FeaturesReceiver can refill the same adapter later.
        DrawerListAdapter menuAdapter = drawer.menuAdapter = new DrawerListAdapter(drawer.activity, drawer.createMenuItems());
        drawer.drawerList.setAdapter(menuAdapter);
        drawer.drawerList.setOnItemClickListener(drawer::onMenuItemClick);
        drawer.drawerList.setItemsCanFocus(true);
        ViewGroup footer = (ViewGroup) layoutInflater.inflate(R.layout.drawer_footer_list_view,
                drawer.drawerList, false);
        // Footer holds the settings and logout buttons and is not selectable.
        drawer.drawerList.addFooterView(footer, null, false);
        footer.findViewById(R.id.drawer_footer_settings).setOnClickListener(drawer::onSettingsClick);
        footer.findViewById(R.id.drawer_footer_logout).setOnClickListener(drawer::onLogoutClick);
        Toolbar drawerToolbar = (Toolbar) drawer.activity.findViewById(R.id.toolbar);
        (drawer.drawerToggle = new DrawerToggle(drawer, drawer.activity, drawer.drawerLayout, drawerToolbar, 0, 0)).i = drawer::onNavigationClick;
        drawer.drawerLayout.setDrawerListener(drawer.drawerToggle);
        // A second back-stack listener, separate from the one added in onCreate.
        drawer.activity.getFragmentManager().addOnBackStackChangedListener(drawer.backStackListener);
        // Syncs the toggle indicator with the drawer state (8388611 is Gravity.START)
        c_2 toggle = drawer.drawerToggle;
        if (toggle.b.n(8388611)) {
            toggle.g(1.0F);
        } else {
            toggle.g(0.0F);
        }
        if (toggle.f) {
            toggle.e(toggle.c, toggle.b.n(8388611) ? toggle.h : toggle.g);
        }

        // setRootScreen receives the flag read from the launching intent.
        drawerDisabled = getIntent().getBooleanExtra("disable_drawer", false);
        drawer.setRootScreen(drawerDisabled);

        // Six sounds, each on its own thread. Because existing files are skipped, repeating this
        // on every onCreate only costs existence checks.
        downloadRingtone("Quantum_bell", R.raw.quantum_bell, "mp3");
        downloadRingtone("DravaviaAlarmSignal", R.raw.alarm, "wav");
        downloadRingtone("alarm1", R.raw.alarm1, "mp3");
        downloadRingtone("alarm2", R.raw.alarm2, "mp3");
        downloadRingtone("alarm3", R.raw.alarm3, "mp3");
        downloadRingtone("alarm4", R.raw.alarm4, "mp3");

        // From API 33 a runtime receiver needs an export flag; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app.
        IntentFilter featuresFilter = new IntentFilter("com.dravavia.tesapp.update.features");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(featuresReceiver, featuresFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(featuresReceiver, featuresFilter);
        }
    }

    /**
     * The dialog lists the workflow's departments. The three lists go to the listener by
     * reference, not as copies.
     */
    public void applyDepartmentSelection(List<Department> selectedDepartments,
                                         List<Department> alarmDepartments,
                                         List<Department> pickedDepartments) {
        new DepartmentChoiceDialog(this, ((AppComponent) appComponent).newWorkflow().getDepartments(),
                new DepartmentSelectionListener(this,
                selectedDepartments, alarmDepartments, pickedDepartments)).show();

    }

    /**
     * Callback for AlarmDepartmentDialog. pickedDepartment is not used; only the selection list is
     * saved.
     */
    public void updateDepartmentList(Department pickedDepartment,
                                     List<Department> selectedDepartments) {
        ((AppComponent) appComponent).newWorkflow().saveAlarmDepartments(selectedDepartments);
    }

    /**
     * Builds new lists on every call, with departments copied from the data manager, so no earlier
     * selection carries over.
     */
    public void showChangeDepartmentDialog() {
        final List<Department> selectedDepartments = new ArrayList<>();
        final List<Department> alarmDepartments = new ArrayList<>();
        final List<Department> departments = new ArrayList<>(dataManager.getDepartments());
        // The user's departments with the Alarm module, as the login's department choice offers them.
        for (Department department : departments) {
            if (department.hasModule(Module.Alarm)) {
                alarmDepartments.add(department);
            }
        }
        final Runnable action = () -> applyDepartmentSelection(selectedDepartments, alarmDepartments,
                departments);

        logger.trackEvent("General",
                "Change Department",
                "Open Dialog");

        // During an ongoing LSS work shift the department dialog opens only from the confirm
        // dialog's onCancel; onConfirm leaves everything as it is.
        if (this instanceof LssActivity && dataManager.hasOngoingLssWorkShift()) {
            navigator.showConfirmDialog(R.string.confirmation_title_ongoing_work_shift,
                    R.string.change_department_confirmation,
                    false, new ConfirmationListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {
                            action.run();
                        }
                    });
        } else {
            action.run();
        }
    }

    /**
     * The drawer's home screen is the settings fragment.
     */
    public void showDrawerHomeFragment() {
        showFragment(new SettingsFragment());
    }

    /**
     * Stored messages for the current user lead to UnsentMessagesDialog with goToLogin as its
     * callback. Otherwise a logout confirmation with LogoutAction appears, whose onCancel returns
     * to login.
     */
    public final void logout() {
        final String sender = deviceSettings.getUserId();
        final boolean hasSavedMessages = dataManager.hasStoredMessages(sender);

        if (hasSavedMessages) {
            new UnsentMessagesDialog(this, ((AppComponent) appComponent).realmFactory.get(),
                    deviceSettings.getUserId(), this::goToLogin);
        } else {
            navigator.showConfirmDialog(R.string.logout, R.string.logout_message, false,
                    new LogoutAction(this));
        }
    }

    /**
     * Static form of goToLogin, used by LogoutAction.
     */
    public static void returnToLogin(DrawerActivity drawerActivity) {
        final Intent intent = new Intent(drawerActivity, LoginActivity.class);
        AppUtils.logoutViaActivity(drawerActivity, intent);
    }

    public final void goToLogin() {
        AppUtils.logoutViaActivity(this, new Intent(this, LoginActivity.class));
    }

    /**
     * Only the first matching flag is handled, in the order chat, missed visit, new messages. Chat
     * with a sender opens that chat; without one it opens colleagues unless they already show. A
     * missed visit with a visit_id opens that visit; otherwise the tabbed overview replaces the
     * screen.
     */
    public final void handleNotificationIntent(final Intent intent) {
        if (intent.getBooleanExtra("NOTIFICATION_NEW_CHAT_MESSAGE", false)) {
            String senderId = intent.getStringExtra("SENDER_ID_IN_CHAT_NOTIFICATION");
            if (senderId != null) {
                showFragment(ChatFragment.newInstance(senderId));
            } else {
                Fragment currentFragment = getFragmentManager().findFragmentById(R.id.fragment_container);

                if (!(currentFragment instanceof ColleaguesFragment)) {
                    showFragment(new ColleaguesFragment());
                }
            }
            intent.removeExtra("NOTIFICATION_NEW_CHAT_MESSAGE");
        } else if (intent.getBooleanExtra("NOTIFICATION_MISSED_VISIT", false)) {
            if (intent.getStringExtra("visit_id") != null) {
                showFragment(VisitFragment2.newInstance(intent));
            } else {
                replaceFragment(new TabbedFragment());
            }
            intent.removeExtra("NOTIFICATION_MISSED_VISIT");
        } else if (intent.getBooleanExtra("NOTIFICATION_NEW_MESSAGES", false)) {
            showFragment(new MessageListFragment());
            intent.removeExtra("NOTIFICATION_NEW_MESSAGES");
        }
    }

    /** An intent without an NFC action that reaches a running drawer screen comes from a notification. */
    @Override
    public void onUnresolvedIntent(Intent intent) {
        onNotificationIntent(intent);
    }

    @Override
    public void onNotificationIntent(final Intent intent) {
        handleNotificationIntent(intent);
    }

    /**
     * Rebuilds the menu items in place; does nothing while the drawer or its adapter is not yet
     * built.
     */
    public class FeaturesReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (drawer != null) {
                if (drawer.menuAdapter != null) {
                    drawer.menuAdapter.clear();
                    drawer.menuAdapter.addAll(drawer.createMenuItems());
                    drawer.menuAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
