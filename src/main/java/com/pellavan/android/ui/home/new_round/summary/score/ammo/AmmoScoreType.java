/*
 * Declares one ammo score type and, once when the class is initialised, fills a map from ordinal
 * to constant so an int can be turned back into that constant.
 */
package com.pellavan.android.ui.home.new_round.summary.score.ammo;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AmmoScoreType {
    GUN;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Holds only 0 mapped to GUN. Get with any other key returns null. The constant's ordinal is
     * its position, so constants added later take keys 1, 2 and so on.
     */
    public static final Map<Integer, AmmoScoreType> byOrdinal;

    // Lookup table from ordinal to constant.
    static {
        AmmoScoreType[] types = values();
        int capacity = MapsKt.mapCapacity(types.length);
        // Capacity is never under 16, whatever MapsKt.mapCapacity returns.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, AmmoScoreType> map = new LinkedHashMap<>(initialCapacity);
        for (AmmoScoreType type : types) {
            map.put(type.ordinal(), type);
        }
        byOrdinal = map;
    }

    AmmoScoreType() {
    }
}
