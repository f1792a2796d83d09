/*
 * Names the three pair types with the lowercase strings used to store and send them, and
 * fromString maps a string back by exact match, returning null for anything else.
 */
package com.pellavan.android.data.model.pair_type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PairType {
    TRUE("true"),
    REPORT("report"),
    FOLLOWING("following");

    public static final Companion Companion = new Companion(null);

    private final String rawValue;

    PairType(String str) {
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

        public final PairType fromString(String stringValue) {
            Intrinsics.checkNotNullParameter(stringValue, "stringValue");
            // The string's hashCode picks the one literal it could be, and equals then confirms
            // it, because other strings can share that hash; e.g. "Report" reaches a hash check
            // but fails there and returns null.
            int hashCode = stringValue.hashCode();
            if (hashCode == -934521548) {
                if (stringValue.equals("report")) {
                    return PairType.REPORT;
                }
                return null;
            }
            if (hashCode == 3569038) {
                if (stringValue.equals("true")) {
                    return PairType.TRUE;
                }
                return null;
            }
            if (hashCode != 765915793 || !stringValue.equals("following")) {
                return null;
            }
            return PairType.FOLLOWING;
        }
    }
}
