/*
 * Lists the four summary sections and, once when the class is initialised, builds a map from each
 * constant's ordinal back to that constant. An int, such as a stored ordinal, can then be resolved
 * to its section.
 */
package com.pellavan.android.ui.home.new_round.summary;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SummarySection {
    DISCIPLINE_CATEGORY,
    DISCIPLINE_VARIANT,
    PERSON,
    COURSE;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Keys 0 to 3 follow declaration order, so 2 yields PERSON. Moving or inserting a constant
     * shifts the keys, and an ordinal saved earlier would then resolve to a different section.
     */
    public static final Map<Integer, SummarySection> byOrdinal;

    // Lookup table from ordinal to constant.
    static {
        SummarySection[] sections = values();
        int capacity = MapsKt.mapCapacity(sections.length);
        // Capacity is never under 16, whatever MapsKt.mapCapacity returns.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, SummarySection> map = new LinkedHashMap<>(initialCapacity);
        for (SummarySection section : sections) {
            map.put(section.ordinal(), section);
        }
        byOrdinal = map;
    }

    SummarySection() {}
}
