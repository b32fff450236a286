// Adapter for com.google.gson.reflect.TypeToken under its R8-shortened name e.e.d.c0.a. Gson only takes direct
// subclasses of TypeToken, and the callers subclass this name anonymously, so it reads the type argument itself.
package e.e.d.c0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {
    private final Type type;

    protected a() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
