/*
 * Lists the three sections, PERSON, STATION and FOOTER, and once when the class is initialised
 * builds a map from each constant's ordinal back to that constant. An int can then be resolved to
 * its section.
 */
package com.pellavan.android.ui.home.round.sporting_clays;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SportingClaysSection {
    PERSON,
    STATION,
    FOOTER;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Keys 0 to 2 follow declaration order, so 1 yields STATION and 3 yields null. Reordering the
     * constants changes what an ordinal saved earlier resolves to.
     */
    public static final Map<Integer, SportingClaysSection> byOrdinal;

    // Lookup table from ordinal to constant.
    static {
        SportingClaysSection[] sections = values();
        int capacity = MapsKt.mapCapacity(sections.length);
        // Floors the map capacity at 16 regardless of MapsKt.mapCapacity.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, SportingClaysSection> map = new LinkedHashMap<>(initialCapacity);
        for (SportingClaysSection section : sections) {
            map.put(section.ordinal(), section);
        }
        byOrdinal = map;
    }

    SportingClaysSection(){}
}
