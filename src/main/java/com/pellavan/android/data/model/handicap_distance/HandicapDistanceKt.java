/*
 * Holds the offset 16 used for raw values and 15, the smallest meter distance.
 */
package com.pellavan.android.data.model.handicap_distance;

public final class HandicapDistanceKt {
    private static final int BASE_RAW_VALUE = 16;
    private static final int LOWEST_NUMBER_OF_METERS = 15;
}
