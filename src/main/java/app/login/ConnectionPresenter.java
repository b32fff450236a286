/*
 * Runs the connection setup screen. On attach it fills in a phone number and device name when none
 * are stored, then shows the stored settings. A connection check first validates the entered
 * fields, then waits for the requested transport and queries the primary server. If a secondary
 * URL was given, it then switches transports and queries the secondary server, and each result
 * sets a visibility flag on the view. Saving settings registers the phone at the primary address:
 * success turns PNC mode on, and failure falls back to fetching the external-auth setting, which
 * opens the login screen either way.
 */
package app.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;

import e.e.e.a.e_2;
import e.e.e.a.i_2;

import g.a.n_2;
import g.a.q;
import g.a.t;
import g.a.u;
import g.a.x.b_2;
import g.a.y.d_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import ui.navigation.Navigator;
import app.wakelock.WakeLockManager;
import app.alarm.service.DeviceInfo;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.tesrest.ServerHandler;
import se.dravavia.utforarapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.connection.ExternalAuthReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.connection.RegisterPhoneReceivedData;
import se.dravavia.utforarapp.tesrest.tes.UrlUtil;
import se.dravavia.utforarapp.tesrest.tes.connection.Connection;
import timber.log.Timber;

public class ConnectionPresenter implements ConnectionSetupView {

    public final ServerHandler serverHandler;
    public ApplicationSettings settings;
    public Navigator connectionMonitor;
    public WakeLockManager contextHolder;
    public DeviceInfo phoneState;
    public LoginSettingsView view;
    /**
     * Handles for pending work, each set from the last call in its chain. The two check handles
     * are tested for null before a new check starts, and onStop calls b() on every non-null one.
     */
    public b_2 primaryCheckSubscription;
    public b_2 secondaryCheckSubscription;
    public b_2 wifiSubscription;
    public b_2 connectSubscription;
    public b_2 externalAuthSubscription;
    public b_2 registerSubscription;
    /**
     * Primary address and transport saved by setSecondaryConnection so showConnectionError can
     * later fetch the external-auth setting from the same server. Both stay null until that method
     * passes validation.
     */
    public String completeAddress;
    public Connection.Transport transport;

    public ConnectionPresenter(ApplicationSettings settings, Navigator connectionMonitor,
                               ServerHandler serverHandler, WakeLockManager contextHolder,
                               DeviceInfo phoneState) {
        this.settings = settings;
        this.connectionMonitor = connectionMonitor;
        this.serverHandler = serverHandler;
        this.contextHolder = contextHolder;
        this.phoneState = phoneState;
    }

