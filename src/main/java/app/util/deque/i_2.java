package app.util.deque;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Array helpers under their short names.
 */
public final class i_2 {
    private i_2() {}

    /** The element at index, or null when the index is outside the array. */
    public static <T> T H(T[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }

    /** The array's elements as a list. */
    public static <T> List<T> K(T[] array) {
        return ArraysKt.toList(array);
    }
}
