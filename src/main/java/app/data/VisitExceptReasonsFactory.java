/*
 * Creates a new VisitExceptReasons on each get() call from four injected fields.
 */
package app.data;

import f.a.b_2;

import h.a.a;

import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.DataManager;

public final class VisitExceptReasonsFactory implements b_2 {
	public final a<ModulePermissions> modulesProvider;
	public final a<DataManager> dataManagerProvider;
	public final a<WorkShiftStarter> workShiftStarterProvider;
	public final a<ServerActions> actionDispatcherProvider;

	public VisitExceptReasonsFactory(a<ModulePermissions> modulesProvider, a<DataManager> dataManagerProvider, a<WorkShiftStarter> workShiftStarterProvider, a<ServerActions> actionDispatcherProvider) {
		this.modulesProvider = modulesProvider;
		this.dataManagerProvider = dataManagerProvider;
		this.workShiftStarterProvider = workShiftStarterProvider;
		this.actionDispatcherProvider = actionDispatcherProvider;
	}

	@Override
	public Object get() {
		// The constructor takes modules before dataManager, unlike AlarmHandler's order, so the
		// arguments follow that order here. The result is returned as Object, so callers cast it.
		return new VisitExceptReasons(modulesProvider.get(), dataManagerProvider.get(), workShiftStarterProvider.get(), actionDispatcherProvider.get());
	}
}
