/*
 * Callback taking one value of type T and returning nothing.
 */
package app.data.realm;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T t);
}
