package com.pellavan.android.data.model.platform;

public final class PlatformKt {
    /**
     * Keep these equal to the raw values on the Platform constants, including case.
     */
    private static final String ANDROID_RAW_VALUE = "android";
    private static final String IOS_RAW_VALUE = "iOS";
}
