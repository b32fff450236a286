/*
 * Builds a new AttachmentPresenter on each get() call from the values held in three fields.
 */
package app.message.view;

import f.a.b_2;

import h.a.a;

import app.data.AttachmentMapper;
import app.data.MessageSync;

public final class AttachmentPresenterFactory implements b_2 {

    public final a<AttachmentSaver> saverProvider;
    public final a<AttachmentMapper> attachmentManagerProvider;
    public final a<MessageSync> messageManagerProvider;

    public AttachmentPresenterFactory(a<AttachmentSaver> saverProvider, a<AttachmentMapper> attachmentManagerProvider, a<MessageSync> messageManagerProvider) {
        this.saverProvider = saverProvider;
        this.attachmentManagerProvider = attachmentManagerProvider;
        this.messageManagerProvider = messageManagerProvider;
    }

    @Override
    public Object get() {
        // Calls get() on the saver, attachment and message fields in constructor order and passes
        // the results straight in, so every call yields a separate presenter.
        return new AttachmentPresenter(
                saverProvider.get(),
                attachmentManagerProvider.get(),
                messageManagerProvider.get()
        );
    }
}
