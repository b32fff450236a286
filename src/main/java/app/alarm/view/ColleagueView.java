package app.alarm.view;

/**
 * Extends HomeView, so the attachment download and playback calls come with it. A message
 * arrives as four strings: subject, sender, date and body.
 */
public interface ColleagueView extends HomeView
{
    /**
     * Show that the message has an attachment that is not downloaded yet
     */
    void showNoAttachment();

    /**
     * Show a message
     * @param subject the subject of the message
     * @param from the sender of the message
     * @param date the date of the message
     * @param body the body of the message
     */
    void showMessage(String subject, String from, String date, String body);
}
