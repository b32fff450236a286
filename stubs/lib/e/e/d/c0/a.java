// Adapter for com.google.gson.reflect.TypeToken under its R8-shortened name e.e.d.c0.a.
package e.e.d.c0;

import com.google.gson.reflect.TypeToken;

public class a<T> extends TypeToken<T> {
    protected a() {
    }
}
