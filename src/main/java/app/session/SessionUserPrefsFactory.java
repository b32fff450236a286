/*
 * Makes a new SessionUserPrefs from contextProvider's Context each time get() is called, and keeps
 * no instance between calls.
 */
package app.session;

import android.content.Context;

import f.a.b_2;

import h.a.a;

public final class SessionUserPrefsFactory implements b_2 {
    public final a<Context> contextProvider;

    public SessionUserPrefsFactory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new SessionUserPrefs(this.contextProvider.get());
    }
}
