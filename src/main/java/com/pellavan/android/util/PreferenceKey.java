/*
 * Enum naming each stored preference, with each constant carrying the string key it is stored
 * under. Callers read the key field; the companion object has no members.
 */
package com.pellavan.android.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PreferenceKey {
    CURRENT_USER("com.pellavan.android.CURRENT_USER"),
    /**
     * The constant name and its string differ here; the string is what identifies the stored
     * value, so changing it would leave values written under the old string out of reach of
     * lookups.
     */
    IS_TRAP_STATION_TOTALS_ENABLED("com.pellavan.android.STATION_SUMMARIES"),
    IS_SPORTING_STATION_TOTALS_ENABLED("com.pellavan.android.IS_SPORTING_STATION_TOTALS_ENABLED"),
    IS_FIRST_TIME_LAUNCHING_APP("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP"),
    /**
     * This one is also named differently from its string, so keep the string as it is when
     * renaming the constant.
     */
    IS_ADVANCED_SHARING_ENABLED("com.pellavan.android.IS_SHARING_SUBSET_OF_SCORES_ENABLED"),
    USER_NEEDS_ONBOARDING("com.pellavan.android.USER_NEEDS_ONBOARDING"),
    NUMBER_OF_FREE_ROUNDS_LAST_RESET_AT("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_LAST_RESET_AT"),
    NUMBER_OF_FREE_ROUNDS_REMAINING("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_REMAINING"),
    NUMBER_OF_ROUNDS_SCORED("com.pellavan.android.NUMBER_OF_ROUNDS_SCORED"),
    NUMBER_OF_TIMES_APP_LAUNCHED("com.pellavan.android.NUMBER_OF_TIMES_APP_LAUNCHED"),
    LAST_VERSION_PROMPTED_FOR_REVIEW("com.pellavan.android.LAST_VERSION_PROMPTED_FOR_REVIEW"),
    LAST_SCORED_ROUND_AT("com.pellavan.android.LAST_SCORED_ROUND_AT"),
    DEFAULT_TRAP_VARIANT("com.pellavan.android.DEFAULT_TRAP_VARIANT"),
    DEFAULT_SKEET_VARIANT("com.pellavan.android.DEFAULT_SKEET_VARIANT"),
    DEFAULT_SPORTING_CLAYS_VARIANT("com.pellavan.android.DEFAULT_SPORTING_CLAYS_VARIANT"),
    /**
     * Client and server sync times come in matching pairs for courses, people, events, sheets and
     * rounds.
     */
    COURSES_CLIENT_TIME_AT_LAST_SYNC("com.pellavan.android.COURSES_CLIENT_TIME_AT_LAST_SYNC"),
    PEOPLE_CLIENT_TIME_AT_LAST_SYNC("com.pellavan.android.PEOPLE_CLIENT_TIME_AT_LAST_SYNC"),
    /**
     * EVENTS_* constants use SHOOTS in their strings, both here and in
     * EVENTS_SERVER_TIME_AT_LAST_SYNC.
     */
    EVENTS_CLIENT_TIME_AT_LAST_SYNC("com.pellavan.android.SHOOTS_CLIENT_TIME_AT_LAST_SYNC"),
    SHEETS_CLIENT_TIME_AT_LAST_SYNC("com.pellavan.android.SHEETS_CLIENT_TIME_AT_LAST_SYNC"),
    ROUNDS_CLIENT_TIME_AT_LAST_SYNC("com.pellavan.android.ROUNDS_CLIENT_TIME_AT_LAST_SYNC"),
    COURSES_SERVER_TIME_AT_LAST_SYNC("com.pellavan.android.COURSES_SERVER_TIME_AT_LAST_SYNC"),
    PEOPLE_SERVER_TIME_AT_LAST_SYNC("com.pellavan.android.PEOPLE_SERVER_TIME_AT_LAST_SYNC"),
    EVENTS_SERVER_TIME_AT_LAST_SYNC("com.pellavan.android.SHOOTS_SERVER_TIME_AT_LAST_SYNC"),
    SHEETS_SERVER_TIME_AT_LAST_SYNC("com.pellavan.android.SHEETS_SERVER_TIME_AT_LAST_SYNC"),
    ROUNDS_SERVER_TIME_AT_LAST_SYNC("com.pellavan.android.ROUNDS_SERVER_TIME_AT_LAST_SYNC"),
    IS_SORT_BY_FIRST_THEN_LAST_ENABLED("com.pellavan.android.IS_SORT_BY_FIRST_THEN_LAST_ENABLED"),
    IS_METRIC_HANDICAP_DISTANCE_ENABLED("com.pellavan.android.IS_METRIC_HANDICAP_DISTANCE_ENABLED"),
    VERSION_AT_FIRST_LAUNCH("com.pellavan.android.VERSION_AT_FIRST_LAUNCH"),
    IS_SYNCED_SINCE_LAUNCH("com.pellavan.android.IS_SYNCED_SINCE_LAUNCH"),
    IS_AUTO_LOCK_DISABLED("com.pellavan.android.IS_AUTO_LOCK_DISABLED");

    public static final Companion Companion = new Companion(null);
    /**
     * The full string key, with every entry sharing the same package-style prefix; if two
     * constants had the same string, the two settings would share one stored value.
     */
    public final String key;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    PreferenceKey(String str) {
        this.key = str;
    }
}
