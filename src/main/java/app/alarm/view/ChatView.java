package app.alarm.view;

import java.util.List;

import o.a.b.o.colleagues.ColleagueItem;

import se.dravavia.utforarapp.data.models.ChatMessageUnseen;

/**
 * showChats takes colleagues and unseen messages as two lists, while showColleagues takes
 * colleagues alone. Loading and empty states have their own calls.
 */
public interface ChatView extends BaseView
{

    /**
     * Show colleague and unseen message
     * @param colleagues to show
     * @param unseen chat messages
     */
    void showChats(List<ColleagueItem> colleagues, List<ChatMessageUnseen> unseen);

    /**
     * Show loading
     */
    void showLoading();

    /**
     * Hide loading
     */
    void hideLoading();

    /**
     * Show text that there is no chats
     */
    void showEmpty();

    /**
     * Enable or disable chat
     */
    void setChatEnabled(boolean enabled);

    /**
     * Show a list of colleagues
     * @param userItems to show
     */
    void showColleagues(List<ColleagueItem> userItems);
}
