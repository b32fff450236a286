/*
 * Provides a shared base for the app's screens. On creation it pulls its collaborators from the
 * application-wide dependency component and from an activity-scoped subcomponent, installs a
 * single fragment container, and listens for connectivity changes when a session exists. The
 * lifecycle callbacks pair up their work: onStart and onStop manage the app-restrictions receiver
 * and the NFC pending intent, while onResume and onPause toggle the resumed flag, NFC foreground
 * dispatch, the shutdown receiver and the alarm player's foreground state. Scanned NFC intents
 * become string values delivered to the currently registered ValueListener, which is the activity
 * itself unless another listener is added.
 */
package app.ui.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import d.b.k.g_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.Analytics;
import app.data.FeatureManager;
import app.data.LocationSettingsHelper;
import app.data.ModulePermissions;
import app.di.component.AppComponent;
import app.di.component.ComponentMarker;
import app.di.providers.ProviderMarker;
import app.di.providers.ServiceHolder;
import app.alarm.AlarmPlayer;
import ui.navigation.Navigator;
import app.session.SessionUserPrefs;
import app.domain.lock.PermissionDelegate;
import app.client.core.util.HexUtils;
import app.ui.base2.BaseDialogFragment;
import app.ui.base2.FragmentHost;
import app.ui.base2.ValueListener;
import app.firmware.upgrade.UpgradeProgressFragment;
import app.ui.dialog.ToastHelper;
import app.util.AppUtils;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.activities.LoginActivity;
import se.dravavia.utforarapp.background.receivers.BootReceiver;
import se.dravavia.utforarapp.background.receivers.ConnectivityChange;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.domain.Dm80Feature;
import se.dravavia.utforarapp.tesrest.tes.connection.Connection;
import timber.log.Timber;

/**
 * Acts as its own ValueListener, so a scanned value always has a receiver when no other listener
 * is registered; subclasses inherit the dialog, message and fragment helpers.
 */
public abstract class BaseActivity extends g_2 implements FragmentHost, ValueListener {

    /**
     * Set in onCreate from TESApp.appComponent and cast to AppComponent wherever providers or
     * application settings are read.
     */
    public ComponentMarker appComponent;
    /**
     * Activity-scoped subcomponent built in onCreate around a ServiceHolder for this activity;
     * getScreenTracker returns it.
     */
    public ProviderMarker activityComponent;

    /**
     * True only between onResume and onPause; showCancelableDialog creates a new dialog only while
     * it is true.
     */
    public boolean resumed;
    /**
     * Registered in onCreate only when a session exists; connectivityRegistered records that so
     * onDestroy unregisters it just once.
     */
    public ConnectivityChange receiver = new ConnectivityChange();
    public boolean connectivityRegistered;
    public DataManager dataManager;
    public ToastHelper messenger;
    public Navigator navigator;
    /**
     * Set in onCreate and cleared at the end of the first onResume, so the permission requests run
     * once per activity instance.
     */
    public boolean firstResume;
    public ModulePermissions repository;
    public AlarmPlayer syncState;
    /**
     * At most one progress dialog is tracked; it is reused while showing and nulled by hideDialog.
     */
    public ProgressDialog progressDialog;
    public LocationSettingsHelper resultHandler;
    public Analytics logger;
    /**
     * Created anew in each onResume and unregistered and nulled in onPause, so registrations never
     * pile up across resumes.
     */
    public BroadcastReceiver bootReceiver = null;
    /**
     * Looked up in onStart; it may be null on devices without NFC, so every dispatch call checks
     * it first.
     */
    public NfcAdapter nfcAdapter;
    public PendingIntent nfcPendingIntent;
    public SessionUserPrefs deviceSettings;
    /**
     * Current receiver of scanned values; after onCreate it is never null, because removal falls
     * back to this activity.
     */
    public ValueListener tagListener;
    public FeatureManager featureFlags;
    public BroadcastReceiver restrictionsReceiver;

    /**
     * Started with the "intent_restarted" extra set to true, an activity of this class shows the
     * error-report alert once in onResume.
     */
    public static Intent createLoginIntent(Context packageContext) {
        Intent returnIntent = new Intent(packageContext , LoginActivity.class);
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        returnIntent.putExtra("intent_restarted",true);
        return returnIntent;
    }

