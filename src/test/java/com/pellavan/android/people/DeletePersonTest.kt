/*
 * Robolectric tests of deleting a person from their page, through the delete menu item and the
 * confirm dialog. A person the user created is soft deleted: the record stays in the database with
 * deletedAt set. A person created by someone else is not marked deleted; instead the signed-in
 * user's id is added to deleterIds, and the person leaves that user's list.
 */
package com.pellavan.android.people

import com.pellavan.android.tapMenu
import com.pellavan.android.R
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deleting a person from their page, once confirmed, marks them deleted and takes them off the list. */
@RunWith(RobolectricTestRunner::class)
class DeletePersonTest {
    @Before
    fun setUp() {
        resetSingletons()
        signOut()
        returningUser()
    }

    @Test
    fun confirmedDeleteSoftDeletesThePerson() {
        val jo = person("Jo", "Gone")
        storePeople(jo, person("Kay", "Stays"))
        val activity = startApp()
        // With two people listed by last name, position 0 is Jo Gone.
        activity.openPerson(count = 2, position = 0)

        activity.tapMenu(R.id.delete_menu_item)
        confirmDialog()

        waitFor { activity.destination() == R.id.people_fragment }
        activity.awaitRows(1)
        assertEquals(listOf(listOf("Kay Stays")), activity.rows())
        // Kept in the database, marked deleted.
        assertNotNull(storedPerson(jo.id)!!.deletedAt)
    }

    @Test
    fun deletingSomeoneElsesPersonOnlyHidesThemFromThisUser() {
        val uid = signIn()
        // creatorId differs from the signed-in uid, which sends the delete down the hiding path.
        val theirs = person("Ro", "Theirs").copy(creatorId = "someone-else")
        storePeople(theirs)
        val activity = startApp()
        activity.openPerson()

        activity.tapMenu(R.id.delete_menu_item)
        confirmDialog()

        waitFor { activity.destination() == R.id.people_fragment }
        // Zero rows: the hidden person has left this user's list though the record is still
        // stored.
        activity.awaitRows(0)
        val stored = storedPerson(theirs.id)!!
        assertNull(stored.deletedAt)
        assertEquals(listOf(uid), stored.deleterIds)
    }
}
