/*
 * Creates a new AlarmHandler on every get() call, from six injected fields, one for each
 * constructor argument.
 */
package app.data;

import app.alarm.NotificationHelper;
import app.alarm.service.ServerActions;

import f.a.b_2;

import h.a.a;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;

public final class AlarmHandlerFactory implements b_2 {
	/**
	 * Each field is read only inside get(), so what it yields is fetched again for every handler
	 * built.
	 */
	public final a<DataManager> dataManagerProvider;
	public final a<ModulePermissions> modulesProvider;
	public final a<ServerActions> actionDispatcherProvider;
	public final a<FeatureManager> featureManagerProvider;
	public final a<NotificationHelper> eventLoggerProvider;
	public final a<ApplicationSettings> settingsProvider;

	public AlarmHandlerFactory(a<DataManager> dataManagerProvider, a<ModulePermissions> modulesProvider,
	                           a<ServerActions> actionDispatcherProvider, a<FeatureManager> featureManagerProvider,
	                           a<NotificationHelper> eventLoggerProvider, a<ApplicationSettings> settingsProvider) {

		this.dataManagerProvider = dataManagerProvider;
		this.modulesProvider = modulesProvider;
		this.actionDispatcherProvider = actionDispatcherProvider;
		this.featureManagerProvider = featureManagerProvider;
		this.eventLoggerProvider = eventLoggerProvider;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public Object get() {
		// Arguments are fetched in the constructor's parameter order. Nothing is cached, so two
		// calls return two separate handlers. The declared return type is Object, so callers cast
		// the result.
		return new AlarmHandler(dataManagerProvider.get(), modulesProvider.get(),
				actionDispatcherProvider.get(), featureManagerProvider.get(),
				eventLoggerProvider.get(), settingsProvider.get());
	}
}