    /**
     * Removes the four flags that addWakeWindowFlags adds; FLAG_SECURE, set in onCreate, is left
     * in place.
     */
    public void clearSecureWindowFlags()
    {
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().clearFlags( WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * Lets the window turn the screen on, keep it on, show above the lock screen and dismiss the
     * keyguard.
     */
    public void addWakeWindowFlags() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    public ToolbarController getToolbarController() {
        return new ToolbarController(this);
    }

    /**
     * Called from onCreate after setContentView; it does nothing when A() returns null.
     */
    public void setupActionBar() {
        final d.b.k.a ab = A();
        if (ab != null) {
            ab.o(true);
            ab.p(true);
            ab.q(false);
        }
    }

    @Override public void showAlert(int titleResource, int messageResource) {
        AppUtils.showAlertDialogWithListener(this, titleResource, messageResource, null);
    }

    @Override
    public void showDialogWithDismiss(int titleResource, int messageResource, DialogInterface.OnDismissListener dismisslistener) {
        AppUtils.showAlertDialogWithListener(this,titleResource,messageResource,dismisslistener);
    }

    @Override
    public ProviderMarker getScreenTracker() {
        return activityComponent;
    }

    /**
     * The request code is passed to LocationSettingsHelper as the feature id. RESULT_OK completes
     * that request with true, RESULT_CANCELED completes it with false, and any other result code
     * is ignored.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(final int requestedFeature, final int resultCode, final Intent data){
        switch (resultCode) {
            case Activity.RESULT_OK:
                resultHandler.completeRequest(requestedFeature, true);
                break;
            case Activity.RESULT_CANCELED:
                resultHandler.completeRequest(requestedFeature, false);
                break;
            default:
        }
    }

    /**
     * Runs NFC handling again on getIntent(), so a tag or token carried by that intent reaches the
     * current listener.
     */
    @Override public void dismissDialog() {
        handleNfcIntent(getIntent());
    }

    @Override public void showMessage(int progressTextId) {
        showCancelableDialog(progressTextId, false, null);
    }

    /**
     * Appends two dots to the text, so a "Loading" resource shows "Loading..". While resumed and
     * with no dialog showing, a fresh dialog with an empty title is created; otherwise the
     * existing dialog's text and cancelability are updated.
     */
    @Override public void showCancelableDialog(
            int texResource, boolean cancelable, DialogInterface.OnCancelListener cancelHandler) {
        final String message = getString(texResource)+"..";
        // A dialog is never created while paused, since showing one needs the activity in the
        // foreground.
        if (resumed && (progressDialog == null || !progressDialog.isShowing())) {
            progressDialog = ProgressDialog.show(this, "", message, false, cancelable);
            progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // When paused with no dialog, the call is dropped entirely, including cancelHandler.
            if (progressDialog == null) {
                return;
            }
            progressDialog.setMessage(message);
            progressDialog.setCancelable(cancelable);
        }
        // The handler is only ever added, so a null handler leaves any earlier listener attached.
        if (cancelHandler != null) {
            progressDialog.setOnCancelListener(cancelHandler);
        }
    }

    /**
     * A dialog that exists but is not showing keeps its reference; the next resumed
     * showCancelableDialog then replaces it.
     */
    @Override public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * pause becomes the maximum and interval the current value, so updateProgress(3, 10) shows 3
     * of 10; the call does nothing without a dialog.
     */
    @Override public void updateProgress(int interval, int pause) { if (progressDialog != null) { progressDialog.setMax(pause); progressDialog.setProgress(interval); } }

    /**
     * Replaces any earlier listener; only one listener receives scanned values at a time.
     */
    @Override public void addValueListener(ValueListener listener) {
        tagListener = listener;
    }

    /**
     * Only the currently registered instance can be removed; removing any other listener does
     * nothing, and removal restores this activity as the receiver.
     */
    @Override public void removeValueListener(ValueListener listener) {
        if (tagListener == listener) {
            tagListener = this;
        }
    }

    /**
     * Every dependency field is filled before the window, layout or session checks use them, so
     * the order of these steps matters.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appComponent = TESApp.appComponent;
        ServiceHolder activityModule = new ServiceHolder(this);
        AppComponent component = (AppComponent) appComponent;
        // The subcomponent supplies the activity-scoped Navigator and LocationSettingsHelper; the
        // remaining fields come from application-wide providers.
        AppComponent.SubComponent activityComponentImpl = component.new SubComponent(activityModule, null);
        activityComponent = activityComponentImpl;
        // Dependencies are taken directly from the component providers
        dataManager = component.dataManager.get();
        deviceSettings = component.preferences.get();
        messenger = component.toastHelperProvider.get();
        repository = component.modulePermissions.get();
        featureFlags = component.userRepository.get();
        navigator = activityComponentImpl.navigator.get();
        logger = component.analytics.get();
        syncState = component.alarmNotifier.get();
        resultHandler = activityComponentImpl.locationSettingsHelper.get();
        // Screenshots and screen recording are blocked by FLAG_SECURE unless the
        // EnableAppScreenshots feature is on.
        if(!featureFlags.isDm80FeatureEnabled(Dm80Feature.EnableAppScreenshots)){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        lockPortrait();
        setContentView(R.layout.fragment_container);
        tagListener = this;
        setupActionBar();
        firstResume = true;
        // Without a session no connectivity receiver is registered, and connectivityRegistered
        // stays false so onDestroy skips unregistering.
        if (deviceSettings.hasSession()) {
            connectivityRegistered = true;
            registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Writes nothing into outState and does not call the superclass, so nothing is saved through
     * this callback.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (connectivityRegistered) {
            connectivityRegistered = false;
            unregisterReceiver(receiver);
        }
        Timber.v("%s destroyed", this );
    }

    /**
     * Foreground dispatch uses a SINGLE_TOP pending intent, so scans while resumed arrive here.
     * The three NFC actions go to handleNfcIntent, and a null or other action is only logged.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("Discovered intent: %s", intent );
        if (intent.getAction() == null) {
            onUnresolvedIntent(intent);
        } else {
            switch (intent.getAction()) {
                case NfcAdapter.ACTION_TAG_DISCOVERED:
                case NfcAdapter.ACTION_TECH_DISCOVERED:
                case NfcAdapter.ACTION_NDEF_DISCOVERED:
                    handleNfcIntent(intent);
                    break;
                default:
                    onUnresolvedIntent(intent);
            }
        }
    }

    public void onUnresolvedIntent(Intent intent) {
        Timber.w("Unresolved intent: %s", intent );
    }

    /**
     * A 44-character run of letters, digits or '!' at the very end of the data URI goes to
     * onValueCleared. Otherwise the tag id, converted by HexUtils.toHex, goes to onValueChanged.
     * With neither, nothing is delivered.
     */
    public void handleNfcIntent(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        String value = null;
        String uri = intent.getDataString();
        // A 44-character token at the end of the data URI takes precedence over the tag id
        if (uri != null && uri.length() >= 44) {
            Matcher matcher = Pattern.compile("^.*([a-zA-Z0-9!]{44})$").matcher(uri);

            if (matcher.matches()) {
                value = matcher.group(1);
            }
        }

        if (value != null) {
            tagListener.onValueCleared(value);
        } else if (tag != null) {
            value = HexUtils.toHex(tag.getId());
            tagListener.onValueChanged(value);
        }
    }

    /**
     * Undoes what onResume set up: it clears the resumed flag, stops foreground dispatch, marks
     * the alarm player as in the background and drops the shutdown receiver.
     */
    @Override public void onPause() {
        super.onPause();
        resumed = false;
        if(nfcAdapter != null)
            nfcAdapter.disableForegroundDispatch(this);
        syncState.inForeground = false;
        if(bootReceiver!=null){
            unregisterReceiver(bootReceiver);
            bootReceiver=null;
        }
    }

    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The restart extra is removed after it is first seen, so the error alert appears only once
     * even if the activity resumes again.
     */
    @Override public void onResume() {
        super.onResume();
        if(getIntent().hasExtra("intent_restarted")){
            if(getIntent().getBooleanExtra("intent_restarted", false)){
                AppUtils.showAlertDialogWithListener(this, R.string.error_dialogue_header, R.string.error_report,null);
            }
            getIntent().removeExtra("intent_restarted");
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_SHUTDOWN);
        bootReceiver=new BootReceiver();
        registerReceiver(bootReceiver, filter);
        // These three requests go through PermissionDelegate, which also receives the results in
        // onRequestPermissionsResult.
        if (firstResume) {
            PermissionDelegate.requestPermissions(this,R.string.telephony_permissions_explanation, Manifest.permission.READ_PHONE_STATE,Manifest.permission.CALL_PHONE);
            PermissionDelegate.requestPermissions(this,R.string.storage_logs_permission, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PermissionDelegate.requestPermissions(this,R.string.wifi_permission_fallback, Manifest.permission.CHANGE_NETWORK_STATE);
            firstResume = false;
        }

        // resumed is set only after the permission requests, just before foreground dispatch
        // starts.
        resumed = true;
        if(nfcAdapter != null)
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);
        syncState.inForeground = true;
        // Coming to the foreground cancels the alarm player's notification with id 92.
        syncState.notificationHelper.notificationManager.cancel(92);
    }

    /**
     * Adds no back-stack entry, so a later back press cannot return to the replaced fragment.
     */
    public void replaceFragment(Fragment newFragment) {
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, newFragment).commit();
    }

    /**
     * Uses the class's toString, such as "class app.ui.Foo", as the back-stack name.
     */
    public void showFragment(Fragment newFragment) {
        showFragmentWithBackStack(newFragment, newFragment.getClass().toString());
    }

    public void showFragmentWithBackStack(Fragment newFragment, String backstackTag) {
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, newFragment)
                .addToBackStack(backstackTag).commit();
    }