    @Override
    public void attachView(LoginSettingsView view) {
        this.view = (LoginSettingsView) view;
        // The device is queried only when neither a number nor a name is stored, so this method
        // never overwrites values already saved.
        if (TextUtils.isEmpty(settings.getPhoneNumber()) && TextUtils.isEmpty(settings.getPhoneName())) {
            // A result of 0 is treated as granted. Without it, or with no telephony service, the
            // line number becomes an empty string and ends up stored as empty digits.
            int permission = d.h.e.a.a(phoneState.context, "android.permission.READ_PHONE_STATE");
            String defaultName = "";
            TelephonyManager telephonyManager;
            String line1Number;
            if (permission == 0 && (telephonyManager = phoneState.telephonyManager) != null) {
                line1Number = telephonyManager.getLine1Number();
            } else {
                line1Number = "";
            }
            // Format the line number in national format, then keep only its digits
            e.e.e.a.d_2 phoneNumberUtil = e.e.e.a.d_2.c();
            String phoneNumber;
            parse: {
                if (line1Number != null) {
                    i_2 parsedNumber;
                    try {
                        // Parsed with an empty region. When parsing throws, the raw line text is
                        // stripped to digits and the formatting below is skipped.
                        parsedNumber = phoneNumberUtil.m(line1Number, "");
                    } catch (NumberParseException exception) {
                        phoneNumber = line1Number.replaceAll("[[^0-9]+/g]", "");
                        break parse;
                    }
                    e.e.e.a.d_2.a numberFormat = e.e.e.a.d_2.a.NATIONAL;
                    String formatted;
                    // The text already held in n is used as is only when f is 0, m is set and n is
                    // non-empty. Otherwise the number is rebuilt from its parts.
                    if (parsedNumber.f != 0L || !parsedNumber.m || (formatted = parsedNumber.n).length() <= 0) {
                        StringBuilder builder = new StringBuilder(20);
                        builder.setLength(0);
                        int countryCode = parsedNumber.e_3;
                        StringBuilder nationalBuilder = new StringBuilder();
                        // When j is set, l zeros go in front of f. For example, with l = 2 and f =
                        // 1234 the national string is 001234.
                        if (parsedNumber.j) {
                            int leadingZeros = parsedNumber.l;
                            if (leadingZeros > 0) {
                                char[] zeros = new char[leadingZeros];
                                Arrays.fill(zeros, '0');
                                nationalBuilder.append(new String(zeros));
                            }
                        }
                        String nationalNumber = nationalBuilder.append(parsedNumber.f).toString();
                        // Format rules apply only when the country code is a key in b. Otherwise
                        // the bare national digits are used with no extension or country step.
                        if (phoneNumberUtil.b.containsKey(countryCode)) {
                            e.e.e.a.f_2 metadata = phoneNumberUtil.e(countryCode, phoneNumberUtil.g(countryCode));
                            metadata.b0.size();
                            Iterator<e_2> iterator = metadata.a0.iterator();
                            e_2 matchingFormat;
                            // Takes the first format that passes two tests: the last of its g
                            // patterns, if it has any, matches the start of the number, and its
                            // pattern e matches the whole number. When no format passes,
                            // matchingFormat ends as null and the digits are left unformatted.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    matchingFormat = null;
                                    break;
                                }
                                matchingFormat = iterator.next();
                                int patternCount = matchingFormat.g.size();
                                if (patternCount != 0) {
                                    e.e.e.a.j.b_2 regexCache = phoneNumberUtil.e_3;
                                    patternCount--;
                                    if (!regexCache.a(matchingFormat.g.get(patternCount)).matcher(nationalNumber).lookingAt()) {
                                        continue;
                                    }
                                }
                                if (phoneNumberUtil.e_3.a(matchingFormat.e).matcher(nationalNumber).matches()) {
                                    break;
                                }
                            }
                            if (matchingFormat != null) {
                                String formatPattern = matchingFormat.f;
                                Matcher matcher = phoneNumberUtil.e_3.a(matchingFormat.e).matcher(nationalNumber);
                                String formattingRule = matchingFormat.i;
                                // With a non-empty rule in i, the first match of w in format f is
                                // replaced by that rule, and the result is used as the replacement
                                // for pattern e.
                                if (formattingRule != null && formattingRule.length() > 0) {
                                    nationalNumber = matcher.replaceAll(e.e.e.a.d_2.w.matcher(formatPattern).replaceFirst(formattingRule));
                                } else {
                                    nationalNumber = matcher.replaceAll(formatPattern);
                                }
                            }
                            builder.append(nationalNumber);
                            // An extension is added only when g is set and h is non-empty. It
                            // follows prefix U when T is set, otherwise the literal " ext. ".
                            if (parsedNumber.g && parsedNumber.h.length() > 0) {
                                if (metadata.T) {
                                    builder.append(metadata.U);
                                    builder.append(parsedNumber.h);
                                } else {
                                    builder.append(" ext. ");
                                    builder.append(parsedNumber.h);
                                }
                            }
                            phoneNumberUtil.n(countryCode, numberFormat, builder);
                        } else {
                            builder.append(nationalNumber);
                        }
                        formatted = builder.toString();
                    }
                    phoneNumber = formatted.replaceAll("[[^0-9]+/g]", "");
                } else {
                    phoneNumber = "";
                }
            }
            // The device_name global setting is read only when a context exists; otherwise the
            // empty defaultName is saved with the number.
            Context context = phoneState.context;
            settings.setPhoneNumberAndName(phoneNumber,
                    context != null ? Settings.Global.getString(context.getContentResolver(), "device_name") : defaultName);
        }
        // Runs whether or not defaults were filled in, so the view shows the current settings on
        // every attach.
        this.view.showSettings(settings);
    }

    @Override
    public void onStart() {
        // After this the view field is null, so attachView has to run again before any method here
        // that touches the view.
        view = null;
    }

    @Override
    public void showConnectionOptions() {
        view.setLoading(settings.isConfigured());
    }

    @Override
    public void setSecondaryConnection(String phoneSecurityCode, String phoneName, String primaryUrl, String primaryPort, Connection.Transport primaryTransport, String secondaryUrl, String secondaryPort, Connection.Transport secondaryTransport) {
        // Nothing is saved or sent unless every field passes validateConnectionInput.
        if (validateConnectionInput(phoneSecurityCode, primaryUrl, primaryPort, secondaryUrl, secondaryPort)) {
            int secondaryPortInt;
            // A blank secondary port is saved as 10000. The primary port needs no default because
            // validation already rejects a blank one, though a non-numeric value makes
            // Integer.valueOf throw.
            if (TextUtils.isEmpty(secondaryPort)) {
                secondaryPortInt = 10000;
            } else {
                secondaryPortInt = Integer.parseInt(secondaryPort);
            }
            settings.setConnectionSettings(phoneName, phoneSecurityCode, primaryUrl, Integer.valueOf(primaryPort), primaryTransport, secondaryUrl, secondaryPortInt, secondaryTransport);

            // Saved so showConnectionError can retry the external-auth fetch against this same
            // server.
            String address = UrlUtil.createCompleteAddress(primaryUrl, primaryPort);
            completeAddress = address;
            transport = primaryTransport;

            u<RegisterPhoneReceivedData> registerObservable = serverHandler.registerPhone(address, primaryTransport, phoneSecurityCode)
                    .j(30, TimeUnit.SECONDS)
                    .f(g.a.w.a.a.a());

            // The handler given to the constructor hides the Yubico control, and the one given to
            // c shows it again.
            d_2<b_2> onSubscribe = disposable -> view.setYubicoVisible(false);
            g.a.z.b.b_2.b(onSubscribe, "onSubscribe is null");
            registerSubscription = new g.a.z.e.f.b_2<>(registerObservable, onSubscribe)
                    .c(() -> view.setYubicoVisible(true))
                    .g(this::onRegisterPhoneSuccess, (error) -> {
                        onRegisterPhoneFailure(address, primaryTransport, error);
                    });
        }
    }

    /**
     * User input validation
     */
    public final boolean validateConnectionInput(String phoneSecurityCode, String primaryAddress, String primaryPort, String secondaryAddress, String secondaryPort) {
        view.showWebView();

        // The code is rejected when it is blank or is not an optional plus followed by digits.
        // "+4612" continues with the error flag set to true, while "12a" or "  " sets it to false
        // and returns false.
        boolean phoneSecurityCodeValid = phoneSecurityCode.trim().isEmpty() ? true : !phoneSecurityCode.matches("\\+?\\d+");
        if (phoneSecurityCodeValid) {
            view.setErrorVisible(false);
            return false;
        } else {
            view.setErrorVisible(true);
        }

        // Each later check returns false at the first bad field after clearing that field's flag
        // on the view, so at most one of these flags changes per call.
        if (!UrlUtil.isUrl(primaryAddress)) {
            view.setRfidVisible(false);
            return false;
        }

        if (TextUtils.isEmpty(primaryPort)) {
            view.setPasswordEnabled(false);
            return false;
        }

        // The secondary server is optional. Its URL and port are checked only when an address was
        // entered, and then a port is required.
        if (!TextUtils.isEmpty(secondaryAddress)) {
            if (!UrlUtil.isUrl(secondaryAddress)) {
                view.setTwoFactorVisible(false);
                return false;
            }

            if (TextUtils.isEmpty(secondaryPort)) {
                view.setUsernameEnabled(false);
                return false;
            }
        }
        return true;
    }

    public final void fetchExternalAuthSetting(String url, Connection.Transport transport) {
        // Reads PNC mode from settings at call time, so after a register attempt it sees the value
        // that attempt's callback stored.
        u<ExternalAuthReceivedData> externalAuthCallObservable = serverHandler.getExternalAuthSetting(url, transport, settings.isPncMode())
                .j(10, TimeUnit.SECONDS)
                .f(g.a.w.a.a.a());
        d_2<b_2> onSubscribe = disposable -> view.setYubicoVisible(false);
        g.a.z.b.b_2.b(onSubscribe, "onSubscribe is null");
        externalAuthSubscription = new g.a.z.e.f.b_2<>(externalAuthCallObservable, onSubscribe)
                .c(() -> view.setYubicoVisible(true))
                .g(this::onExternalAuthReceived, this::onExternalAuthError);
    }

    @Override
    public void checkConnection(String phoneSecurityCode, String primaryUrl, String primaryPort, Connection.Transport primaryTransport, String secondaryUrl, String secondaryPort, Connection.Transport secondaryTransport) {
        if (validateConnectionInput(phoneSecurityCode, primaryUrl, primaryPort, secondaryUrl, secondaryPort)) {

            String completeAddress = UrlUtil.createCompleteAddress(primaryUrl, primaryPort);
            // An earlier primary check is released and its field nulled, so the null test in the
            // network callback lets a fresh check start.
            if (primaryCheckSubscription != null) {
                primaryCheckSubscription.b();
                primaryCheckSubscription = null;
            }
            view.setResetVisible(false);
            // Both requests are built here, but they are subscribed only from the callback that
            // runs once waitForNetwork emits.
            u<CheckConnectionReceivedData> primaryCheck = serverHandler.checkConnection(completeAddress, primaryTransport, settings.isPncMode());
            u secondaryCheck = null;
            if (!TextUtils.isEmpty(secondaryUrl)) {
                String completeAddressSecondary = UrlUtil.createCompleteAddress(secondaryUrl, secondaryPort);
                if (secondaryCheckSubscription != null) {
                    secondaryCheckSubscription.b();
                    secondaryCheckSubscription = null;
                }
                secondaryCheck = serverHandler.checkConnection(completeAddressSecondary, secondaryTransport, settings.isPncMode());
            }

            // Copied to an effectively final local so the lambdas below can capture it.
            u finalSecondaryCheck = secondaryCheck;
            serverHandler.enableWifi(primaryTransport);
            connectSubscription = waitForNetwork(primaryTransport)
                    .A(s -> {
                        // The check starts only if no primary handle exists. Later b() on
                        // connectSubscription ends the network wait once the check has been
                        // started.
                        if (primaryCheckSubscription == null) {
                            primaryCheckSubscription = primaryCheck.j(15, TimeUnit.SECONDS)
                                    .f(g.a.w.a.a.a())
                                    .c(() -> waitForWifiAndCheck(primaryTransport, secondaryTransport, finalSecondaryCheck))
                                    .g(checkConnectionReceivedData -> {
                                        // The RFID flag carries the primary result: true on
                                        // success, false on error.
                                        view.setRfidVisible(true);
                                    }, error -> view.setRfidVisible(false));
                        }
                        if (connectSubscription != null) {
                            connectSubscription.b();
                        }
                    }, throwable -> {
                        // If the network wait fails, the primary check is never subscribed. The
                        // secondary step still runs, and the primary is marked failed.
                        waitForWifiAndCheck(primaryTransport, secondaryTransport, finalSecondaryCheck);
                        view.setRfidVisible(false);
                        if (connectSubscription != null) {
                            connectSubscription.b();
                        }
                    }, g.a.z.b.a.c, g.a.z.b.a.d);
        }
    }

    public final void waitForWifiAndCheck(Connection.Transport primaryTransport, Connection.Transport secondaryTransport, u<Object> secondaryCheck) {
        // With no secondary check, only the primary transport is re-enabled and reset shown. With
        // one, the secondary transport is enabled and waited for in the same way as the primary.
        if (secondaryCheck != null) {
            serverHandler.enableWifi(secondaryTransport);
            wifiSubscription = waitForNetwork(secondaryTransport)
                    .A(continueCheck -> {
                        if (secondaryCheckSubscription == null) {
                            secondaryCheckSubscription = secondaryCheck.j(15, TimeUnit.SECONDS)
                                    .f(g.a.w.a.a.a())
                                    .c(() -> onWifiEnabled(primaryTransport))
                                    .g(twoFactorReceivedData -> {
                                        // The two-factor flag carries the secondary result: true
                                        // on success, false on error.
                                        view.setTwoFactorVisible(true);
                                    }, error -> view.setTwoFactorVisible(false));
                        }
                        if (wifiSubscription != null) {
                            wifiSubscription.b();
                        }
                    }, throwable -> onWifiConnectFailure(primaryTransport, throwable), g.a.z.b.a.c, g.a.z.b.a.d);
        } else {
            serverHandler.enableWifi(primaryTransport);
            view.setResetVisible(true);
        }
    }

    @Override
    public void clearConnection() {
        view.setSmsVisible(settings.isConfigured());
    }

    @Override
    public void detachView() {
    }

    @Override
    public void onStop() {
        // b() is called on each non-null handle. The fields keep their references afterward.
        if (primaryCheckSubscription != null) {
            primaryCheckSubscription.b();
        }
        if (secondaryCheckSubscription != null) {
            secondaryCheckSubscription.b();
        }
        if (wifiSubscription != null) {
            wifiSubscription.b();
        }
        if (connectSubscription != null) {
            connectSubscription.b();
        }
        if (externalAuthSubscription != null) {
            externalAuthSubscription.b();
        }
        if (registerSubscription != null) {
            registerSubscription.b();
        }
    }

    @Override
    public void showConnectionError(String phoneSecurityCode) {
        // Saves the code, then fetches the external-auth setting using the address and transport
        // saved by setSecondaryConnection.
        settings.setPhoneSecurityCode(phoneSecurityCode);
        fetchExternalAuthSetting(completeAddress, transport);
    }

    public final n_2<Boolean> waitForNetwork(Connection.Transport transport) {
        // DEFAULT needs no wait and yields a single true. Every other transport is polled: each
        // value from the 1-second source goes through isTransportConnected, the identity predicate
        // in l admits only true results, and D is given a 20-second limit.
        if (transport.equals(Connection.Transport.DEFAULT)) {
            return n_2.s(true).v(g.a.w.a.a.a());
        } else {
            n_2<Long> interval = n_2.r(1, TimeUnit.SECONDS);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            t scheduler = g.a.b0.a.a_4;
            g.a.z.b.b_2.b(unit, "unit is null");
            g.a.z.b.b_2.b(scheduler, "scheduler is null");
            return new g.a.z.e.e.j0<>(interval, unit, scheduler)
                    .o(timed -> isTransportConnected(transport, timed), false)
                    .l(aBoolean -> aBoolean)
                    .D(20, TimeUnit.SECONDS)
                    .v(g.a.w.a.a.a());
        }
    }

    public q<Boolean> isTransportConnected(Connection.Transport transport, g.a.b0.b_2 timed) throws Exception {
        // MOBILE maps to 0 and every other transport to 1, the values of
        // ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. A non-mobile request is met only when the
        // active network is Wi-Fi and connected.
        int connectionType = transport.equals(Connection.Transport.MOBILE) ? 0 : 1;
        ConnectivityManager connectivityManager = (ConnectivityManager) contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network gives false.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return n_2.s(activeNetworkInfo != null && activeNetworkInfo.getType() == connectionType && activeNetworkInfo.isConnected());
    }

    public void onRegisterPhoneSuccess(RegisterPhoneReceivedData registerPhoneReceivedData) throws Exception {
        Timber.i("Register phone success, PNC mode enabled.");
        // The PNC mode stored here is read from settings by later connection checks and
        // external-auth fetches.
        settings.setPncMode(true);
        view.clearFields();
    }

    public void onRegisterPhoneFailure(String completeAddress, Connection.Transport transport, Throwable error) throws Exception {
        settings.setPncMode(false);
        Timber.i("Register phone failed, PNC mode not enabled.");
        fetchExternalAuthSetting(completeAddress, transport);
    }

    public void onExternalAuthError(Throwable throwable) throws Exception {
        // A failed fetch still opens login, but stores no external-auth config.
        connectionMonitor.openLogin();
        if (connectSubscription != null) {
            connectSubscription.b();
        }
    }

    public void onExternalAuthReceived(ExternalAuthReceivedData externalAuthReceivedData) throws Exception {
        // Stores the received config before navigating, so the login screen can read it from
        // settings.
        settings.setExternalAuthConfig(externalAuthReceivedData, false);
        connectionMonitor.openLogin();
        if (connectSubscription != null) {
            connectSubscription.b();
        }
    }

    public void onWifiConnectFailure(Connection.Transport primaryTransport, Throwable error) throws Exception {
        // Restores the primary transport, marks the secondary as failed and shows reset. This is
        // the same end state as onWifiEnabled, plus the two-factor flag set to false.
        serverHandler.enableWifi(primaryTransport);
        view.setResetVisible(true);
        view.setTwoFactorVisible(false);
        if (wifiSubscription != null) {
            wifiSubscription.b();
        }
    }

    public void onWifiEnabled(Connection.Transport primaryTransport) throws Exception {
        serverHandler.enableWifi(primaryTransport);
        view.setResetVisible(true);
    }
}
