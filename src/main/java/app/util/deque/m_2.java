package app.util.deque;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * kotlin.collections functions under the short names that the app's Java files call.
 */
public final class m_2 {
    private m_2() {}

    /** firstOrNull: the first element, or null when there is none. */
    public static <T> T K(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** distinct: the elements without repeats, in first-seen order. */
    public static <T> List<T> H(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** getOrNull: the element at index, or null when index is outside the list. */
    public static <T> T L(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** plus: the collection followed by the elements. */
    public static <T> List<T> R(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** zip: pairs of the elements at the same index, as long as the shorter one. */
    public static <T, R> List<Pair<T, R>> b0(Iterable<? extends T> first, Iterable<? extends R> second) {
        return CollectionsKt.zip((Iterable<T>) first, (Iterable<R>) second);
    }

    /**
     * joinToString with the compiled default mask: bit 0 separator, 1 prefix, 2 postfix, 3 limit,
     * 4 truncated and 5 transform; a set bit takes the default.
     */
    public static String N(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    /** lastOrNull: the last element, or null when the list is empty. */
    public static <T> T P(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** dropLast: the list without its last n elements. */
    public static <T> List<T> I(List<? extends T> list, int n) {
        return CollectionsKt.dropLast(list, n);
    }

    /** toMutableList: a new mutable list with the same elements. */
    public static <T> List<T> Y(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
