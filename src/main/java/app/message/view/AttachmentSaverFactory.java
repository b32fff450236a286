/*
 * Creates a new AttachmentSaver on each get() call, passing it the result of get() on the context
 * field.
 */
package app.message.view;

import android.content.Context;

import f.a.b_2;

import h.a.a;

public final class AttachmentSaverFactory implements b_2 {

    public final a<Context> contextProvider;

    public AttachmentSaverFactory(a<Context> contextProvider) {

        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {

        return new AttachmentSaver(contextProvider.get());
    }
}
