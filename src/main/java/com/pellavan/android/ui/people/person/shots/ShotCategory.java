/*
 * Enum of five row categories, with a map from ordinal to constant built once at class load,
 * giving keys 0 (TRAP_STATIONS) through 4 (SHOT).
 */
package com.pellavan.android.ui.people.person.shots;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ShotCategory {
    TRAP_STATIONS,
    SKEET_STATIONS,
    STATION_HEADER,
    TARGET_DIRECTIONS,
    SHOT;

    public static final Companion Companion = new Companion(null);
    public static final Map<Integer, ShotCategory> byOrdinal;

    // Lookup of the constants by their ordinal.
    static {
        ShotCategory[] categories = values();
        int capacity = MapsKt.mapCapacity(categories.length);
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, ShotCategory> map = new LinkedHashMap<>(initialCapacity);
        // Keys are ordinals, so reordering or inserting constants changes which category a stored
        // or passed number resolves to.
        for (ShotCategory category : categories) {
            map.put(category.ordinal(), category);
        }
        byOrdinal = map;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
