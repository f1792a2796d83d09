/*
 * Declares a single course edit section and, once when the class is initialised, fills a map from
 * ordinal to constant. An int can then be turned back into that constant, and unknown ints give
 * null.
 */
package com.pellavan.android.ui.home.new_round.summary.course.edit;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CourseEditSection {
    STATION;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Holds only 0 mapped to STATION. Any other key, such as -1 or 1, returns null from get, so
     * callers must handle a missing section.
     */
    public static final Map<Integer, CourseEditSection> byOrdinal;

    // Lookup table from ordinal to constant.
    static {
        CourseEditSection[] sections = values();
        int capacity = MapsKt.mapCapacity(sections.length);
        // Floors the map capacity at 16 regardless of MapsKt.mapCapacity.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, CourseEditSection> map = new LinkedHashMap<>(initialCapacity);
        for (CourseEditSection section : sections) {
            map.put(section.ordinal(), section);
        }
        byOrdinal = map;
    }

    CourseEditSection() {}
}
