/*
 * Lists the gauges the app supports, each tied to a fixed integer: 12, 16, 20, 28 and 410.
 * Companion.fromInt turns such an integer back into its constant, and description returns the
 * constant's label from string resources.
 */
package com.pellavan.android.data.model.gauge;

import android.content.Context;

import com.pellavan.android.R;

import kotlin.NoWhenBranchMatchedException;

public enum Gauge {
    TWELVE(12),
    SIXTEEN(16),
    TWENTY(20),
    TWENTY_EIGHT(28),
    FOUR_TEN(410);
    
    public static final Companion Companion = new Companion();
    /**
     * This is the integer that fromInt compares against, so every constant must keep a distinct
     * value.
     */
    private final int rawValue;

    private Gauge(int i) {
        this.rawValue = i;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Compares the argument with each constant's raw value in turn. For example, 410 gives
         * FOUR_TEN, while 21 matches none of them and gives null.
         */
        public final Gauge fromInt(int i) {
            if (i != Gauge.TWELVE.getRawValue()) {
                if (i != Gauge.SIXTEEN.getRawValue()) {
                    if (i != Gauge.TWENTY.getRawValue()) {
                        if (i != Gauge.TWENTY_EIGHT.getRawValue()) {
                            return i != Gauge.FOUR_TEN.getRawValue() ? null : Gauge.FOUR_TEN;
                        }
                        return Gauge.TWENTY_EIGHT;
                    }
                    return Gauge.TWENTY;
                }
                return Gauge.SIXTEEN;
            }
            return Gauge.TWELVE;
        }
    }

    /**
     * Picks the string resource for this constant and reads it through the given Context. The
     * default branch cannot be reached while the switch covers all five constants.
     */
    public final String description(Context context) {
        int resourceId;
        switch (this) {
            case TWELVE:
                resourceId = R.string.twelve_gauge;
                break;
            case SIXTEEN:
                resourceId = R.string.sixteen_gauge;
                break;
            case TWENTY:
                resourceId = R.string.twenty_gauge;
                break;
            case TWENTY_EIGHT:
                resourceId = R.string.twenty_eight_gauge;
                break;
            case FOUR_TEN:
                resourceId = R.string.four_ten;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String str = context.getString(resourceId);
        return str;
    }
}
