/*
 * View contract for the chat screen: set its title and replace the shown message list.
 */
package o.a.b.o.chat;

import java.util.List;

import app.alarm.view.BaseView;

import se.dravavia.utforarapp.data.models.ChatMessage;

public interface ChatView extends BaseView {

  void setTitle(String title);

  void showMessages(List<ChatMessage> chat);
}
