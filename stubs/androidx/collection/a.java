// Stand-in for androidx.collection's ArrayMap under its renamed name a.
package androidx.collection;

public class a<K, V> extends ArrayMap<K, V> {
}
