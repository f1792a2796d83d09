package app.util.deque;

import kotlin.collections.CollectionsKt;

/**
 * Collection sizing under its short name.
 */
public final class j_2 {
    private j_2() {}

    /** The size of a collection, or the given default for any other iterable. */
    public static int C(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
