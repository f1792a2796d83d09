/*
 * Opens the one sheet of a stored event, taps Edit to reach the sheet form, changes a field and
 * saves, then polls the stored sheet until the change lands. The form's dueInput holds the sheet
 * title, and tapping titleText opens the date picker. A new date has to reach not only the sheet
 * but also its round and that round's score.
 */
package com.pellavan.android.events

import com.pellavan.android.tapMenu
import com.pellavan.android.type
import com.pellavan.android.tap
import android.app.DatePickerDialog
import android.content.DialogInterface
import app.databinding.NoteEditBindingBase
import com.pellavan.android.R
import com.pellavan.android.idleUntil
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A sheet's Edit opens the sheet form; Save stores the change and goes back to the sheet. */
@RunWith(RobolectricTestRunner::class)
class EditSheetTest {
    @Before
    fun setUp() {
        resetSingletons()
        returningUser()
    }

    @Test
    fun saveStoresTheEditedSheetAndGoesBack() {
        // One shooter gives exactly one round with one score, so the single calls below hold.
        val event = event("Club Shoot", "North Range", "Ann Able" to 23)
        store(event)
        val activity = startApp()
        activity.openSheet(event)
        activity.tapMenu(R.id.edit_menu_item)
        assertEquals(R.id.new_sheet_fragment, activity.destination())

        val form = activity.binding<NoteEditBindingBase>()
        form.dueInput.type("Morning")
        activity.tapMenu(R.id.save_menu_item)
        idleUntil { activity.destination() == R.id.sheet_fragment }
        idleUntil { storedSheet(event).title == "Morning" }
    }

    @Test
    fun aNewDateMovesTheSheetsRoundsAndScoresToIt() {
        val event = event("Club Shoot", "North Range", "Ann Able" to 23)
        store(event)
        val activity = startApp()
        activity.openSheet(event)
        activity.tapMenu(R.id.edit_menu_item)
        activity.binding<NoteEditBindingBase>().titleText.tap()
        // Idling lets the picker dialog show before it is fetched as the latest dialog.
        idle()
        val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2024, Calendar.JANUARY, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        idle()
        activity.tapMenu(R.id.save_menu_item)
        idleUntil { activity.destination() == R.id.sheet_fragment }

        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The save runs off the main thread, so the sheet date is polled; once it has moved, the
        // round and the score are read once.
        idleUntil { day.format(storedSheet(event).date) == "2024-01-15" }
        val round = storedSheet(event).rounds.single()
        assertEquals("2024-01-15", day.format(round.date))
        assertEquals("2024-01-15", day.format(round.scores.single().date))
    }
}
