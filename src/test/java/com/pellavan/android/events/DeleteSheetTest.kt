/*
 * Opens an event's only sheet, deletes it through the confirming dialog, and checks that the sheet
 * row gets deletedAt set and that the event screen no longer lists Group 1.
 */
package com.pellavan.android.events

import com.pellavan.android.tapMenu
import android.content.DialogInterface
import com.pellavan.android.R
import com.pellavan.android.idleUntil
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A sheet's Delete asks first; confirming marks the sheet deleted and goes back to the event. */
@RunWith(RobolectricTestRunner::class)
class DeleteSheetTest {
    @Before
    fun setUp() {
        resetSingletons()
        returningUser()
    }

    @Test
    fun confirmingMarksTheSheetDeletedAndGoesBack() {
        val event = event("Club Shoot", "North Range", "Ann Able" to 23)
        store(event)
        val sheetId = event.sheets.single().id
        val activity = startApp()
        activity.openSheet(event)
        activity.tapMenu(R.id.delete_menu_item)
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        idleUntil { activity.destination() == R.id.event_fragment }
        assertNotNull(runAndIdle { dao.getSheetsByIds(setOf(sheetId)) }.single().deletedAt)
        // The sheet row stays in the database, so Group 1 disappearing shows that the event screen
        // skips sheets with deletedAt set.
        activity.rowsWhen { rows -> rows.none { "Group 1" in it } }
    }
}
