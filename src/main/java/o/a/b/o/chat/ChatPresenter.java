/*
 * Presenter contract for a single chat: call init with the logged-in user's id and the other
 * user's id, then send text messages.
 */
package o.a.b.o.chat;

import app.alarm.presenter.BaseView;

public interface ChatPresenter extends BaseView<ChatView> {

  void init(String loggedInUserId, String chatWithUserId);

  void sendMessage(String message);
}
