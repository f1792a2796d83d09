package com.pellavan.android.data.model.course;

import java.util.List;

public final class HashCombiner {
    /**
     * Example: list hash 5, seed 2, count 3 gives (5 + 2) * 3 = 21. Overflow wraps.
     */
    public static int combineHash(List value, int seed, int count) {
        return (value.hashCode() + seed) * count;
    }

    /**
     * The same step for a string: (string hash + seed) * count.
     */
    public static int combine(String value, int seed, int count) {
        return (value.hashCode() + seed) * count;
    }
}
