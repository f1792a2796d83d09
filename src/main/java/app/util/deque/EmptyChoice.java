package app.util.deque;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The shared empty, read-only list, under the names the app's Java files use.
 */
public final class EmptyChoice {
    public static final List EMPTY = CollectionsKt.emptyList();
    public static final List INSTANCE = EMPTY;

    private EmptyChoice() {}
}
