/*
 * Enum with the single mode PERSON, plus a map from ordinal to constant that is built once when
 * the class loads; the companion object has no members.
 */
package com.pellavan.android.ui.people.person.merge;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PersonMergeMode {
    PERSON;

    public static final Companion Companion = new Companion(null);
    public static final Map<Integer, PersonMergeMode> byOrdinal;

    // Lookup of the constants by their ordinal.
    static {
        PersonMergeMode[] modes = values();
        int capacity = MapsKt.mapCapacity(modes.length);
        // The capacity is floored at 16, so this one-entry map gets 16; keys follow declaration
        // order, so PERSON is 0.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, PersonMergeMode> map = new LinkedHashMap<>(initialCapacity);
        for (PersonMergeMode mode : modes) {
            map.put(mode.ordinal(), mode);
        }
        byOrdinal = map;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
