/*
 * Checks two rules of the people screens under Robolectric: how PeopleViewModel matches a search
 * query against a person's names, and when and how TallaNixViewModel merges the chosen people into
 * the person it was built for. Each test starts with cleared singletons, no signed-in user and the
 * flags of a returning user. The merge tests store their people first, because the merge reads
 * them from the database and writes back to it. The view models are driven directly, not through
 * the screens.
 */
package com.pellavan.android.people

import app.tallanix.TallaNixViewModel
import com.pellavan.android.R
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import people.PeopleViewModel

/** The rules of the people screens: search matching and merging. */
@RunWith(RobolectricTestRunner::class)
class PeopleRulesTest {
    @Before
    fun setUp() {
        // Each test gets cleared singletons, no Firebase user, and preferences that skip
        // onboarding and the first-launch sample data, so nothing from an earlier test reaches it.
        resetSingletons()
        signOut()
        returningUser()
    }

    @Test
    fun everySearchWordMustMatchAFirstOrLastNameIgnoringCase() {
        val model = PeopleViewModel(dao, app)
        val ann = person("Ann", "Lee")
        // splitQuery breaks the query into words, and matchesQuery needs every word to match Ann's
        // first or last name, ignoring case.
        fun matches(query: String) = model.matchesQuery(ann, PeopleViewModel.splitQuery(query))
        // "LEE" matches Lee and "an" matches Ann; in "ann zed" no name matches "zed"; a blank
        // query gives no words, so it matches anyone.
        assertTrue(matches("LEE an"))
        assertFalse(matches("ann zed"))
        assertTrue(matches("   "))
    }

    @Test
    fun mergingNeedsAnotherPersonAndNoMergeUnderWay() {
        val main = person("Sam", "Main")
        val model = TallaNixViewModel(app, dao, main)
        // The empty observer keeps canMerge active, so each value read below follows the changes
        // made to selectedPeople and isMerging.
        model.canMerge.observeForever { }
        assertFalse(model.canMerge.value!!)
        model.selectedPeople.value = listOf(main, person("Sam", "Dup"))
        assertTrue(model.canMerge.value!!)
        model.isMerging.value = true
        assertFalse(model.canMerge.value!!)
        // Without the person itself among the chosen there is nothing to merge into.
        model.isMerging.value = false
        model.selectedPeople.value = listOf(person("A", "B"), person("C", "D"))
        assertFalse(model.canMerge.value!!)
    }

    @Test
    fun thePersonsOwnDetailsWinAndGapsFillInChoiceOrder() {
        val main = person("Tia", "Main", email = "tia@example.com")
        val first = person("Tia", "One", email = "one@example.com", phone = "111")
        val second = person("Tia", "Two", phone = "222")
        storePeople(main, first, second)
        val model = TallaNixViewModel(app, dao, main)
        model.selectedPeople.value = listOf(main, first, second)
        // runAndIdle carries the merge through to its end before the stored person is read back.
        runAndIdle { model.applyPersonUpdates() }
        val merged = storedPerson(main.id)!!
        // Main keeps its own email; main has no phone, so the first chosen person's 111 fills that
        // gap ahead of the second's 222.
        assertEquals(listOf("tia@example.com", "111"), listOf(merged.email, merged.phone))
    }

    @Test
    fun aMergeStopsBeforeDeletingWhenARoundMayNotBeEdited() {
        signIn()
        val main = person("Uma", "Main")
        val dup = person("Uma", "Dup")
        storePeople(main, dup)
        // The duplicate's round names another creator, so the signed-in user may not edit it.
        storeRounds(score(dup, 12), creatorId = "someone-else")
        val model = TallaNixViewModel(app, dao, main)
        model.selectedPeople.value = listOf(main, dup)

        // The exception is caught and returned, so that its message can be compared with the
        // permission text.
        val error = runAndIdle { runCatching { model.applyPersonUpdates() }.exceptionOrNull() }
        assertEquals(app.getString(R.string.no_permission_format, app.getString(R.string.round_lower)), error?.message)
        // The duplicate is still stored and has no deletion date, because the merge stopped before
        // deleting it.
        assertNull(storedPerson(dup.id)!!.deletedAt)
    }
}
