/*
 * Loads one message by id, sends its subject, sender, formatted send date and body to the view,
 * and then deals with its attachment. If the attachment record exists, loading is handed to the
 * superclass's loadAttachment; otherwise the view shows its no-attachment state. A retry loads the
 * same attachment again.
 */
package app.message.view;

import app.alarm.presenter.ErrorView;
import app.alarm.view.ColleagueView;
import app.data.AttachmentMapper;
import app.data.MessageSync;
import app.util.AppUtils;

import se.dravavia.utforarapp.data.models.Message;

public class AttachmentPresenter extends app.ui.base2.AttachmentPresenter<ColleagueView> implements ErrorView {

    public MessageSync messageManager;
    public Message message;

    public AttachmentPresenter (AttachmentSaver fileLoader,
                                AttachmentMapper repository,
                                MessageSync messageManager) {
        super(fileLoader, repository);
        this.messageManager = messageManager;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void showError(String id) {
        // The message is kept in a field because showRetryPrompt reuses its attachment id, so
        // showError must run before any retry.
        message = messageManager.dataManager.getMessage(id);
        view.showMessage(message.getSubject(), message.getFrom(),
                AppUtils.formatDateTime(message.getSentDate()), message.getBody());
        // A message without an attachment gets neither call below, so the view's attachment area
        // is left as it is.
        if (message.hasAttachment()) {
            if (repository.dataManager.getAttachment(message.getAttachmentId()) != null) {
                super.loadAttachment(message.getAttachmentId());
            } else {
                view.showNoAttachment();
            }
        }
    }

    @Override
    public void showRetryPrompt() {
        super.loadAttachment(message.getAttachmentId());
    }
}
