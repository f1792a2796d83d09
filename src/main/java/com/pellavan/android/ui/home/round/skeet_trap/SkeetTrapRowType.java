package com.pellavan.android.ui.home.round.skeet_trap;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SkeetTrapRowType {
    HEADER,
    SHOT,
    SHOT_WITH_CURSOR;

    public static final class Companion {
        /**
         * The marker argument is never read; the only caller passes null.
         */
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Returns null for any ordinal outside 0..2, for example 3 or -1. Callers must handle that
         * rather than expect an exception.
         */
        public final SkeetTrapRowType fromOrdinal(int ordinal) {
            return SkeetTrapRowType.byOrdinal.get(ordinal);
        }
    }

    public static final Companion Companion = new Companion(null);

    // Static delegate for Kotlin callers, which cannot reach the Companion methods by the type name.
    public static SkeetTrapRowType fromOrdinal(int ordinal) {
        return Companion.fromOrdinal(ordinal);
    }

    public static final Map<Integer, SkeetTrapRowType> byOrdinal;

    // Lookup table from ordinal to constant.
    static {
        SkeetTrapRowType[] types = values();
        int capacity = MapsKt.mapCapacity(types.length);
        // Capacity is never under 16, whatever MapsKt.mapCapacity returns.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, SkeetTrapRowType> map = new LinkedHashMap<>(initialCapacity);
        for (SkeetTrapRowType type : types) {
            map.put(type.ordinal(), type);
        }
        byOrdinal = map;
    }

    SkeetTrapRowType() {}
}
