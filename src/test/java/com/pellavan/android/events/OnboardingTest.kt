/*
 * Robolectric tests that start the app with the first-launch preference set to false and check the
 * onboarding screen. While the onboarding preference is unset, onboarding is the start
 * destination. Each of the three onboarding buttons leads to its own screen (sign in, sign up or
 * the upgrade screen) and sets the onboarding preference to false.
 */
package com.pellavan.android.events

import com.pellavan.android.tap
import androidx.core.content.edit
import app.databinding.OnboardingBaseBinding
import com.pellavan.android.R
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fresh start shows the onboarding; each of its buttons ends it, leading on to sign in, sign up or the upgrade. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Before
    fun setUp() {
        resetSingletons()
        // Written with commit = true so the value is stored synchronously before startApp runs.
        // Only the first-launch flag is set, so the onboarding flag keeps its default.
        prefs.edit(commit = true) { putBoolean("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP", false) }
    }

    /**
     * Reads with a default of true, so a missing key counts as still needing onboarding. The
     * assertFalse checks therefore prove that the app wrote false, not only that the key is
     * absent.
     */
    private val needsOnboarding get() = prefs.getBoolean("com.pellavan.android.USER_NEEDS_ONBOARDING", true)

    @Test
    fun freshStartShowsOnboardingAndSignInEndsIt() {
        val activity = startApp()
        assertEquals(R.id.onboarding_fragment, activity.destination())
        activity.binding<OnboardingBaseBinding>().firstButton.tap()
        // Lets the work queued by the tap run before the destination is read.
        idle()
        assertEquals(R.id.sign_in_fragment, activity.destination())
        assertFalse(needsOnboarding)
    }

    @Test
    fun signUpAndSkipToTheUpgradeEndOnboardingToo() {
        var activity = startApp()
        activity.binding<OnboardingBaseBinding>().secondButton.tap()
        idle()
        assertEquals(R.id.sign_up_fragment, activity.destination())
        assertFalse(needsOnboarding)

        // Puts the flag back to true so the next launch shows onboarding again and the third
        // button can be checked in the same test.
        prefs.edit(commit = true) { putBoolean("com.pellavan.android.USER_NEEDS_ONBOARDING", true) }
        activity = startApp()
        assertEquals(R.id.onboarding_fragment, activity.destination())
        activity.binding<OnboardingBaseBinding>().thirdButton.tap()
        idle()
        assertEquals(R.id.upgrade_fragment, activity.destination())
        assertFalse(needsOnboarding)
    }
}
