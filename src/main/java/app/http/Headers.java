package app.http;

import java.util.ArrayList;
import java.util.List;

public final class Headers {

    // Each name at an even index is followed by its value.
    public final String[] namesAndValues;

    public Headers(HeadersBuilder builder) {
        // The list is copied into a new array, so later builder changes do not show here.
        this.namesAndValues =
                builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }

    /**
     * Returns the value of the pair at {@code index}, or null if there is none.
     */
    public String value(int index) {
        // index counts pairs, so pair 1 reads slot 3. A negative or too large index gives null.
        int valueIndex = index * 2 + 1;
        return valueIndex >= 0 && valueIndex < namesAndValues.length ? namesAndValues[valueIndex] : null;
    }

    @Override public String toString() {
        StringBuilder result = new StringBuilder();
        // An odd-length array drops its last name: length 5 gives 2 pairs.
        int size = namesAndValues.length / 2;
        for (int i = 0; i < size; i++) {
            int nameIndex = i * 2;
            String name = nameIndex >= 0 && nameIndex < namesAndValues.length ? namesAndValues[nameIndex] : null;
            result.append(name).append(": ").append(value(i)).append("\n");
        }
        return result.toString();
    }

    public static final class HeadersBuilder {

        /**
         * Capacity 20 fits 10 pairs before the list grows.
         */
        public final List<String> namesAndValues = new ArrayList<>(20);
    }
}
