/*
 * Builds ConnectionPresenter instances. Each get() call takes one value from each of the five
 * provider fields and passes them to a new presenter, so no instance is shared between calls.
 */
package app.login;

import f.a.b_2;

import h.a.a;

import ui.navigation.Navigator;
import app.wakelock.WakeLockManager;
import app.alarm.service.DeviceInfo;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.tesrest.ServerHandler;

public final class ConnectionPresenterFactory implements b_2 {
    public final a<ApplicationSettings> settingsProvider;

    public final a<Navigator> connectionMonitorProvider;

    public final a<ServerHandler> serverHandlerProvider;

    public final a<WakeLockManager> contextHolderProvider;

    public final a<DeviceInfo> phoneStateProvider;

    public ConnectionPresenterFactory(a<ApplicationSettings> settingsProvider, a<Navigator> connectionMonitorProvider, a<ServerHandler> serverHandlerProvider, a<WakeLockManager> contextHolderProvider, a<DeviceInfo> phoneStateProvider) {
        this.settingsProvider = settingsProvider;
        this.connectionMonitorProvider = connectionMonitorProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.phoneStateProvider = phoneStateProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the constructor's order: settings, navigator, server handler, wake-lock
        // manager, device info.
        return new ConnectionPresenter(settingsProvider.get(), connectionMonitorProvider.get(), serverHandlerProvider.get(), contextHolderProvider.get(), phoneStateProvider.get());
    }
}
