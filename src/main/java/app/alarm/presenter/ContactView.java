/*
 * Presenter contract attached to ChatView that shows a phone number, email, address, or a
 * no-contacts state.
 */
package app.alarm.presenter;

import app.alarm.view.ChatView;

public interface ContactView extends BaseView<ChatView> {

    void showPhone(String phone);

    void showNoContacts();

    void showEmail(String email);

    void showAddress(String address);
}
