/*
 * Holds a Message and a flag, and a applies the flag with setRead, so passing false marks the
 * message unread; the j2 argument is unused.
 */
package app.data.transaction;

import app.data.realm.j2;

import se.dravavia.utforarapp.data.models.Message;

public final class MarkMessageReadTransaction implements j2.a {
    public final Message message;
    public final boolean read;

    public MarkMessageReadTransaction(Message message, boolean read) {
        this.message = message;
        this.read = read;
    }

    @Override public final void a(j2 realm) {
        message.setRead(read);
    }
}
