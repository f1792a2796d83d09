package com.pellavan.android.ui.home.round.sporting_clays;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SportingClaysRowType {
    HEADER,
    SINGLE,
    SINGLE_WITH_CURSOR,
    DOUBLE_FIRST,
    DOUBLE_FIRST_WITH_CURSOR,
    DOUBLE_SECOND,
    DOUBLE_SECOND_WITH_CURSOR;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Valid ordinals run 0 (HEADER) to 6 (DOUBLE_SECOND_WITH_CURSOR). Anything else, such as
         * 7, returns null.
         */
        public final SportingClaysRowType fromOrdinal(int ordinal) {
            return byOrdinal.get(ordinal);
        }
    }

    public static final Companion Companion = new Companion(null);

    // Static delegate for Kotlin callers, which cannot reach the Companion methods by the type name.
    public static SportingClaysRowType fromOrdinal(int ordinal) {
        return Companion.fromOrdinal(ordinal);
    }

    public static final Map<Integer, SportingClaysRowType> byOrdinal;

    // Lookup table from ordinal to constant.
    static {
        SportingClaysRowType[] types = values();
        int capacity = MapsKt.mapCapacity(types.length);
        // Capacity is never under 16, whatever MapsKt.mapCapacity returns.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, SportingClaysRowType> map = new LinkedHashMap<>(initialCapacity);
        for (SportingClaysRowType type : types) {
            map.put(type.ordinal(), type);
        }
        byOrdinal = map;
    }

    SportingClaysRowType() {}
}
