/*
 * Presenter contract attached to app.alarm.view.MessageView that shows one Message or an empty
 * state.
 */
package app.alarm.presenter;

import se.dravavia.utforarapp.data.models.Message;

public interface MessageView extends BaseView<app.alarm.view.MessageView> {

    void showEmpty();

    void showMessage(Message message);
}
