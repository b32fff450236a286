// Stand-in for androidx.collection.ArrayMap under its R8-shortened name d.e.a: the served androidx.collection jar's ArrayMap.
package d.e;

public class a<K, V> extends androidx.collection.ArrayMap<K, V> {
}
