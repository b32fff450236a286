/*
 * Creates a new ServiceGrouper on each get() call from its injected DataManager,
 * ApplicationSettings and session key.
 */
package app.data;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

public final class ServiceGrouperFactory implements b_2 {
	public final a<DataManager> dataManagerProvider;
	public final a<ApplicationSettings> settingsProvider;
	public final a<String> sessionKeyProvider;

	public ServiceGrouperFactory(a<DataManager> dataManagerProvider, a<ApplicationSettings> settingsProvider, a<String> sessionKeyProvider) {
		this.dataManagerProvider = dataManagerProvider;
		this.settingsProvider = settingsProvider;
		this.sessionKeyProvider = sessionKeyProvider;
	}

	@Override
	public Object get() {
		// Argument order matches the ServiceGrouper constructor; the result is returned as Object.
		return new ServiceGrouper(dataManagerProvider.get(), settingsProvider.get(), sessionKeyProvider.get());
	}
}
