/*
 * Gives a parallel-array map (the SimpleArrayMap base, with a hashes array and a keys-and-values
 * array) the full java.util.Map interface. The key set, entry set and values views all come from
 * one MapCollections helper, an anonymous adapter that turns view operations into index-based
 * calls on this map's arrays. The helper and each view are built on first request and then cached,
 * so repeated calls return the same objects. Each key sits at an even slot of array, and its value
 * sits in the next odd slot.
 */
package app.collections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    /**
     * Holds the adapter behind every collection view. It stays null until getCollection first
     * runs.
     */
    public MapCollections<K, V> collections;

    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }

    /**
     * Copies another SimpleArrayMap into this one. A null argument leaves the map as the default
     * constructor made it.
     */
    public ArrayMap(SimpleArrayMap<K, V> map) {
        if (map != null) {
            int otherSize = map.size;
            // Reserves room for every incoming entry up front, so the copy or the puts below do
            // not grow the arrays one step at a time.
            ensureCapacity(size + otherSize);
            // With no existing entries there is nothing to merge, so the raw arrays can be copied.
            // Otherwise each pair goes through put, which handles existing keys.
            if (size == 0) {
                // Empty map: copy the backing arrays directly
                if (otherSize > 0) {
                    System.arraycopy(map.hashes, 0, hashes, 0, otherSize);
                    // Two slots per entry (key, then value), so copying 3 entries moves 6 array
                    // slots while hashes moves 3.
                    System.arraycopy(map.array, 0, array, 0, otherSize << 1);
                    size = otherSize;
                }
            } else {
                for (int i = 0; i < otherSize; i++) {
                    put(map.keyAt(i), map.valueAt(i));
                }
            }
        }
    }

    /**
     * Builds the adapter once and caches it in collections. Each method of the adapter forwards to
     * this map or reads its arrays directly.
     */
    public final MapCollections<K, V> getCollection() {
        if (collections == null) {
            collections = new MapCollections<K, V>() {
                @Override
                public int colGetSize() {
                    return ArrayMap.this.size;
                }

                @Override
                public Object colGetEntry(int index, int offset) {
                    // Maps an entry index and offset to a slot. For example, entry 2 with offset 1
                    // reads slot 5, the value of the third entry.
                    return ArrayMap.this.array[(index << 1) + offset];
                }

                @Override
                public int colIndexOfKey(Object key) {
                    return ArrayMap.this.indexOfKey(key);
                }

                @Override
                public int colIndexOfValue(Object value) {
                    return ArrayMap.this.indexOfValue(value);
                }

                @Override
                public Map<K, V> colGetMap() {
                    return ArrayMap.this;
                }

                @Override
                public void colPut(K key, V value) {
                    ArrayMap.this.put(key, value);
                }

                @Override
                public V colSetValue(int index, V value) {
                    SimpleArrayMap<K, V> map = ArrayMap.this;
                    // Values sit at odd positions, after their keys
                    int valueIndex = (index << 1) + 1;
                    Object[] array = map.array;
                    Object oldValue = array[valueIndex];
                    array[valueIndex] = value;
                    return (V) oldValue;
                }

                @Override
                public void colRemoveAt(int index) {
                    ArrayMap.this.removeAt(index);
                }

                @Override
                public void colClear() {
                    ArrayMap.this.clear();
                }
            };
        }
        return collections;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // The entry set is created lazily on the shared helper and reused on later calls.
        MapCollections<K, V> mapCollections = getCollection();
        if (mapCollections.entrySet == null) {
            mapCollections.entrySet = mapCollections.new EntrySet();
        }
        return mapCollections.entrySet;
    }

    @Override
    public Set<K> keySet() {
        MapCollections<K, V> mapCollections = getCollection();
        if (mapCollections.keySet == null) {
            mapCollections.keySet = mapCollections.new KeySet();
        }
        return mapCollections.keySet;
    }

    @Override
    public Collection<V> values() {
        MapCollections<K, V> mapCollections = getCollection();
        if (mapCollections.values == null) {
            mapCollections.values = mapCollections.new ValuesCollection();
        }
        return mapCollections.values;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Capacity is sized for the sum, so keys already present leave some reserved space unused.
        ensureCapacity(size + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }
}
