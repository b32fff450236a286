package se.dravavia.utforarapp.tesrest.tes.connection.connectionstate;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import se.dravavia.utforarapp.tesrest.tes.connection.Connection;

/**
 * Where and how to reach one server. An address that is no http(s) URL with a host is refused
 * here, before any request.
 */
public class ConnectionConfiguration {
    private final String url;
    private final String userAgent;
    private final Connection.Transport transport;
    private final boolean pncMode;

    public ConnectionConfiguration(String url, String userAgent, Connection.Transport transport, boolean pncMode) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || TextUtils.isEmpty(httpUrl.host())) {
            throw new Connection.BaseUrlInvalidException(url);
        }
        this.url = url;
        this.userAgent = userAgent;
        this.transport = transport == null ? Connection.Transport.DEFAULT : transport;
        this.pncMode = pncMode;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Connection.Transport getTransport() {
        return transport;
    }

    public boolean isPncMode() {
        return pncMode;
    }
}
