package se.dravavia.utforarapp.tesrest.tes;

import android.text.TextUtils;

import okhttp3.HttpUrl;

/**
 * Server addresses as the settings hold them: a host (optionally with scheme) and a port.
 */
public final class UrlUtil {
    public static final String DEFAULT_PORT = "10000";

    private UrlUtil() {
    }

    /**
     * "server.example" and "10000" give "http://server.example:10000"; an empty port gives the
     * default port.
     */
    public static String createCompleteAddress(String address, String port) {
        String url = address == null ? "" : address.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url + ":" + (TextUtils.isEmpty(port) ? DEFAULT_PORT : port.trim());
    }

    public static boolean isUrl(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        HttpUrl url = HttpUrl.parse(createCompleteAddress(address, DEFAULT_PORT));
        return url != null && !TextUtils.isEmpty(url.host());
    }

    public static String getHostName(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        return httpUrl == null ? null : httpUrl.host();
    }
}
