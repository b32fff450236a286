/*
 * Declares the view side of connection setup: showing options, clearing the connection, checking a
 * primary connection, storing a secondary connection, and reporting a failed connection by name.
 */
package app.login;

import app.alarm.presenter.BaseView;

import se.dravavia.utforarapp.tesrest.tes.connection.Connection;

public interface ConnectionSetupView extends BaseView<LoginSettingsView>
{
    void showConnectionOptions();

    void clearConnection();

    /**
     * The parameter order differs from setSecondaryConnection: here the transport follows apiPath,
     * while there pnsApiPath comes before it.
     */
    void checkConnection(String address, String port, String apiPath, Connection.Transport protocol, String pnsApiPath, String signalRPath, Connection.Transport signalRProtocol);

    void setSecondaryConnection(String address, String port, String apiPath, String pnsApiPath, Connection.Transport protocol, String signalRPath, String availabilityPath, Connection.Transport signalRProtocol);

    void showConnectionError(String name);
}
