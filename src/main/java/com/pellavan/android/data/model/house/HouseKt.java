/*
 * Holds private constants equal to the two House raw values.
 */
package com.pellavan.android.data.model.house;

public final class HouseKt {
    private static final String HIGH_RAW_VALUE = "high";
    private static final String LOW_RAW_VALUE = "low";
}
