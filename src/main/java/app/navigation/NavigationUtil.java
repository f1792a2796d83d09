package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Helpers that the app's screens share: navigation, the keyboard, and the Kotlin and Firebase
 * calls that the Java files reach through it.
 */
public final class NavigationUtil {
    private NavigationUtil() {}

    /** A read-only list of the given elements. */
    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