    /**
     * Removing the instance and running the pending transactions synchronously first keeps show()
     * from adding a fragment that is already added.
     */
    public void showDialogFragment(DialogFragment dialogFragment) {
        getFragmentManager().beginTransaction().remove(dialogFragment).commit();
        getFragmentManager().executePendingTransactions();
        dialogFragment.show(getFragmentManager(), dialogFragment.getClass().toString());
    }

    /**
     * A BaseDialogFragment in the container gets onPreCreate before the pop; with an empty back
     * stack the activity finishes.
     */
    @Override public void onBackPressed() {
        final Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof BaseDialogFragment) {
            BaseDialogFragment baseDialogFragment = (BaseDialogFragment)fragment;
            baseDialogFragment.onPreCreate();
        }
        if (!getFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    /**
     * The action-bar home arrow behaves exactly like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The three message helpers differ only in styling: info is blue with black text, success is
     * green with white, and error is red with white; all resolve text through the messenger's
     * context.
     */
    public void showInfoMessage(int resource) {
        messenger.showMessage(messenger.context.getString(resource), R.drawable.rounded_corner_blue_bg, R.color.black);
    }

    public void showSuccessMessage(int resource) {
        messenger.showMessage(messenger.context.getString(resource), R.drawable.rounded_corner_green_bg, R.color.white);
    }

    public void showErrorMessage(int resource) {
        messenger.showMessage(messenger.context.getString(resource), R.drawable.rounded_corner_red_bg, R.color.white);
    }

    /**
     * A dialog with only the given text and an OK button.
     */
    public void showSimpleTextDialog(int messageResource) {
        app.ui.dialog.DialogBuilder dialogBuilder = new app.ui.dialog.DialogBuilder(this);
        dialogBuilder.setMessageResource(messageResource);
        dialogBuilder.setCancelButton(R.string.ok, null);
        dialogBuilder.show();
    }

    /**
     * The arguments fill the resource's format placeholders before the red error message is shown.
     */
    public void showFormattedErrorMessage(int resource, Object ... arguments) {
        messenger.showMessage(messenger.context.getString(resource, arguments), R.drawable.rounded_corner_red_bg, R.color.white);
    }

    /**
     * The icon view is ignored; only the name is passed on as the dialog's device address.
     */
    public void onDeviceClick(String deviceName, View deviceIcon) {
        showDeviceDialog(deviceName);
    }

    /**
     * Default handling when no other listener is registered: the value is only logged.
     */
    @Override
    public void onValueChanged(String value) {
        Timber.i("NFC tag scanned %s ", value);
    }

    @Override
    public void onValueCleared(String value) {
        Timber.i("Yubico tag scanned %s ", value);
    }

    /**
     * The address travels to UpgradeProgressFragment under the "device_address" argument.
     */
    public final void showDeviceDialog(final String address) {

        final UpgradeProgressFragment dialog = new UpgradeProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_address", address);
        dialog.setArguments(bundle);
        showDialogFragment(dialog);
    }

    /**
     * The pending intent targets this same class with SINGLE_TOP, request code 0 and no flags, so
     * dispatched scans reach onNewIntent. Restrictions are applied immediately and again on each
     * change broadcast while the activity is started.
     */
    @Override public void onStart() {
        super.onStart();
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        nfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        applyAppRestrictions();
        restrictionsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onAppRestrictionsChanged(BaseActivity.this);
            }
        };
        registerReceiver(restrictionsReceiver, new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
    }

