package com.pellavan.android.util

import android.content.SharedPreferences
import app.billing.PreferenceHelper
import java.util.Date

/** Premium while the saved user's premiumEndsAt is after now; no saved user or date is not premium. */
val SharedPreferences.isPremium: Boolean
    get() = PreferenceHelper.getUser(this)?.premiumEndsAt?.after(Date()) == true
