package se.dravavia.utforarapp.tesrest.actionhandler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import se.dravavia.utforarapp.tesrest.tes.TesServiceHandler;

/**
 * One request of the action queue. A subclass names its HTTP method and path (its PATH constant),
 * holds what it sends in its own fields and says what its reply is. It is stored as its class name
 * and its JSON when it cannot be sent, so everything it sends lives in non-transient fields.
 *
 * @param <T> the reply the callers get
 */
public abstract class BaseAction<T> {
    public static final String GET = "GET";
    public static final String POST = "POST";

    private String actionId = UUID.randomUUID().toString();
    private final transient String method;
    private final transient String path;
    private final transient Type responseType;

    protected BaseAction(String method, String path, Type responseType) {
        this.method = method;
        this.path = path;
        this.responseType = responseType;
    }

    public String getId() {
        return actionId;
    }

    public String getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public Type getResponseType() {
        return responseType;
    }

    /**
     * The DM80 the action must go to, or null for any logged-in server.
     */
    public String getDm80Uuid() {
        return null;
    }

    /**
     * What a POST sends: by default the action's own fields.
     */
    public Object getBody() {
        return this;
    }

    /**
     * The body as JSON, without the action's id.
     */
    public final String getBodyJson() {
        JsonElement body = TesServiceHandler.getGson().toJsonTree(getBody());
        if (body.isJsonObject()) {
            body.getAsJsonObject().remove("actionId");
        }
        return TesServiceHandler.getGson().toJson(body);
    }

    /**
     * What a GET sends as query parameters: the action's own non-null fields, without its id.
     */
    public final Map<String, String> getQuery() {
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject fields = TesServiceHandler.getGson().toJsonTree(this).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (!field.getKey().equals("actionId") && field.getValue().isJsonPrimitive()) {
                query.put(field.getKey(), field.getValue().getAsString());
            }
        }
        return query;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + method + " " + path + " " + actionId;
    }
}
