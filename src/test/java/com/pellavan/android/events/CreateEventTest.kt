/*
 * Walks the create-event form from start to end. The form's name and email fields take the title
 * and the place, and its login button opens a date picker. Next both stores the event and
 * navigates. The stored row is then read back from the DAO to check the title, the location and
 * the picked day.
 */
package com.pellavan.android.events

import com.pellavan.android.tapMenu
import com.pellavan.android.type
import com.pellavan.android.tap
import android.app.DatePickerDialog
import android.content.DialogInterface
import app.databinding.LoginFormBindingBase
import com.pellavan.android.R
import com.pellavan.android.idleUntil
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The floating button's "create new event", a title, place and date, then Next stores the event and goes on to the new round. */
@RunWith(RobolectricTestRunner::class)
class CreateEventTest {
    @Before
    fun setUp() {
        resetSingletons()
        returningUser()
    }

    @Test
    fun nextStoresTheEventAndOpensTheNewRoundPeopleScreen() {
        val activity = startApp()
        activity.tapFabItem(R.id.create_new_event_menu_item)
        assertEquals(R.id.new_event_fragment, activity.destination())

        val form = activity.binding<LoginFormBindingBase>()
        form.nameEditText.type("Club Shoot")
        form.emailEditText.type("Home Range")
        // This button opens a DatePickerDialog; picking March 9, 2024 and confirming writes the
        // formatted date back onto the button's text.
        form.loginButton.tap()
        val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2024, Calendar.MARCH, 9)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        idle()
        assertEquals("March 9, 2024", form.loginButton.text.toString())
        activity.tapMenu(R.id.next_menu_item)
        idleUntil { activity.destination() == R.id.new_round_people_fragment }

        val events = runAndIdle { dao.getEventsSince(Date(0)) }
        assertEquals(listOf("Club Shoot" to "Home Range"), events.map { it.title to it.location })
        // Formatting as yyyy-MM-dd compares only the day, so the time part of the stored Date does
        // not matter.
        assertEquals("2024-03-09", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(events.single().date))
    }
}
