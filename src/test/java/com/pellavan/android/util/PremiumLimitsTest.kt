/*
 * Robolectric tests that check BillingManager's feature gates and its person limit. Each test
 * writes the first-launch version into the default shared preferences with a synchronous commit
 * before it fetches the manager. Premium is granted by saving a User through PreferenceHelper.
 * Features are checked with canUseFeature. The person limit is checked by filling a
 * PersonRepository and then calling isCurrentUserEntitledToNewPerson.
 */
package com.pellavan.android.util

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.billing.PreferenceHelper
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.person.Person
import com.pellavan.android.data.model.person.PersonRepository
import com.pellavan.android.data.model.user.User
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import com.pellavan.android.util.BillingManager.BillingFeature
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.UUID

/** The premium gates: what an unpaid user may do, and what premium unlocks. */
@RunWith(RobolectricTestRunner::class)
class PremiumLimitsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Runs resetSingletons before every test, because BillingManager and AppDatabase are reached
     * through getInstance and each test sets up its own preferences and people.
     */
    @Before
    fun setUp() = resetSingletons()

    /**
     * Inserts count people with random ids, one after another, inside runAndIdle like every
     * repository call in these tests.
     */
    private fun addPeople(repository: PersonRepository, count: Int) = runAndIdle {
        repeat(count) { n ->
            repository.insertOrUpdate(
                Person(UUID.randomUUID(), "", "", null, null, emptyList(), emptyList(), "", "Person", false, "$n", "", "", "", Date(), "", emptyList()),
                null
            )
        }
    }

    @Test
    fun unpaidUserGetsPhotosButNotCsvOrStatistics() {
        prefs.edit(commit = true) { putInt(PreferenceKey.VERSION_AT_FIRST_LAUNCH.key, 178) }
        val billing = BillingManager.getInstance(app)
        assertTrue(billing.canUseFeature(BillingFeature.SHARE_PHOTO))
        assertFalse(billing.canUseFeature(BillingFeature.SHARE_PDF))
        assertFalse(billing.canUseFeature(BillingFeature.SHARE_CSV))
        assertFalse(billing.canUseFeature(BillingFeature.VIEW_STATISTICS))
    }

    @Test
    fun earlyUsersKeepPdfSharing() {
        // A lower first-launch version than the 178 the other tests use; with it SHARE_PDF is
        // allowed, while with 178 it is not.
        prefs.edit(commit = true) { putInt(PreferenceKey.VERSION_AT_FIRST_LAUNCH.key, 123) }
        assertTrue(BillingManager.getInstance(app).canUseFeature(BillingFeature.SHARE_PDF))
    }

    @Test
    fun unpaidUserMayKeepAtMostFifteenPeople() {
        prefs.edit(commit = true) { putInt(PreferenceKey.VERSION_AT_FIRST_LAUNCH.key, 178) }
        val billing = BillingManager.getInstance(app)
        val repository = PersonRepository(app, AppDatabase.getInstance(app).dao())
        addPeople(repository, 14)
        // Fourteen people still allow another one and the fifteenth turns the answer to false, so
        // fifteen is the most an unpaid user may keep.
        assertTrue(runAndIdle { billing.isCurrentUserEntitledToNewPerson(repository) })
        addPeople(repository, 1)
        assertFalse(runAndIdle { billing.isCurrentUserEntitledToNewPerson(repository) })
    }

    @Test
    fun premiumUnlocksEveryGate() {
        // Test-only: a saved user whose premium runs for another day.
        val user = User("u1", null, null, null, null, Date(System.currentTimeMillis() + 86_400_000), null, null, null, null, null, null, null, null, null, null, null)
        // The user is saved before the manager is fetched, and the version is the same 178 that
        // blocks CSV and statistics in the unpaid test, so any difference comes from the user.
        PreferenceHelper.setUser(prefs, user)
        prefs.edit(commit = true) { putInt(PreferenceKey.VERSION_AT_FIRST_LAUNCH.key, 178) }
        val billing = BillingManager.getInstance(app)
        assertTrue(billing.canUseFeature(BillingFeature.SHARE_CSV))
        assertTrue(billing.canUseFeature(BillingFeature.VIEW_STATISTICS))
        val repository = PersonRepository(app, AppDatabase.getInstance(app).dao())
        // Fifteen people, the count that blocks an unpaid user, still leave room for another.
        addPeople(repository, 15)
        assertTrue(runAndIdle { billing.isCurrentUserEntitledToNewPerson(repository) })
    }
}
