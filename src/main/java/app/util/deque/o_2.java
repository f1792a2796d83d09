package app.util.deque;

import java.util.List;

/**
 * The shared empty, read-only list under its short name.
 */
public final class o_2 {
    public static final List p = EmptyChoice.EMPTY;

    private o_2() {}
}
