/*
 * Holds the six kinds of event list row and, once when the class is initialised, builds a map from
 * each constant's ordinal back to that constant. This lets an int, such as one saved earlier, be
 * turned back into a row kind.
 */
package com.pellavan.android.ui.home.event;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EventListRow {
    Header,
    TotalsHeader,
    TotalsRow,
    SheetHeader,
    SheetRow,
    FabSpacer;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Keys run from 0 (Header) to 5 (FabSpacer) in declaration order. Get with any other int
     * returns null. Reordering the constants changes which constant each key yields.
     */
    public static final Map<Integer, EventListRow> byOrdinal;

    // Lookup table from ordinal to constant.
    static {
        EventListRow[] rows = values();
        int capacity = MapsKt.mapCapacity(rows.length);
        // Never below 16, whatever MapsKt.mapCapacity returns.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, EventListRow> map = new LinkedHashMap<>(initialCapacity);
        for (EventListRow row : rows) {
            map.put(row.ordinal(), row);
        }
        byOrdinal = map;
    }

    EventListRow() {}
}
