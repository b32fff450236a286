/*
 * Creates a MessageListPresenter on each get() call from the values of the data manager, navigator
 * and message sync fields.
 */
package app.message.view;

import f.a.b_2;

import h.a.a;

import app.data.MessageSync;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;

public final class MessagePresenterFactory implements b_2 {

  public final a<DataManager> dataManagerProvider;
  public final a<Navigator> notificationHelperProvider;
  public final a<MessageSync> messageManagerProvider;

  public MessagePresenterFactory(a<DataManager> dataManagerProvider,
      a<Navigator> notificationHelperProvider,
      a<MessageSync> messageManagerProvider) {

    this.dataManagerProvider = dataManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  @Override
  public Object get() {

    // get() is called on each field in constructor order, so every call builds a separate
    // presenter with its own view and subscription state.
    return new MessageListPresenter(
        dataManagerProvider.get(),
        notificationHelperProvider.get(),
        messageManagerProvider.get()
    );
  }
}
