package se.dravavia.utforarapp.tesrest;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Holds the app's one ServerHandler.
 */
public class RestComponent {
    private final ServerHandler serverHandler;

    public RestComponent(ServerHandler serverHandler) {
        this.serverHandler = serverHandler;
    }

    public ServerHandler getServerHandler() {
        return serverHandler;
    }

    public static final class Initializer {
        private Initializer() {
        }

        public static RestComponent init(ConnectivityManager connectivityManager, String userAgent, Context context) {
            return new RestComponent(new ServerHandler(connectivityManager, userAgent, context));
        }
    }
}
