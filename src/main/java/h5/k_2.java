package h5;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin and app helpers under the short names that the app's Java files call; each hands on to
 * the library function it stands for.
 */
public final class k_2 {
    private k_2() {}

    /** A read-only list of one element. */
    public static <T> List<T> q(T element) {
        return CollectionsKt.listOf(element);
    }

    /** A read-only list of the given elements. */
    @SafeVarargs
    public static <T> List<T> r(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
