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
    default void showChats(List<ColleagueItem> colleagues, List<ChatMessageUnseen> unseen) {}

    /**
     * Show loading
     */
    default void showLoading() {}

    /**
     * Hide loading
     */
    default void hideLoading() {}

    /**
     * Show text that there is no chats
     */
    default void showEmpty() {}

    /**
     * Enable or disable chat
     */
    default void setChatEnabled(boolean enabled) {}

    /**
     * Show a list of colleagues
     * @param userItems to show
     */
    void showColleagues(List<ColleagueItem> userItems);

    // The presenter's calls, as ColleaguesFragment implements them.
    void showColleagues(List<ColleagueItem> colleagues, List<ChatMessageUnseen> unseenCounts);
    void hideRefreshing();
    void onVisibilityChanged(boolean visible);
    void showError();
    void showUpdated();
}
