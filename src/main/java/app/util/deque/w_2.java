package app.util.deque;

import kotlin.collections.MapsKt;

/**
 * Kotlin library statics under the short names that the app's Java files call; each hands on to
 * the library function it stands for.
 */
public final class w_2 {
    private w_2() {}

    /** The initial capacity of a hash map meant to hold the given number of entries. */
    public static int z(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
