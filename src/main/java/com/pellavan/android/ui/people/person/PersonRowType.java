/*
 * Five row kinds, TOTALS through SPACER, plus a map filled once at class load from each ordinal to
 * its constant; 2, for example, yields TRAP_STATIONS.
 */
package com.pellavan.android.ui.people.person;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PersonRowType {
    TOTALS,
    GRAPH,
    TRAP_STATIONS,
    SKEET_STATIONS,
    SPACER;

    /**
     * Ordinal keys follow declaration order, so inserting a constant before SPACER moves SPACER's
     * key from 4 to 5.
     */
    public static final Map<Integer, PersonRowType> byOrdinal;
    public static final PersonRowTypeCompanion Companion;

    PersonRowType() {
    }

    static {
        PersonRowTypeCompanion personRowTypeCompanion = new PersonRowTypeCompanion(null);
        Companion = personRowTypeCompanion;
        PersonRowType[] values = values();
        int capacity = MapsKt.mapCapacity(values.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (PersonRowType personRowType : values) {
            linkedHashMap.put(Integer.valueOf(personRowType.ordinal()), personRowType);
        }
        byOrdinal = linkedHashMap;
    }

    public static final class PersonRowTypeCompanion {
        public PersonRowTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
