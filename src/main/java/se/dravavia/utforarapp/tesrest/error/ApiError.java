package se.dravavia.utforarapp.tesrest.error;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginError;
import se.dravavia.utforarapp.tesrest.tes.TesServiceHandler;

/**
 * An error the server answered with, {"name": .., "details": ..}. The details of a login error
 * are a {@link LoginError}.
 */
@JsonAdapter(ApiError.Adapter.class)
public class ApiError extends RuntimeException {
    public String name;
    public Object details;

    public ApiError() {
    }

    public ApiError(String name, Object details) {
        super(name);
        this.name = name;
        this.details = details;
    }

    public Object getDetails() {
        return details;
    }

    @Override
    public String getMessage() {
        return name;
    }

    /**
     * Reads and writes only name and details: a Throwable's own fields are no JSON.
     */
    public static class Adapter extends TypeAdapter<ApiError> {
        @Override
        public void write(JsonWriter out, ApiError error) throws IOException {
            JsonObject json = new JsonObject();
            json.addProperty("name", error.name);
            json.add("details", TesServiceHandler.getGson().toJsonTree(error.details));
            TesServiceHandler.getGson().toJson(json, out);
        }

        @Override
        public ApiError read(JsonReader in) throws IOException {
            JsonElement element = JsonParser.parseReader(in);
            if (!element.isJsonObject()) {
                return new ApiError("Unknown", null);
            }
            JsonObject json = element.getAsJsonObject();
            String name = json.has("name") && !json.get("name").isJsonNull() ? json.get("name").getAsString() : "Unknown";
            JsonElement details = json.get("details");
            return new ApiError(name, details != null && details.isJsonObject()
                    ? TesServiceHandler.getGson().fromJson(details, LoginError.class) : null);
        }
    }
}