    /**
     * onStart creates a new restrictions receiver each time, so it is unregistered and nulled here
     * to keep registrations paired.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (restrictionsReceiver != null) {
            unregisterReceiver(restrictionsReceiver);
            restrictionsReceiver = null;
        }
    }

    /**
     * An empty restrictions bundle changes nothing. Each key falls back to the current setting, so
     * a partial bundle changes only the values it holds. Transport names are uppercased before
     * matching, and an unparsable name falls back to Transport.DEFAULT rather than to the current
     * setting.
     */
    public final void applyAppRestrictions() {
        RestrictionsManager restrictionsManager = (RestrictionsManager) getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle restrictions = restrictionsManager.getApplicationRestrictions();
        if (!restrictions.isEmpty()) {
            ApplicationSettings settings = ((AppComponent) appComponent).getApplicationSettings();
            String primaryAddress = restrictions.getString("PRIMARY_ADDRESS", settings.getPrimaryAddress());
            int primaryPort = restrictions.getInt("PRIMARY_PORT", settings.getPrimaryPort());
            String primaryTransport = restrictions.getString("PRIMARY_TRANSPORT", settings.getPrimaryTransport().toString());
            String secondaryAddress = restrictions.getString("SECONDARY_ADDRESS", settings.getSecondaryAddress());
            int secondaryPort = restrictions.getInt("SECONDARY_PORT", settings.getSecondaryPort());
            String secondaryTransport = restrictions.getString("SECONDARY_TRANSPORT", settings.getSecondaryTransport().toString());
            String phoneNumber = restrictions.getString("PHONE_NUMBER", settings.getPhoneNumber());
            String phoneName = restrictions.getString("PHONE_NAME", settings.getPhoneName());
            Connection.Transport primaryTransportEnum = Connection.Transport.DEFAULT;
            Connection.Transport secondaryTransportEnum = Connection.Transport.DEFAULT;
            try {
                primaryTransportEnum = Connection.Transport.valueOf(primaryTransport.toUpperCase());
            } catch (Exception e) {
                Timber.e("Error in parsing/empty primary transport");
            }
            try {
                secondaryTransportEnum = Connection.Transport.valueOf(secondaryTransport.toUpperCase());
            } catch (Exception e) {
                Timber.e("Error in parsing/empty secondary transport");
            }
            settings.setConnectionSettings(phoneName, phoneNumber, primaryAddress, primaryPort, primaryTransportEnum, secondaryAddress, secondaryPort, secondaryTransportEnum);
        }
    }

    /**
     * Static entry point used by the restrictions receiver; it re-reads and applies the whole
     * bundle.
     */
    public static void onAppRestrictionsChanged(BaseActivity baseActivity) {
        baseActivity.applyAppRestrictions();
    }

    /**
     * setFlags replaces any flags on the intent with NO_ANIMATION, and the target reads the id
     * from the "person_id" extra.
     */
    public static void startActivityWithPerson(Context context, Class targetActivity, String personId){
        Intent intent = new Intent(context, targetActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("person_id", personId);
        context.startActivity(intent);
    }

    @Override public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        PermissionDelegate.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Hides the soft keyboard; when nothing has focus, a null window token is passed.
     */
    @Override public void release(){
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null : getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
