/*
 * Creates a new WorkShiftStarter on every get() call from its injected DataManager, FeatureManager
 * and ServerActions.
 */
package app.data;

import f.a.b_2;

import h.a.a;

import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.DataManager;

public final class WorkShiftStarterFactory implements b_2 {
	public final a<DataManager> dataManagerProvider;
	public final a<FeatureManager> featureManagerProvider;
	public final a<ServerActions> actionDispatcherProvider;

	public WorkShiftStarterFactory(a<DataManager> dataManagerProvider, a<FeatureManager> featureManagerProvider, a<ServerActions> actionDispatcherProvider) {
		this.dataManagerProvider = dataManagerProvider;
		this.featureManagerProvider = featureManagerProvider;
		this.actionDispatcherProvider = actionDispatcherProvider;
	}

	@Override
	public Object get() {
		// Arguments follow the constructor order; the result is returned as Object.
		return new WorkShiftStarter(dataManagerProvider.get(), featureManagerProvider.get(), actionDispatcherProvider.get());
	}
}
