/*
 * Declares a single course summary section and, once when the class is initialised, fills a map
 * from ordinal to constant. An int can then be turned back into that constant, and any int with no
 * match gives null.
 */
package com.pellavan.android.ui.home.new_round.summary.course;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CourseSummarySection {
    COURSE;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Holds only 0 mapped to COURSE. A second constant added after COURSE would take key 1, and
     * existing key 0 would keep its meaning.
     */
    public static final Map<Integer, CourseSummarySection> byOrdinal;

    // Lookup table from ordinal to constant.
    static {
        CourseSummarySection[] sections = values();
        int capacity = MapsKt.mapCapacity(sections.length);
        // Capacity is never under 16, whatever MapsKt.mapCapacity returns.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, CourseSummarySection> map = new LinkedHashMap<>(initialCapacity);
        for (CourseSummarySection section : sections) {
            map.put(section.ordinal(), section);
        }
        byOrdinal = map;
    }

    CourseSummarySection() {}
}
