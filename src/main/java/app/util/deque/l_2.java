package app.util.deque;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections MutableCollections functions under the short names that the app's Java
 * files call.
 */
public final class l_2 {
    private l_2() {}

    /** addAll: adds every element to the collection; true when it changed. */
    public static <T> boolean D(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
