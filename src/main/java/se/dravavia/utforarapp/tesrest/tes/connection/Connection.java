package se.dravavia.utforarapp.tesrest.tes.connection;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import se.dravavia.utforarapp.tesrest.tes.TesService;
import se.dravavia.utforarapp.tesrest.tes.TesServiceHandler;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;

/**
 * One server: its Retrofit service over OkHttp, the user agent and, once logged in, the
 * authorization token on every request. A MOBILE or WIFI transport sends over a network of that
 * kind when the device has one.
 */
public class Connection {
    public enum Transport {
        DEFAULT, MOBILE, WIFI
    }

    public enum ConnectionToRemoteState {
        CONNECTED, DISCONNECTED
    }

    public static class BaseUrlInvalidException extends RuntimeException {
        public BaseUrlInvalidException(String url) {
            super("Invalid server address: " + url);
        }
    }

    public static final long TIMEOUT_SECONDS = 15;

    public final ConnectionConfiguration configuration;
    public final TesService service;
    public volatile String token;

    public Connection(ConnectionConfiguration configuration, ConnectivityManager connectivityManager) {
        this.configuration = configuration;
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder()
                            .header("User-Agent", configuration.getUserAgent());
                    if (token != null) {
                        request.header("Authorization", token);
                    }
                    return chain.proceed(request.build());
                });
        Network network = findNetwork(connectivityManager, configuration.getTransport());
        if (network != null) {
            client.socketFactory(network.getSocketFactory());
        }
        service = new Retrofit.Builder()
                .baseUrl(configuration.getUrl() + "/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(TesServiceHandler.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TesService.class);
    }

    /**
     * The first network with the transport's kind, or null for DEFAULT and when there is none.
     */
    public static Network findNetwork(ConnectivityManager connectivityManager, Transport transport) {
        if (connectivityManager == null || transport == null || transport == Transport.DEFAULT) {
            return null;
        }
        int kind = transport == Transport.MOBILE ? NetworkCapabilities.TRANSPORT_CELLULAR : NetworkCapabilities.TRANSPORT_WIFI;
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(kind)) {
                return network;
            }
        }
        return null;
    }
}
