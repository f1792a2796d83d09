/*
 * Declares one people type and, once when the class is initialised, fills a map from ordinal to
 * constant so an int can be turned back into that constant.
 */
package com.pellavan.android.ui.home.new_round.people;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum NewRoundPeopleType {
    PERSON;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Holds exactly one entry, 0 mapped to PERSON. Get with any other key, such as 1, returns
     * null. Adding a constant adds a key in declaration order.
     */
    public static final Map<Integer, NewRoundPeopleType> byOrdinal;

    // Lookup table from ordinal to constant.
    static {
        NewRoundPeopleType[] types = values();
        int capacity = MapsKt.mapCapacity(types.length);
        // Floors the map capacity at 16 regardless of MapsKt.mapCapacity.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, NewRoundPeopleType> map = new LinkedHashMap<>(initialCapacity);
        for (NewRoundPeopleType type : types) {
            map.put(type.ordinal(), type);
        }
        byOrdinal = map;
    }

    NewRoundPeopleType() {
    }
}
