package com.pellavan.android.events

import android.os.Looper
import androidx.core.content.edit
import com.pellavan.android.MainActivity
import com.pellavan.android.idleUntil
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Back on the events list right after a round, the app asks for a Play review once per version. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {
    @Before
    fun setUp() {
        resetSingletons()
        returningUser()
    }

    private val lastPrompted get() = prefs.getString("com.pellavan.android.LAST_VERSION_PROMPTED_FOR_REVIEW", null)

    /** The Play review library logs each review-flow request it is given. */
    private val reviewRequested get() = ShadowLog.getLogs().any { "requestInAppReview" in it.msg }

    private fun resumeAfterScoring(roundsScored: Int, secondsAgo: Int) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // A round was scored elsewhere in the app; the events list then comes back.
        prefs.edit(commit = true) {
            putLong("com.pellavan.android.LAST_SCORED_ROUND_AT", System.currentTimeMillis() - secondsAgo * 1000L)
            putInt("com.pellavan.android.NUMBER_OF_ROUNDS_SCORED", roundsScored)
        }
        controller.pause().resume()
        // The prompt follows two seconds after the list resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun aSecondRoundJustScoredRequestsTheReviewAndRecordsTheVersion() {
        resumeAfterScoring(roundsScored = 2, secondsAgo = 0)
        assertEquals("1.0", lastPrompted)
        // The library hands the request to a thread of its own.
        idleUntil { reviewRequested }
    }

    @Test
    fun noPromptForTheFirstRoundAnOldRoundOrAVersionAlreadyPrompted() {
        resumeAfterScoring(roundsScored = 1, secondsAgo = 0)
        resumeAfterScoring(roundsScored = 2, secondsAgo = 11)
        assertEquals(null, lastPrompted)
        prefs.edit(commit = true) { putString("com.pellavan.android.LAST_VERSION_PROMPTED_FOR_REVIEW", "1.0") }
        resumeAfterScoring(roundsScored = 2, secondsAgo = 0)
        Thread.sleep(500)
        assertFalse(reviewRequested)
    }
}
