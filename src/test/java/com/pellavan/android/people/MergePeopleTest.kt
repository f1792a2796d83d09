package com.pellavan.android.people

import com.pellavan.android.shownMenu
import com.pellavan.android.tapMenu
import com.pellavan.android.R
import com.pellavan.android.data.model.score.ScoreRepository
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Merging duplicates into a person moves their scores to that person and deletes the duplicates. */
@RunWith(RobolectricTestRunner::class)
class MergePeopleTest {
    @Before
    fun setUp() {
        resetSingletons()
        signOut()
        returningUser()
    }

    @Test
    fun confirmedMergeMovesScoresAndDeletesTheDuplicate() {
        // Listed by last name, then first: "Other One", "I. Twin", "Ivy Twin".
        val ivy = person("Ivy", "Twin", email = "ivy@example.com")
        val duplicate = person("I.", "Twin", phone = "555-0100")
        storePeople(ivy, duplicate, person("Other", "One"))
        storeRounds(score(ivy, 20), score(duplicate, 15))
        val activity = startApp()
        activity.openPerson(count = 3, position = 2)

        activity.tapMenu(R.id.merge_menu_item)
        waitFor { activity.destination() == R.id.merge_people_fragment }
        activity.awaitRows(3)
        // Only the person itself is chosen so far: nothing to merge.
        assertFalse(activity.shownMenu().findItem(R.id.done_menu_item).isEnabled)
        // The person itself cannot be taken out of the merge.
        activity.tapRow(2)
        assertFalse(activity.shownMenu().findItem(R.id.done_menu_item).isEnabled)
        activity.tapRow(1)
        activity.tapMenu(R.id.done_menu_item)
        confirmDialog()

        waitFor { activity.destination() == R.id.person_fragment }
        assertNotNull(storedPerson(duplicate.id)!!.deletedAt)
        val merged = storedPerson(ivy.id)!!
        assertEquals(listOf("ivy@example.com", "555-0100"), listOf(merged.email, merged.phone))
        val scores = runAndIdle { ScoreRepository(dao).getByPersonId(ivy.id) }
        assertEquals(listOf(15, 20), scores.map { it.total }.sorted())
        assertEquals(setOf("Ivy Twin"), scores.map { it.personName }.toSet())
    }
}
