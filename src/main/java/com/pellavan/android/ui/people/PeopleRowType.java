/*
 * Holds a single row kind, PERSON, and a map built at class load from its ordinal to it, so 0 is
 * the only key.
 */
package com.pellavan.android.ui.people;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PeopleRowType {
    PERSON;

    public static final Map<Integer, PeopleRowType> byOrdinal;
    public static final PeopleRowTypeCompanion Companion;

    PeopleRowType() {
    }

    static {
        PeopleRowTypeCompanion peopleRowTypeCompanion = new PeopleRowTypeCompanion(null);
        Companion = peopleRowTypeCompanion;
        PeopleRowType[] values = values();
        int capacity = MapsKt.mapCapacity(values.length);
        // With one constant the computed capacity is below 16, so the map is created with 16
        // buckets.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (PeopleRowType peopleRowType : values) {
            linkedHashMap.put(Integer.valueOf(peopleRowType.ordinal()), peopleRowType);
        }
        byOrdinal = linkedHashMap;
    }

    /**
     * Empty holder created first in the static block; it carries no members.
     */
    public static final class PeopleRowTypeCompanion {
        public PeopleRowTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
