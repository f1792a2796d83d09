package com.pellavan.android.data.model.platform;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Platform {
    ANDROID("android"),
    /**
     * The mixed case in "iOS" matters, because fromString compares exactly and "ios" or "IOS"
     * returns null.
     */
    IOS("iOS");

    public static final Companion Companion = new Companion(null);

    private final String rawValue;

    Platform(String str) {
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

        /**
         * Returns null for unknown strings. A null argument throws.
         */
        public final Platform fromString(String stringValue) {
            Intrinsics.checkNotNullParameter(stringValue, "stringValue");
            return Intrinsics.areEqual(stringValue, "android") ? Platform.ANDROID : Intrinsics.areEqual(stringValue, "iOS") ? Platform.IOS : null;
        }
    }
}
