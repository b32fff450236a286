/*
 * Runs the connection settings screen, where the user enters a phone number, a phone name, and
 * primary and secondary server addresses, ports and bearer transports, then asks the presenter to
 * check or save them. The presenter reports back through the view methods, which mark single input
 * layouts valid or in error, switch button and progress pairs, or finish the host activity. Bearer
 * choices are kept as positions in the shared bearerAdapter and turned into Connection.Transport
 * values by ordinal. A QR scan under request code 9001 fills the fields from properties-formatted
 * text. clearFields starts the SMS Retriever, and its broadcast fills the one-time code dialog
 * that opens once retrieval has started.
 */
package app.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textfield.TextInputLayout;

import app.util.AppUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Properties;

import app.ui.base.BaseActivity;
import app.domain.lock.PermissionDelegate;
import app.core2.Marker;
import app.di.component.AppComponent;
import app.ui.base2.PresenterBaseFragment;
import app.bluetooth.ClearErrorWatcher;

import timber.log.Timber;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.barcodereader.BarcodeActivity;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.tesrest.tes.connection.Connection;

public class LoginSettingsFragment extends PresenterBaseFragment<ConnectionSetupView, LoginSettingsView> implements LoginSettingsView {

    /**
     * Intent action used both for the receiver's filter in clearFields and for the check in
     * onReceive; the receiver is registered with the retriever's send permission.
     */
    private static final String SMS_CONSENT_REQUEST = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";

    public TextInputLayout phoneNumberLayout;
    public TextInputLayout primaryAddressLayout;
    public TextInputLayout secondaryAddressLayout;
    public TextInputLayout primaryPortLayout;
    public TextInputLayout secondaryPortLayout;
    public EditText smsCodeEdit;
    public AutoCompleteTextView primarySpinner;
    public AutoCompleteTextView secondarySpinner;
    public ArrayAdapter<CharSequence> bearerAdapter;
    /**
     * Adapter position, and so Connection.Transport ordinal, of the primary bearer; set by
     * dropdown clicks, showSettings and the QR scan, and 0 until one of them runs.
     */
    public int primaryTransportIndex;
    public int secondaryTransportIndex;
    public EditText phoneNumberEdit;
    public EditText phoneNameEdit;
    public EditText primaryAddressEdit;
    public EditText secondaryAddressEdit;
    public EditText primaryPortEdit;
    public EditText secondaryPortEdit;
    public Button verifyButton;
    public Button saveButton;
    public View verifyProgress;
    public View progressBar;

