/*
 * Wraps an analytics client and turns each app event into a named analytics event. The constructor
 * gets the client from a context, and logEvent then switches on the event's ordinal, so the enum's
 * order and the switch cases must stay in step. Upgrade events build their own item bundles and
 * ignore the caller's, while every other event forwards the caller's bundle, which may be null.
 */
package com.pellavan.android.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsTracker {
    /**
     * Shared client used by every call; it is set once in the constructor.
     */
    public final FirebaseAnalytics firebaseAnalytics;

    /**
     * Declaration order matters: logEvent matches on ordinal, so APP_OPEN must stay 0 and
     * FINISH_ONBOARDING 24, and inserting a constant shifts every later mapping.
     */
    public enum AnalyticsEvent {
        APP_OPEN,
        CANCEL_UPGRADE,
        FINISH_UPGRADE_ANNUAL,
        FINISH_UPGRADE_THREE_YEAR,
        START_UPGRADE,
        SIGN_UP,
        SIGN_IN,
        SIGN_OUT,
        NEW_EVENT,
        DELETE_EVENT,
        SHARE_EVENT,
        NEW_SHEET,
        DELETE_SHEET,
        SHARE_SHEET,
        NEW_ROUND,
        FINISH_ROUND,
        DELETE_ROUND,
        NEW_PERSON,
        DELETE_PERSON,
        NEW_COURSE,
        DELETE_COURSE,
        SHARE_APP,
        CANCEL_ONBOARDING,
        START_ONBOARDING,
        FINISH_ONBOARDING
    }

    public AnalyticsTracker(Context context) {
        // FirebaseAnalytics.getInstance returns the process-wide instance, so several trackers log
        // to the same client.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.firebaseAnalytics = firebaseAnalytics;
    }

    // Logs the event without parameters; the bundle and mask arguments are ignored.
    public static void logEventDefault(AnalyticsTracker analyticsTracker, AnalyticsEvent analyticsEvent, Bundle bundle, int i10) {
        analyticsTracker.logEvent(analyticsEvent, null);
    }

    // The bundle defaults to none (Kotlin callers write logEvent(event)).
    public final void logEvent(AnalyticsEvent event) {
        logEvent(event, null);
    }

    /**
     * Each case sends one event name and returns, using the analytics library's standard names
     * where they exist (login, select_item, tutorial_begin) and app-specific names otherwise.
     */
    public final void logEvent(AnalyticsEvent event, Bundle bundle) {
        switch (event.ordinal()) {
            // Cases 0 and 1 log with no parameters even when a bundle is passed.
            case 0:
                firebaseAnalytics.logEvent("app_open", null);
                return;
            case 1:
                firebaseAnalytics.logEvent("upgrade_cancel", null);
                return;
            // A completed annual upgrade is sent as select_item, whose "items" array holds one
            // bundle naming the yearly product; case 3 does the same for the three-year product.
            case 2:
                Bundle bundle3 = new Bundle();
                Bundle[] bundleArr = new Bundle[1];
                Bundle bundle4 = new Bundle();
                bundle4.putString("item_name", "com.pellavan.android.premium.yearly.1");
                bundleArr[0] = bundle4;
                bundle3.putParcelableArray("items", bundleArr);
                firebaseAnalytics.logEvent("select_item", bundle3);
                return;
            case 3:
                Bundle bundle5 = new Bundle();
                Bundle[] bundleArr2 = new Bundle[1];
                Bundle bundle6 = new Bundle();
                bundle6.putString("item_name", "com.pellavan.android.premium.3year");
                bundleArr2[0] = bundle6;
                bundle5.putParcelableArray("items", bundleArr2);
                firebaseAnalytics.logEvent("select_item", bundle5);
                return;
            // Starting an upgrade is sent as view_item listing both products, annual at index 0
            // and three-year at index 1.
            case 4:
                Bundle bundle7 = new Bundle();
                Bundle[] bundleArr3 = new Bundle[2];
                Bundle bundle8 = new Bundle();
                bundle8.putString("item_name", "com.pellavan.android.premium.yearly.1");
                bundleArr3[0] = bundle8;
                Bundle bundle9 = new Bundle();
                bundle9.putString("item_name", "com.pellavan.android.premium.3year");
                bundleArr3[1] = bundle9;
                bundle7.putParcelableArray("items", bundleArr3);
                firebaseAnalytics.logEvent("view_item", bundle7);
                return;
            // From here on the caller's bundle is forwarded unchanged; logEvent(event) and
            // logEventDefault pass null.
            case 5:
                firebaseAnalytics.logEvent("sign_up", bundle);
                return;
            case 6:
                firebaseAnalytics.logEvent("login", bundle);
                return;
            case 7:
                firebaseAnalytics.logEvent("logout", bundle);
                return;
            case 8:
                firebaseAnalytics.logEvent("event_new", bundle);
                return;
            case 9:
                firebaseAnalytics.logEvent("event_delete", bundle);
                return;
            case 10:
                firebaseAnalytics.logEvent("event_share", bundle);
                return;
            case 11:
                firebaseAnalytics.logEvent("sheet_new", bundle);
                return;
            case 12:
                firebaseAnalytics.logEvent("sheet_delete", bundle);
                return;
            case 13:
                firebaseAnalytics.logEvent("sheet_share", bundle);
                return;
            case 14:
                firebaseAnalytics.logEvent("round_new", bundle);
                return;
            case 15:
                firebaseAnalytics.logEvent("round_complete", bundle);
                return;
            case 16:
                firebaseAnalytics.logEvent("round_delete", bundle);
                return;
            case 17:
                firebaseAnalytics.logEvent("person_new", bundle);
                return;
            case 18:
                firebaseAnalytics.logEvent("person_delete", bundle);
                return;
            case 19:
                firebaseAnalytics.logEvent("course_new", bundle);
                return;
            case 20:
                firebaseAnalytics.logEvent("course_delete", bundle);
                return;
            case 21:
                firebaseAnalytics.logEvent("app_share", bundle);
                return;
            case 22:
                // The three onboarding events map to tutorial_cancel, tutorial_begin and
                // tutorial_complete.
                firebaseAnalytics.logEvent("tutorial_cancel", bundle);
                return;
            case 23:
                firebaseAnalytics.logEvent("tutorial_begin", bundle);
                return;
            case 24:
                firebaseAnalytics.logEvent("tutorial_complete", bundle);
                return;
            // Reached only if a constant is added beyond ordinal 24 without a matching case; such
            // events are dropped silently.
            default:
                return;
        }
    }
}
