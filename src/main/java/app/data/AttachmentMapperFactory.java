/*
 * Creates a new AttachmentMapper on each get() call from its three injected fields.
 */
package app.data;

import f.a.b_2;

import h.a.a;

import app.session.SessionUserPrefs;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class AttachmentMapperFactory implements b_2 {
	public final a<DataManager> dataManagerProvider;
	public final a<ServerHandler> serverHandlerProvider;
	public final a<SessionUserPrefs> sessionStoreProvider;

	public AttachmentMapperFactory(a<DataManager> dataManagerProvider, a<ServerHandler> serverHandlerProvider, a<SessionUserPrefs> sessionStoreProvider) {
		this.dataManagerProvider = dataManagerProvider;
		this.serverHandlerProvider = serverHandlerProvider;
		this.sessionStoreProvider = sessionStoreProvider;
	}

	@Override
	public Object get() {
		// Arguments follow the constructor order of DataManager, ServerHandler and
		// SessionUserPrefs. The result is returned as Object, so callers cast it.
		return new AttachmentMapper(dataManagerProvider.get(), serverHandlerProvider.get(), sessionStoreProvider.get());
	}
}
