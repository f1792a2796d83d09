/*
 * Lists the handicap distances in one enum: twelve yard distances from 16 to 27 and then eleven
 * meter distances from 15 to 25. Each raw value is the ordinal plus 16, and Companion.fromInt
 * reverses that by subtracting 16. The Companion also returns the list for one unit and a default
 * chosen by the unit preference, and the static methods forward to it. description turns a
 * constant into a pluralized label that shows its number in its own unit.
 */
package com.pellavan.android.data.model.handicap_distance;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.PreferenceHelper;

import kotlin.collections.ArraysKt;

import com.pellavan.android.R;

import app.navigation.NavigationUtil;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public enum HandicapDistance {
    SIXTEEN_YARDS,
    SEVENTEEN_YARDS,
    EIGHTEEN_YARDS,
    NINETEEN_YARDS,
    TWENTY_YARDS,
    TWENTY_ONE_YARDS,
    TWENTY_TWO_YARDS,
    TWENTY_THREE_YARDS,
    TWENTY_FOUR_YARDS,
    TWENTY_FIVE_YARDS,
    TWENTY_SIX_YARDS,
    TWENTY_SEVEN_YARDS,
    FIFTEEN_METERS,
    SIXTEEN_METERS,
    SEVENTEEN_METERS,
    EIGHTEEN_METERS,
    NINETEEN_METERS,
    TWENTY_METERS,
    TWENTY_ONE_METERS,
    TWENTY_TWO_METERS,
    TWENTY_THREE_METERS,
    TWENTY_FOUR_METERS,
    TWENTY_FIVE_METERS;
    
    public static final Companion Companion = new Companion();

    // Raw values run on from 16 in declaration order, across yards and meters alike.
    public final int getRawValue() {
        return ordinal() + 16;
    }

    /**
     * Forwards to the Companion so that callers can use it as a plain static method.
     */
    public static HandicapDistance defaultValue(SharedPreferences sharedPreferences) {
        return Companion.defaultValue(sharedPreferences);
    }

    public static List<HandicapDistance> allDistances(boolean usesMetric) {
        return Companion.allDistances(usesMetric);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The meter list holds 11 constants and the yard list 12, each in ascending distance and
         * never mixing units.
         */
        public final List<HandicapDistance> allDistances(boolean usesMetric) {
            return usesMetric ? NavigationUtil.asList(new HandicapDistance[]{HandicapDistance.FIFTEEN_METERS, HandicapDistance.SIXTEEN_METERS, HandicapDistance.SEVENTEEN_METERS, HandicapDistance.EIGHTEEN_METERS, HandicapDistance.NINETEEN_METERS, HandicapDistance.TWENTY_METERS, HandicapDistance.TWENTY_ONE_METERS, HandicapDistance.TWENTY_TWO_METERS, HandicapDistance.TWENTY_THREE_METERS, HandicapDistance.TWENTY_FOUR_METERS, HandicapDistance.TWENTY_FIVE_METERS}) : NavigationUtil.asList(new HandicapDistance[]{HandicapDistance.SIXTEEN_YARDS, HandicapDistance.SEVENTEEN_YARDS, HandicapDistance.EIGHTEEN_YARDS, HandicapDistance.NINETEEN_YARDS, HandicapDistance.TWENTY_YARDS, HandicapDistance.TWENTY_ONE_YARDS, HandicapDistance.TWENTY_TWO_YARDS, HandicapDistance.TWENTY_THREE_YARDS, HandicapDistance.TWENTY_FOUR_YARDS, HandicapDistance.TWENTY_FIVE_YARDS, HandicapDistance.TWENTY_SIX_YARDS, HandicapDistance.TWENTY_SEVEN_YARDS});
        }

        /**
         * Returns the shortest distance in whichever unit PreferenceHelper.usesMeters reports for
         * these preferences.
         */
        public final HandicapDistance defaultValue(SharedPreferences sharedPreferences) {
            if (PreferenceHelper.usesMeters(sharedPreferences)) {
                return HandicapDistance.FIFTEEN_METERS;
            }
            return HandicapDistance.SIXTEEN_YARDS;
        }

        /**
         * Uses the raw value minus 16 as an index into values(). For example, 16 gives
         * SIXTEEN_YARDS at index 0 and 28 gives FIFTEEN_METERS at index 12. Values below 16 or
         * above 38 fall outside the array and give null.
         */
        public final HandicapDistance fromInt(int i) {
            return ArraysKt.getOrNull(HandicapDistance.values(), i - 16);
        }
    }

    public final String description(Context context) {
        String str;
        switch (this) {
            case TWENTY_FIVE_METERS:
            case TWENTY_FOUR_METERS:
            case TWENTY_THREE_METERS:
            case TWENTY_TWO_METERS:
            case TWENTY_ONE_METERS:
            case TWENTY_METERS:
            case NINETEEN_METERS:
            case EIGHTEEN_METERS:
            case SEVENTEEN_METERS:
            case SIXTEEN_METERS:
            case FIFTEEN_METERS:
                // Meter distances start at 15 meters.
                int rawValue = (getRawValue() - FIFTEEN_METERS.getRawValue()) + 15;
                // For example, TWENTY_METERS has ordinal 17 and raw value 33, so 33 − 28 + 15 =
                // 20. That count picks the plural form and also fills the format argument.
                str = context.getResources().getQuantityString(R.plurals.number_of_meters_format, rawValue, new Object[]{Integer.valueOf(rawValue)});
                return str;
            case TWENTY_SEVEN_YARDS:
            case TWENTY_SIX_YARDS:
            case TWENTY_FIVE_YARDS:
            case TWENTY_FOUR_YARDS:
            case TWENTY_THREE_YARDS:
            case TWENTY_TWO_YARDS:
            case TWENTY_ONE_YARDS:
            case TWENTY_YARDS:
            case NINETEEN_YARDS:
            case EIGHTEEN_YARDS:
            case SEVENTEEN_YARDS:
            case SIXTEEN_YARDS:
                // For yards the raw value is already the distance, from SIXTEEN_YARDS at ordinal
                // 0, which gives 16, to TWENTY_SEVEN_YARDS at ordinal 11, which gives 27.
                str = context.getResources().getQuantityString(R.plurals.number_of_yards_format, getRawValue(), Integer.valueOf(getRawValue()));
                return str;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
