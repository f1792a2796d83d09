/*
 * Six row kinds, from Header through NewRoundButton, with a map built once at class load that
 * turns an ordinal back into its constant, for example 3 into RoundHeader.
 */
package com.pellavan.android.ui.home.sheet;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SheetRowType {
    Header,
    TotalsHeader,
    TotalsRow,
    RoundHeader,
    RoundRow,
    NewRoundButton;

    public static final Map<Integer, SheetRowType> byOrdinal;
    public static final SheetRowTypeCompanion Companion;

    SheetRowType() {
    }

    static {
        SheetRowTypeCompanion sheetRowTypeCompanion = new SheetRowTypeCompanion(null);
        Companion = sheetRowTypeCompanion;
        SheetRowType[] values = values();
        int capacity = MapsKt.mapCapacity(values.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Each ordinal is boxed as an Integer key; since ordinals are unique, no entry overwrites
        // another and the map ends with six entries.
        for (SheetRowType sheetRowType : values) {
            linkedHashMap.put(Integer.valueOf(sheetRowType.ordinal()), sheetRowType);
        }
        byOrdinal = linkedHashMap;
    }

    public static final class SheetRowTypeCompanion {
        public SheetRowTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
