package se.dravavia.utforarapp.tesrest.tes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson of the REST layer: requests, replies and stored actions are written and read with it.
 */
public final class TesServiceHandler {
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

    private TesServiceHandler() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
