// Adapter for com.google.gson.reflect.TypeToken under its R8-shortened name e.e.d.c0.a.
package e.e.d.c0;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callers subclass it anonymously ({@code new a<List<X>>() {}.getType()}); Gson's TypeToken only takes direct
 * subclasses, so the type argument is read here and handed to TypeToken.get.
 */
public class a<T> {
    private final TypeToken<?> token;

    protected a() {
        token = TypeToken.get(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    public Type getType() {
        return token.getType();
    }
}
