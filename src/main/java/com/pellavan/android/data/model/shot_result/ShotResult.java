/*
 * Lists the possible outcomes of a shot; each raw value is its ordinal (MISS 0 to
 * HIT_ON_SECOND_ATTEMPT 3), so reordering constants changes what stored numbers decode to, and
 * fromInt returns null outside 0 to 3.
 */
package com.pellavan.android.data.model.shot_result;

import kotlin.collections.ArraysKt;

import javax.annotation.Nullable;

public enum ShotResult {
    MISS,
    HIT,
    NOT_ATTEMPTED,
    HIT_ON_SECOND_ATTEMPT;

    public int getRawValue() {
        return this.ordinal();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        @Nullable
        public ShotResult fromInt(int rawValue) {
            return ArraysKt.getOrNull(ShotResult.values(), rawValue);
        }


        private Companion() {
        }
    }
}
