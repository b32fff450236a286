// Adapter for com.google.gson.reflect.TypeToken under its R8-shortened name e.e.d.c0.a.
package e.e.d.c0;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {
    private final TypeToken<?> token;

    // Gson's TypeToken only accepts direct subclasses; the callers' anonymous classes subclass this adapter.
    protected a() {
        token = TypeToken.get(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    public Type getType() {
        return token.getType();
    }
}
