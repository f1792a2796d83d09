/*
 * Names two export row kinds, PERSON and SWITCH, and fills a map from ordinal to constant once
 * when the class loads, so 0 resolves to PERSON and 1 to SWITCH.
 */
package com.pellavan.android.ui.home.sharing.export;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ExportRowType {
    PERSON,
    SWITCH;

    public static final Map<Integer, ExportRowType> byOrdinal;
    public static final ExportRowTypeCompanion Companion;

    ExportRowType() {
    }

    static {
        ExportRowTypeCompanion exportRowTypeCompanion = new ExportRowTypeCompanion(null);
        Companion = exportRowTypeCompanion;
        ExportRowType[] values = values();
        int capacity = MapsKt.mapCapacity(values.length);
        // Kotlin's mapCapacity for two entries is far under 16, so the map here starts at 16
        // buckets.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (ExportRowType exportRowType : values) {
            linkedHashMap.put(Integer.valueOf(exportRowType.ordinal()), exportRowType);
        }
        byOrdinal = linkedHashMap;
    }

    public static final class ExportRowTypeCompanion {
        public ExportRowTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
