package se.dravavia.utforarapp.tesrest;

/**
 * The server reports that another user has logged in on this phone (HTTP 409,
 * MultipleUsersLoggedIn).
 */
public class MultipleUsersLoggedInException extends RuntimeException {
    private final String phoneNumber;

    public MultipleUsersLoggedInException(String phoneNumber) {
        super("Another user is logged in with " + phoneNumber);
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
