// Stand-in: androidx.collection.SimpleArrayMap under the name PermissionUtils' table uses; hands on to it.
package app.containers;

import androidx.collection.SimpleArrayMap;

public class CompactMap<K, V> extends SimpleArrayMap<K, V> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
