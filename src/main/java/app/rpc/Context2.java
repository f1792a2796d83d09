/*
 * Maps typed keys to values, with a builder that layers new entries over an existing context. Keys
 * match by identity, since Key keeps Object's equals and built maps are IdentityHashMaps. The
 * builder gathers entries through with and creates a new context only in build; with no pending
 * entries, build returns the context it started from.
 */
package app.rpc;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

public final class Context2 {

    /**
     * The empty starting point used by newBuilder.
     */
    public static final Context2 ROOT = new Context2(Collections.<Key<?>, Object>emptyMap());

    public final Map<Key<?>, Object> values;

    /**
     * Keeps the given map itself without copying it, so the caller must not change that map
     * afterwards.
     */
    public Context2(Map<Key<?>, Object> values) {
        this.values = values;
    }

    public static final class Key<T> {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static Builder newBuilder() {
        return new Builder(ROOT);
    }

    public static final class Builder {
        public Context2 context;
        public Map<Key<?>, Object> pending;

        public Builder(Context2 context) {
            this.context = context;
        }

        /**
         * Returns the context with the pending entries merged in; a pending entry
         * takes precedence over the current context's entry for the same key.
         */
        public Context2 build() {
            // Example: over {A=1}, with(A,2).with(B,3) gives {A=2, B=3}, because A is already
            // pending and only missing keys are copied in.
            if (pending != null) {
                for (Map.Entry<Key<?>, Object> entry : context.values.entrySet()) {
                    if (!pending.containsKey(entry.getKey())) {
                        pending.put(entry.getKey(), entry.getValue());
                    }
                }
                context = new Context2(pending);
                // Clearing pending hands the map over to the new context, so a later call to with
                // starts a fresh map instead of changing the built one.
                pending = null;
            }
            return context;
        }

        public <T> Builder with(Key<T> k1, T v1) {
            if (pending == null) {
                pending = new IdentityHashMap<>(1);
            }
            pending.put(k1, v1);
            return this;
        }
    }

    @Override
    public String toString() {
        return values.toString();
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (Map.Entry<Key<?>, Object> entry : values.entrySet()) {
            // Summing the per-entry hashes makes the result independent of iteration order, so
            // equal maps hash alike.
            result += Arrays.hashCode(new Object[] { entry.getKey(), entry.getValue() });
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Context2.class != o.getClass()) {
            return false;
        }
        Context2 that = (Context2) o;
        if (this.values.size() != that.values.size()) {
            return false;
        }
        for (Map.Entry<Key<?>, Object> entry : values.entrySet()) {
            if (!that.values.containsKey(entry.getKey())) {
                return false;
            }
            if (!Objects.equals(entry.getValue(), that.values.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
