/*
 * Declares a one-entry enum and, when the class loads, fills entriesByOrdinal so that each entry's
 * ordinal maps to the entry, in declaration order. With REVIEW alone the map is {0 → REVIEW}, and
 * a lookup of any other integer returns null.
 */
package com.pellavan.android.ui.account.upgrade;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum UpgradeSection {
    REVIEW;

    public static final Companion Companion = new Companion(null);
    public static final Map<Integer, UpgradeSection> entriesByOrdinal;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        UpgradeSection[] values = values();
        // mapCapacity gives a capacity that holds values.length entries without rehashing at the
        // default load factor.
        int capacity = MapsKt.mapCapacity(values.length);
        // Lookup table from ordinal to entry, with a minimum initial capacity of 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (UpgradeSection upgradeSection : values) {
            linkedHashMap.put(Integer.valueOf(upgradeSection.ordinal()), upgradeSection);
        }
        entriesByOrdinal = linkedHashMap;
    }
}
