package app.alarm.view;

/**
 * showRfidStatus shows the person's registered tags next to the scanned one. A tag that is
 * registered already arrives as text through showAlreadyRegistered.
 */
public interface LoginView extends BaseView
{
    /**
     * Show the scanned tag and the person's registered tags
     * @param tag the scanned tag
     * @param rfidTag the person's primary tag
     * @param secondaryRFID the person's secondary tag
     * @param name of the person
     */
    void showRfidStatus(String tag, String rfidTag, String secondaryRFID, String name);

    /**
     * Show the register button
     */
    void showRegisterButton();

    /**
     * Show the secondary tag button
     */
    void showSecondaryButton();

    /**
     * Hide the progress indicator
     */
    void hideProgress();

    /**
     * Show that the tag is registered already
     * @param description of the owner
     */
    void showAlreadyRegistered(String description);

    /**
     * Notify view that the tag was sent
     */
    void showRfidSent();
}
