/*
 * Holds each direction's raw text as a private constant, using the same values as the raw strings
 * of the TargetDirection constants.
 */
package com.pellavan.android.data.model.target_direction;

public final class TargetDirectionKt {
    private static final String HARD_LEFT_RAW_VALUE = "hardLeft";
    private static final String SOFT_LEFT_RAW_VALUE = "softLeft";
    private static final String CENTER_RAW_VALUE = "center";
    private static final String SOFT_RIGHT_RAW_VALUE = "softRight";
    private static final String HARD_RIGHT_RAW_VALUE = "hardRight";
}
