/*
 * Declares one gun score type and, once when the class is initialised, fills a map from ordinal to
 * constant so an int can be turned back into that constant.
 */
package com.pellavan.android.ui.home.new_round.summary.score.gun;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum GunScoreType {
    GUN;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Holds only 0 mapped to GUN. Get with any other key returns null. Constants added later take
     * keys 1, 2 and so on in declaration order.
     */
    public static final Map<Integer, GunScoreType> byOrdinal;

    // Lookup table from ordinal to constant.
    static {
        GunScoreType[] types = values();
        int capacity = MapsKt.mapCapacity(types.length);
        // Floors the map capacity at 16 regardless of MapsKt.mapCapacity.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, GunScoreType> map = new LinkedHashMap<>(initialCapacity);
        for (GunScoreType type : types) {
            map.put(type.ordinal(), type);
        }
        byOrdinal = map;
    }

    GunScoreType() {
    }
}
