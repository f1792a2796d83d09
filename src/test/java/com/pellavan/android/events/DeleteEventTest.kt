/*
 * Opens an event from the list, taps Delete, answers the confirmation dialog, then reads the event
 * row from the DAO to see how it was removed. A creator's delete sets deletedAt on the row and
 * drops the event from the list. An editor who is not the creator gets their uid added to
 * deleterIds while deletedAt stays null, and the event still leaves their list.
 */
package com.pellavan.android.events

import com.pellavan.android.tapMenu
import android.content.DialogInterface
import com.pellavan.android.R
import com.pellavan.android.idleUntil
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An event's Delete asks first; confirming marks it deleted and goes back, cancelling keeps it. */
@RunWith(RobolectricTestRunner::class)
class DeleteEventTest {
    @Before
    fun setUp() {
        resetSingletons()
        returningUser()
    }

    /**
     * Reads the row straight from the DAO, which still returns it after deletion, so null here
     * means not deleted and single fails only if the row is gone.
     */
    private fun deletedAt(id: java.util.UUID) = runAndIdle { dao.getEventsByIds(setOf(id)) }.single().deletedAt

    @Test
    fun confirmingMarksTheEventDeletedAndLeavesIt() {
        val event = event("Club Shoot", "Range")
        // A second event stays behind, so the list after the deletion can be checked to hold
        // exactly one row.
        store(event, event("Other Shoot", "Range"))
        val activity = startApp()
        activity.openEvent("Club Shoot")
        activity.tapMenu(R.id.delete_menu_item)
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        idleUntil { activity.destination() == R.id.events_fragment }
        assertNotNull(deletedAt(event.id))
        activity.rowsWhen { rows -> rows.size == 1 && "Other Shoot" in rows[0] }
    }

    @Test
    fun cancellingKeepsTheEvent() {
        val event = event("Club Shoot", "Range")
        store(event)
        val activity = startApp()
        activity.openEvent("Club Shoot")
        activity.tapMenu(R.id.delete_menu_item)
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(R.id.event_fragment, activity.destination())
        assertNull(deletedAt(event.id))
    }

    @Test
    fun anEditorWhoDidNotCreateTheEventOnlyHidesItFromThemselves() {
        val uid = signIn()
        try {
            val event = event("Shared Shoot", "Range", creatorId = "someone-else").copy(editorIds = listOf(uid))
            store(event)
            val activity = startApp()
            activity.openEvent("Shared Shoot")
            activity.tapMenu(R.id.delete_menu_item)
            tapDialogButton(DialogInterface.BUTTON_POSITIVE)
            idleUntil { activity.destination() == R.id.events_fragment }
            val row = runAndIdle { dao.getEventsByIds(setOf(event.id)) }.single()
            assertNull(row.deletedAt)
            // orEmpty covers a row whose deleterIds is null.
            assertTrue(uid in row.deleterIds.orEmpty())
            activity.rowsWhen { rows -> rows.isEmpty() }
        } finally {
            signOut()
        }
    }
}
