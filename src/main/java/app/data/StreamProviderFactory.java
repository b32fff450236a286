/*
 * Creates a new StreamProvider around the injected InitialDataLoader on every get() call,
 * returning it as Object.
 */
package app.data;

import app.alarm.service.InitialDataLoader;

import f.a.b_2;

import h.a.a;

public final class StreamProviderFactory implements b_2 {
	public final a<InitialDataLoader> dataConnectionProvider;


	public StreamProviderFactory(a<InitialDataLoader> dataConnectionProvider) {
		this.dataConnectionProvider = dataConnectionProvider;
	}

	@Override
	public Object get() {
		return new StreamProvider(dataConnectionProvider.get());
	}
}
