package app.alarm.view;

import java.util.List;

import se.dravavia.utforarapp.data.models.Message;

/**
 * Loading, error and list states have separate calls. showMessagesError covers failures both when
 * loading and when sending.
 */
public interface MessageView extends BaseView
{

    /**
     * Show view for loading messages
     */
    void showMessagesLoading();

    /**
     * Hide view for loading messages
     */
    void hideMessagesLoading();

    /**
     * Show error view for loading messages or sending
     */
    void showMessagesError();

    /**
     * Show a list of messages
     * @param messages to show
     */
    void showMessages(List<Message> messages);

}
