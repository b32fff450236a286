// Adapter for com.google.gson.Gson under its R8-shortened name e.e.d.k_2.
package e.e.d;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public class k_2 {
    public final Gson gson = new Gson();

    public String h(Object src) { return gson.toJson(src); }

    public <T> T d(String json, Type typeOfT) { return gson.fromJson(json, typeOfT); }
}
