/*
 * Defines two row kinds, HEADER and SHOTS, and builds once at class load a lookup map from each
 * constant's ordinal back to the constant, so the int 1 resolves to SHOTS.
 */
package com.pellavan.android.ui.home.round.sporting_clays.edit_station;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EditStationRowType {
    HEADER,
    SHOTS;

    /**
     * Keyed by ordinal in declaration order; get returns null for any int outside 0 to 1, and
     * reordering the constants changes which int names which row.
     */
    public static final Map<Integer, EditStationRowType> byOrdinal;
    public static final EditStationRowTypeCompanion Companion;

    EditStationRowType() {
    }

    static {
        EditStationRowTypeCompanion editStationRowTypeCompanion = new EditStationRowTypeCompanion(null);
        Companion = editStationRowTypeCompanion;
        EditStationRowType[] values = values();
        int capacity = MapsKt.mapCapacity(values.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (EditStationRowType editStationRowType : values) {
            linkedHashMap.put(Integer.valueOf(editStationRowType.ordinal()), editStationRowType);
        }
        byOrdinal = linkedHashMap;
    }

    public static final class EditStationRowTypeCompanion {
        public EditStationRowTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
