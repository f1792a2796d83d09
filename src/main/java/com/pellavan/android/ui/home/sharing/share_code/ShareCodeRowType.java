/*
 * Lists five row kinds and, once at class load, indexes them by ordinal in a map, so 0 gives
 * EVENT_HEADER and 4 gives SECTION_FOOTER.
 */
package com.pellavan.android.ui.home.sharing.share_code;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ShareCodeRowType {
    EVENT_HEADER,
    SECTION_HEADER,
    CODE,
    ACTION,
    SECTION_FOOTER;

    /**
     * Lookups for ints outside 0 to 4 return null.
     */
    public static final Map<Integer, ShareCodeRowType> byOrdinal;
    public static final ShareCodeRowTypeCompanion Companion;

    ShareCodeRowType() {
    }

    static {
        // The enum constants are already built when this static block runs, so values() below
        // returns all five in declaration order.
        ShareCodeRowTypeCompanion shareCodeRowTypeCompanion = new ShareCodeRowTypeCompanion(null);
        Companion = shareCodeRowTypeCompanion;
        ShareCodeRowType[] values = values();
        int capacity = MapsKt.mapCapacity(values.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (ShareCodeRowType shareCodeRowType : values) {
            linkedHashMap.put(Integer.valueOf(shareCodeRowType.ordinal()), shareCodeRowType);
        }
        byOrdinal = linkedHashMap;
    }

    public static final class ShareCodeRowTypeCompanion {
        public ShareCodeRowTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
