package app.alarm.view;

/**
 * Extends RefreshableView. Colleague details arrive as four strings: name, phone number, email and
 * status.
 */
public interface ColleagueView extends RefreshableView
{
    /**
     * Show empty details for a colleague
     */
    void clearColleague();

    /**
     * Show details for a colleague
     * @param name the name of the colleague
     * @param phoneNumber the phone number of the colleague
     * @param email the email of the colleague
     * @param status the status of the colleague
     */
    void showColleague(String name, String phoneNumber, String email, String status);
}
