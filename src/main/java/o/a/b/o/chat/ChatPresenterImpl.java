/*
 * Chat presenter backed by the data manager's stored history. init resolves the colleague.
 * detachView sets the title, loads the history, registers a listener that marks messages seen and
 * re-sends the list to the view, then shows the current list; onStop removes that listener.
 * sendMessage posts a DTO to the server and also stores a local copy with a non-positive id.
 */
package o.a.b.o.chat;

import app.alarm.view.BaseView;
import app.alarm.service.InitialDataLoader;
import app.alarm.service.ServerActions;

import app.data.realm.n2;
import app.data.realm.z2;

import app.util.AppUtils;

import java.util.Date;
import java.util.Random;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.ChatMessage;
import se.dravavia.utforarapp.data.models.ChatMessageUnseen;
import se.dravavia.utforarapp.data.models.ColleagueInfo;
import se.dravavia.utforarapp.tesrest.model.generaldata.ChatMessageDto;

public class ChatPresenterImpl implements ChatPresenter {

  public DataManager dataManager;
  public ServerActions actionManager;
  public ChatView view;
  public ColleagueInfo colleague;
  public z2<ChatMessage> chatHistory;
  public n2<z2<ChatMessage>> historyListener;
  public String personnelId;

  public ChatPresenterImpl(DataManager dataManager, ServerActions actionManager, InitialDataLoader gateway) {
    this.dataManager = dataManager;
    this.actionManager = actionManager;
  }

  @Override
  public void init(String loggedInUserId, String chatWithUserId) {
    // detachView, sendMessage and markMessagesSeen all dereference colleague, so init must run
    // before them.
    colleague = dataManager.getColleagueInfo(chatWithUserId);
    this.personnelId = loggedInUserId;
  }

  @Override
  public void attachView(ChatView view) {
    this.view = (ChatView) view;
  }

  @Override
  public void detachView() {
    // Requires the view set by attachView and not yet cleared by onStart.
    view.setTitle(colleague.getName());

    chatHistory = dataManager.getChatHistory(colleague.getPersonnelCode());

    // Each history change marks the colleague's messages seen before pushing the list to the view.
    historyListener = chat -> {
      markMessagesSeen();
      view.showMessages(chat);
    };

    chatHistory.g(historyListener);
    markMessagesSeen();

    view.showMessages(chatHistory);
  }

  @Override
  public void onStart() {
    view = null;
  }

  @Override
  public void onStop() {
    // Passes the same listener that detachView gave to g, so detachView must have run first, or
    // chatHistory is still null.
    chatHistory.l(historyListener);
  }

  @Override
  public void sendMessage(String message) {
    ChatMessageDto chatMessage = new ChatMessageDto();
    chatMessage.fromPersonnelId = personnelId;
    chatMessage.toPersonnelId = colleague.getPersonnelCode();
    chatMessage.toPersonPhoneNumber = colleague.getPhone();
    chatMessage.time = new Date();
    chatMessage.messageBody = message;

    // Errors go to ChatErrorLogger and no result reaches the view; the local copy below is saved
    // whatever the outcome.
    actionManager.sendChatMessage(chatMessage).C(g.a.w.a.a.a())
      .i(g.a.z.b.a.d, ChatErrorLogger.INSTANCE, g.a.z.b.a.c, g.a.z.b.a.c);

    ChatMessage localChatMessage = AppUtils.toChatMessage(chatMessage);
    // Locally stored messages get a negative id
    int localId = new Random(new Date().getTime()).nextInt();
    if (localId > 0) {
      localId *= -1;
    }
    localChatMessage.setId(localId);
    dataManager.saveChatHistory(localChatMessage);
  }

  // Send seen action
  public void markMessagesSeen() {
    String fromPersonnelId = colleague.getPersonnelCode();

    ChatMessageUnseen chatMessageUnseen = dataManager.getUnSeenCount(fromPersonnelId);
    // Acts only when unseen messages exist: it marks them locally, then tells the server. A null
    // or zero count skips both steps.
    if (chatMessageUnseen != null && chatMessageUnseen.getCount() != 0) {
      dataManager.seenAllFrom(fromPersonnelId);
      actionManager.sendSeenChatMessage(personnelId, fromPersonnelId).C(g.a.w.a.a.a());
    }
  }
}
