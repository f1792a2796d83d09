/*
 * Lets an ArraySet reuse the MapCollections view machinery by treating each element as both key
 * and value. Entries are read from the set's single array, key and value lookups both go to
 * indexOf, and put adds only the key. Operations that only make sense for a map throw
 * UnsupportedOperationException.
 */
package app.collections;

import java.util.Map;

public class ArraySetCollections extends MapCollections<Object, Object> {
    public final ArraySet set;

    public ArraySetCollections(ArraySet set1) {
        super();
        set = set1;
    }

    @Override
    public int colGetSize() {
        return set.size;
    }

    @Override
    public Object colGetEntry(int index, int offset) {
        // The set stores one slot per element, so the offset is ignored and key and value read the
        // same element.
        return set.array[index];
    }

    @Override
    public int colIndexOfKey(Object key) {
        return set.indexOf(key);
    }

    @Override
    public int colIndexOfValue(Object value) {
        // A value lookup is the same as a key lookup, because the element is both.
        return set.indexOf(value);
    }

    @Override
    public Map<Object, Object> colGetMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void colPut(Object key, Object value) {
        // The value argument is dropped, because a set has only elements.
        set.add(key);
    }

    @Override
    public Object colSetValue(int index, Object value) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public void colRemoveAt(int index) {
        set.removeAt(index);
    }

    @Override
    public void colClear() {
        set.clear();
    }
}
