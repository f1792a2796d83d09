/*
 * Names the two house values with their lowercase raw strings, and fromString maps a string back
 * to its value.
 */
package com.pellavan.android.data.model.house;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum House {
    HIGH("high"),
    LOW("low");

    public static final Companion Companion = new Companion(null);

    private final String rawValue;

    House(String str) {
        this.rawValue = str;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final House fromString(String stringValue) {
            Intrinsics.checkNotNullParameter(stringValue, "stringValue");
            // Only an exact, case-sensitive "high" or "low" matches; any other string, such as
            // "HIGH", gives null, while a null argument throws before any comparison.
            return Intrinsics.areEqual(stringValue, "high") ? House.HIGH : Intrinsics.areEqual(stringValue, "low") ? House.LOW : null;
        }
    }
}
