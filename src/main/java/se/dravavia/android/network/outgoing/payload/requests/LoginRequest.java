package se.dravavia.android.network.outgoing.payload.requests;

/**
 * The login request; PhoneInfo describes the phone that logs in.
 */
public class LoginRequest {

    public interface PhoneInfo {
        String getDeviceId();

        String getManufacturer();

        String getModel();

        String getSimOperatorName();

        String getSimSerialNumber();
    }
}
