package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.Message;

/**
 * A fetch reports success or failure, and either way the refresh indicator is hidden. The list
 * comes through showMessages.
 */
public interface MessageView extends BaseView
{

    /**
     * Show that fetching messages succeeded
     */
    void showFetchSuccess();

    /**
     * Hide the refresh indicator
     */
    void hideRefreshing();

    /**
     * Show that fetching messages failed
     */
    void showFetchFailed();

    /**
     * Show a list of messages
     * @param messages to show
     */
    void showMessages(List<Message> messages);

}