    /**
     * Registered in clearFields and unregistered by the code dialog, a retriever start failure or
     * onDestroyView, not by this method.
     */
    public BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SMS_CONSENT_REQUEST.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                // The status extra decides the branch; only the SUCCESS branch reads the message
                // text.
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        String smsMessage = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        if (!AppUtils.isBlank(smsMessage) && smsMessage.contains(" ")) {
                            // The code is the second word of the message
                            String[] parts = smsMessage.split(" ");
                            // For example, a message "Code 482913 expires" gives parts[1] =
                            // "482913". A message with no space is skipped, so the code field
                            // keeps its text.
                            String oneTimeCode = parts[1];
                            Timber.i("Received One Time Password SMS");
                            Timber.i("Extracted code");
                            // showSmsCodeDialog replaces smsCodeEdit with each new dialog, so the
                            // code lands in the field of the latest dialog that the OK button
                            // reads.
                            smsCodeEdit.setText(oneTimeCode);
                        }
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        Timber.i("One Time Password timed out");
                        showError(R.string.receive_sms_timed_out);
                        break;
                    // Every status other than SUCCESS and TIMEOUT ends here and shows the generic
                    // receive error without logging.
                    default:
                        showError(R.string.receive_sms_error);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_settings;
    }

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {

        // Initialize layouts and text views
        ArrayList<TextInputLayout> layouts = new ArrayList<>();

        // Only the phone number, address and port layouts go into layouts; the phone name layout
        // stays out, so it gets no focus reset and no error-clearing watcher.
        phoneNumberLayout = view.findViewById(R.id.phone_nbr_textinput);
        layouts.add(phoneNumberLayout);
        phoneNumberEdit = phoneNumberLayout.getEditText();

        TextInputLayout phoneNameLayout = view.findViewById(R.id.phone_name_textinput);
        phoneNameEdit = phoneNameLayout.getEditText();

        primaryAddressLayout = view.findViewById(R.id.primary_address_textinput);
        primaryAddressEdit = primaryAddressLayout.getEditText();
        layouts.add(primaryAddressLayout);

        secondaryAddressLayout = view.findViewById(R.id.secondary_address_textinput);
        secondaryAddressEdit = secondaryAddressLayout.getEditText();
        layouts.add(secondaryAddressLayout);

        primaryPortLayout = view.findViewById(R.id.primary_port_textinput);
        primaryPortEdit = primaryPortLayout.getEditText();
        layouts.add(primaryPortLayout);

        secondaryPortLayout = view.findViewById(R.id.secondary_port_textinput);
        secondaryPortEdit = secondaryPortLayout.getEditText();
        layouts.add(secondaryPortLayout);

        primarySpinner = view.findViewById(R.id.primary_spinner);
        secondarySpinner = view.findViewById(R.id.secondary_spinner);
        bearerAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.bearer_array, android.R.layout.simple_spinner_dropdown_item);
        bearerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Placeholder field so that clearFields and the receiver can write to smsCodeEdit before
        // any dialog exists.
        smsCodeEdit = new EditText(getActivity());

        // Both fields share one adapter, and toTransport uses a position directly as an enum
        // ordinal, so position n in either dropdown stands for Connection.Transport.values()[n].
        primarySpinner.setAdapter(bearerAdapter);
        secondarySpinner.setAdapter(bearerAdapter);

        // Only a click on a dropdown item updates the index; showSettings and the QR scan set the
        // index and text themselves.
        primarySpinner.setOnItemClickListener((parent, view1, position, id) -> primaryTransportIndex = position);
        secondarySpinner.setOnItemClickListener((parent, view12, position, id) -> secondaryTransportIndex = position);

        progressBar = view.findViewById(R.id.progressBar);
        verifyButton = view.findViewById(R.id.verify);
        verifyProgress = view.findViewById(R.id.verify_progressBar);

        // Verify button
        verifyButton.setOnClickListener(v -> {
            try {
                // Address text is trimmed before it reaches the presenter, while phone number and
                // port text go through as typed.
                Connection.Transport primaryTransport = toTransport(primaryTransportIndex);
                Connection.Transport secondaryTransport = toTransport(secondaryTransportIndex);
                hideKeyboard(view);
                presenter.checkConnection(
                        phoneNumberEdit.getText().toString(),
                        primaryAddressEdit.getText().toString().trim(),
                        primaryPortEdit.getText().toString(),
                        primaryTransport,
                        secondaryAddressEdit.getText().toString().trim(),
                        secondaryPortEdit.getText().toString(),
                        secondaryTransport
                );
            } catch (NumberFormatException e) {
                // A NumberFormatException from this block is shown as the invalid-server error on
                // the primary address layout through setRfidVisible(false).
                setRfidVisible(false);
            }
        });

        // Advanced settings
        View advancedSettings = view.findViewById(R.id.advanced_settings);
        TextView toggleAdvanced = view.findViewById(R.id.advanced_toggle);
        // toggleAdvanced reads the first character of this text to pick the next sign, so the swap
        // from "+" to "-" works only while the formatted text starts with the sign.
        toggleAdvanced.setText(String.format(getString(R.string.advanced), "+"));
        toggleAdvanced.setOnClickListener(oh -> {
            toggleAdvanced(toggleAdvanced, advancedSettings, oh);
        });

        // Cancel button
        Button cancelButton = view.findViewById(R.id.cancel);
        // Cancel reads no fields and leaves the next step to the presenter.
        cancelButton.setOnClickListener(v -> presenter.showConnectionOptions());

        // Save button
        saveButton = view.findViewById(R.id.save);
        saveButton.setOnClickListener(v -> {
            Connection.Transport primaryTransport = toTransport(primaryTransportIndex);
            Connection.Transport secondaryTransport = toTransport(secondaryTransportIndex);
            // Unlike verify, save also sends the trimmed phone name, does not hide the keyboard
            // and catches no exception.
            presenter.setSecondaryConnection(
                    phoneNumberEdit.getText().toString(),
                    phoneNameEdit.getText().toString().trim(),
                    primaryAddressEdit.getText().toString().trim(),
                    primaryPortEdit.getText().toString(),
                    primaryTransport,
                    secondaryAddressEdit.getText().toString().trim(),
                    secondaryPortEdit.getText().toString(),
                    secondaryTransport
            );
        });

        // Display app version number in UI
        TextView appVersion = view.findViewById(R.id.app_version);
        // The version shown is this fixed text, not a value read from the installed package.
        appVersion.setText(String.format("v. %s", "1.0.2"));

        // Needed so that onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected are
        // called for this fragment.
        setHasOptionsMenu(true);

        for (TextInputLayout layout : layouts) {
            EditText editText = layout.getEditText();
            if (editText != null) {
                // Losing focus resets the layout's error and icon; each text change is also passed
                // to a ClearErrorWatcher bound to the same layout.
                editText.setOnFocusChangeListener((v, hasFocus) -> resetLayout(layout, hasFocus));

                editText.addTextChangedListener(new ClearErrorWatcher(layout));
            }
        }
    }

    /**
     * A null layout or a focus gain does nothing; a focus loss drops the error and brings back the
     * clear icon, which markLayoutValid replaces with the check icon.
     */
    public final void resetLayout(TextInputLayout layout, boolean hasFocus) {
        if (layout != null) {
            if (!hasFocus) {
                layout.setError(null);
                layout.setEndIconDrawable(R.drawable.ic_input_clear);
            }
        }
    }

    /**
     * A negative position such as -1 gives DEFAULT; any other position is used as an ordinal, for
     * example 1 gives values()[1].
     */
    public final Connection.Transport toTransport(int pos) {
        if (pos < 0) {
            return Connection.Transport.DEFAULT;
        }
        return Connection.Transport.values()[pos];
    }

    /**
     * Clearing focus first takes focus off the edited field, so its listener runs resetLayout
     * before the keyboard is hidden through the view's window token.
     */
    public final void hideKeyboard(View view) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Drives the secondary port layout: true marks it valid, while false shows the invalid-port
     * error and moves focus there.
     */
    @Override
    public void setUsernameEnabled(boolean enabled) {
        if (enabled) {
            markLayoutValid(secondaryPortLayout);
        } else {
            showLayoutError(secondaryPortLayout, R.string.invalid_port_specified);
        }
    }

    /**
     * Drives the primary port layout: true marks it valid, while false shows the invalid-port
     * error and moves focus there.
     */
    @Override
    public void setPasswordEnabled(boolean enabled) {
        if (enabled) {
            markLayoutValid(primaryPortLayout);
        } else {
            showLayoutError(primaryPortLayout, R.string.invalid_port_specified);
        }
    }

    /**
     * Drives the primary address layout, with the invalid-server error when false; the verify
     * button's catch also calls it.
     */
    @Override
    public void setRfidVisible(boolean visible) {
        if (visible) {
            markLayoutValid(primaryAddressLayout);
        } else {
            showLayoutError(primaryAddressLayout, R.string.invalid_server_specified);
        }
    }

    /**
     * Text starting with '+' gets '-' and any other first character gets '+', while the panel
     * flips between VISIBLE and GONE; the two flip separately on each click.
     */
    public void toggleAdvanced(TextView toggle, View advancedSettings, View v) {
        String toggleText = toggle.getText().toString();
        char toggleSign = toggleText.charAt(0) == '+' ? '-' : '+';
        toggle.setText(String.format(getString(R.string.advanced), toggleSign));
        advancedSettings.setVisibility(advancedSettings.getVisibility() == View.VISIBLE
                ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds a fresh EditText for each dialog, with 50-pixel side margins. Every way of closing
     * the dialog, whether OK, Cancel or a dismissal by back or outside touch, unregisters the
     * receiver that clearFields registered.
     */
    public void showSmsCodeDialog() {
        smsCodeEdit = new EditText(getActivity());
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 50;
        params.rightMargin = 50;
        smsCodeEdit.setLayoutParams(params);
        container.addView(smsCodeEdit);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.enter_sms_code)
                .setMessage("")
                .setView(container)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String otp = smsCodeEdit.getText().toString();
                    Timber.i("OneTimePassword entered");
                    unregisterSmsReceiver();
                    // The code, whether typed or filled in by the receiver, goes to the presenter
                    // as is, even when empty.
                    presenter.showConnectionError(otp);
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    unregisterSmsReceiver();
                })
                .setOnCancelListener(dialog -> unregisterSmsReceiver())
                .create()
                .show();
    }

    /**
     * Enables save and hides its progress bar when true; when false it disables save and shows the
     * progress bar.
     */
    @Override
    public void setYubicoVisible(boolean visible) {
        saveButton.setEnabled(visible);
        progressBar.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs on the main thread through the failure listener. The receiver is removed here because
     * no dialog will open to remove it.
     */
    public void onSmsRetrieverFailed(Exception e) {
        Timber.e("Failed to start SMS retriever", e);
        showError(R.string.sms_retriever_failed);
        unregisterSmsReceiver();
    }


    /**
     * The success listener already runs on the main thread, so runOnUiThread shows the dialog
     * right away instead of posting it.
     */
    public void onSmsRetrieverStarted(Void aVoid) {
        Timber.i("Waiting for SMS...");
        getActivity().runOnUiThread(this::showSmsCodeDialog);
    }

    /**
     * Sets the message as both the visible error and the accessibility description, then takes
     * focus, so when several fields fail the last one reported keeps focus.
     */
    public final void showLayoutError(TextInputLayout layout, int resource) {
        String errorText = getString(resource);
        layout.setError(errorText);
        layout.setErrorContentDescription(errorText);
        layout.requestFocus();
    }

    /**
     * False finishes the host activity; true does nothing.
     */
    @Override
    public void setSmsVisible(boolean visible) {
        if (!visible) {
            getActivity().finish();
        }
    }

    /**
     * Clears any error and shows the check icon; a null layout is ignored.
     */
    public final void markLayoutValid(TextInputLayout layout) {
        if (layout != null) {
            layout.setError(null);
            layout.setEndIconDrawable(R.drawable.ic_list_circle_check);
        }
    }

    /**
     * Ordinals of the stored transports become adapter positions, the reverse of toTransport, and
     * ports are shown with String.valueOf. The indices are set even when the adapter is still null
     * and the dropdown text is skipped.
     */
    @Override
    public void showSettings(ApplicationSettings settings) {
        phoneNumberEdit.setText(settings.getPhoneNumber());
        phoneNameEdit.setText(settings.getPhoneName());
        primaryAddressEdit.setText(settings.getPrimaryAddress());
        primaryPortEdit.setText(String.valueOf(settings.getPrimaryPort()));
        primaryTransportIndex = settings.getPrimaryTransport().ordinal();
        if (bearerAdapter != null) {
            primarySpinner
                    .setText(bearerAdapter.getItem(primaryTransportIndex), false);
        }
        secondaryAddressEdit.setText(settings.getSecondaryAddress());
        secondaryPortEdit.setText(String.valueOf(settings.getSecondaryPort()));
        secondaryTransportIndex = settings.getSecondaryTransport().ordinal();
        if (bearerAdapter != null) {
            secondarySpinner
                    .setText(bearerAdapter.getItem(secondaryTransportIndex), false);
        }
    }

    /**
     * Several paths call this, including onDestroyView after a dialog has already unregistered, so
     * failures from unregistering are caught and only logged.
     */
    public final void unregisterSmsReceiver() {
        try {
            getActivity().unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            Timber.e("SMS Broadcast receiver already unregistered", e);
        }
    }

    @Override
    public void setTwoFactorVisible(boolean visible) {
        if (visible) {
            markLayoutValid(secondaryAddressLayout);
        } else {
            showLayoutError(secondaryAddressLayout, R.string.invalid_server_specified);
        }
    }

    /**
     * The Marker must be a FeatureComponent or the cast throws ClassCastException; the inherited
     * collaborators come from the app component's providers and the presenter from the feature
     * component.
     */
    @Override
    public void injectComponent(Marker appComponent) {
        AppComponent.SubComponent.FeatureComponent appComponent1 = (AppComponent.SubComponent.FeatureComponent) appComponent;
        navigator = appComponent1.subComponent.appComponent().preferences.get();
        messenger = appComponent1.subComponent.appComponent().toastHelperProvider.get();
        preferences = appComponent1.subComponent.appComponent().modulePermissions.get();
        screenTracker = appComponent1.subComponent.appComponent().analytics.get();

        presenter = appComponent1.connectionPresenter.get();
    }

    /**
     * True pops the activity's framework fragment back stack and calls f on the support action bar
     * if there is one; this cast needs the host to be a BaseActivity. False finishes the activity.
     */
    @Override
    public void setLoading(boolean visible) {
        if (visible) {
            getActivity().getFragmentManager().popBackStack();
            ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.f();
            }
        } else {
            getActivity().finish();
        }
    }

    /**
     * Only false has an effect, putting the missing-number error on the phone number layout; the
     * error is cleared by the focus and text listeners or showWebView.
     */
    @Override
    public void setErrorVisible(boolean visible) {
        if (!visible) {
            showLayoutError(phoneNumberLayout, R.string.no_phone_nbr);
        }
    }

    /**
     * The receiver is registered before the retriever starts so that an SMS arriving early is
     * still received. Success opens the code dialog and failure unregisters again.
     */
    @Override
    public void clearFields() {
        smsCodeEdit.setText("");
        getActivity().registerReceiver(smsReceiver, new IntentFilter(SMS_CONSENT_REQUEST), SmsRetriever.SEND_PERMISSION, null);

        Activity activity = getActivity();
        SmsRetrieverClient client = SmsRetriever.getClient(activity);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, this::onSmsRetrieverStarted);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, this::onSmsRetrieverFailed);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9001 is the request code used for the QR scan in onOptionsItemSelected; every other code
        // goes to super.
        if (requestCode == 9001) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    String barcode = data.getStringExtra("barcode");
                    Timber.d("got data");

                    if (!TextUtils.isEmpty(barcode)) {
                        try (StringReader reader = new StringReader(barcode)) {
                            Properties properties = new Properties();
                            properties.load(reader);

                            primaryAddressEdit.setText(properties.getProperty("address", ""));
                            primaryPortEdit.setText(String.valueOf(properties.getProperty("port", "10000")));
                            secondaryAddressEdit.setText(properties.getProperty("secondaryAddress", ""));
                            secondaryPortEdit.setText(String.valueOf(properties.getProperty("secondaryPort", "10000")));
                            phoneNumberEdit.setText(properties.getProperty("phoneNbr", ""));
                            phoneNameEdit.setText(properties.getProperty("phoneName", ""));
                            // Unknown bearer names fall back to the first entry
                            int primaryBearer = 0;
                            try {
                                // A missing key falls back to DEFAULT's name and so its ordinal.
                                // Upper-casing lets a lower-case bearer name match an upper-case
                                // constant name.
                                primaryBearer = Connection.Transport.valueOf(properties.getProperty("serverBearer", Connection.Transport.DEFAULT.name()).toUpperCase()).ordinal();
                            } catch (IllegalArgumentException e) {
                            }
                            primaryTransportIndex = primaryBearer;
                            primarySpinner.setText(bearerAdapter.getItem(primaryBearer), false);
                            int secondaryBearer = 0;
                            try {
                                secondaryBearer = Connection.Transport.valueOf(properties.getProperty("secondaryServerBearer", Connection.Transport.DEFAULT.name()).toUpperCase()).ordinal();
                            } catch (IllegalArgumentException e) {
                            }
                            secondaryTransportIndex = secondaryBearer;
                            secondarySpinner.setText(bearerAdapter.getItem(secondaryBearer), false);
                        } catch (IOException e) {
                            Timber.e("failed to read data");
                        }
                    }
                } else {
                    Timber.d("No barcode captured, intent data is null");
                }
            } else {
                Timber.d("Error: " + CommonStatusCodes.getStatusCodeString(resultCode));
                // Any result code other than SUCCESS logs its status name and shows the
                // not-available error.
                showError(R.string.not_avilable);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.login_settings_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.qrscan) {
            // The scanner launch is passed as the callback to
            // PermissionDelegate.requestPermissionThen with the CAMERA permission, and its result
            // comes back under 9001.
            PermissionDelegate.requestPermissionThen(getActivity(), R.string.request_camera_permission_qr, Manifest.permission.CAMERA, () -> startActivityForResult(new Intent(getActivity(), BarcodeActivity.class), 9001));
        }
        // Every item, including qrscan, is also passed to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem settings = menu.findItem(R.id.settings);
        // Hides the settings item of the inflated menu on this screen.
        settings.setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Enables verify and hides its progress indicator when true; when false it disables verify and
     * shows the indicator.
     */
    @Override
    public void setResetVisible(boolean visible) {
        verifyButton.setEnabled(visible);
        verifyProgress.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showWebView() {
        // Treats all five validated layouts as if each had lost focus, clearing errors and
        // bringing back the clear icon.
        resetLayout(phoneNumberLayout, false);
        resetLayout(primaryAddressLayout, false);
        resetLayout(secondaryAddressLayout, false);
        resetLayout(primaryPortLayout, false);
        resetLayout(secondaryPortLayout, false);
    }

    @Override
    public String getScreenName() {
        return "Login Settings";
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so the receiver does not outlive the view; the catch in
        // unregisterSmsReceiver absorbs the case where it is already gone.
        unregisterSmsReceiver();
        super.onDestroyView();
    }

    @Override
    public void onPreCreate() {
        // Asks the presenter to clear its connection state before the fragment is created.
        presenter.clearConnection();
    }
}
