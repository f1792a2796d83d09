/*
 * Robolectric tests of the statistics filter for one person, opened from the person page's filter
 * menu item. Setup turns on Robolectric's real spinner selection and makes the user premium;
 * tearDown clears that property again. Each test reads the first row of figures, picks a value on
 * the filter screen (a date range through the date picker, or a gun through the spinner's popup
 * list), taps Done and checks the figures again. The gun test also reopens the filter to check
 * that the chosen gun is still selected and still applied.
 */
package com.pellavan.android.people

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.pellavan.android.MainActivity
import com.pellavan.android.R
import com.pellavan.android.findAll
import com.pellavan.android.tap
import com.pellavan.android.tapMenu
import com.pellavan.android.windowRoots
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDatePickerDialog
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/** The filter screen narrows the statistics to the scores that match. */
@RunWith(RobolectricTestRunner::class)
class FilterStatsTest {
    @Before
    fun setUp() {
        // Spinners report a selection as Android does, once laid out, rather than at once on every
        // setSelection (which would feed the screen's selection observers back into themselves).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        resetSingletons()
        signOut()
        returningUser()
        // Runs in every test's setup, so the filter is always reached as a premium user.
        makePremium()
    }

    @After
    fun tearDown() {
        // Cleared after each test because a system property outlives the test and would change
        // spinner behaviour in later ones.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    @Test
    fun pickingADateRangeNarrowsTheFiguresToTheRoundsBetween() {
        val lee = person("Lee", "Dates")
        storePeople(lee)
        // Scores of 25, 20, 24 and 15 average 21.0, and the other figure checked, 84.0, is four
        // times that average.
        storeRounds(
            score(lee, 25, date = day(Calendar.MARCH, 15)), score(lee, 20, date = day(Calendar.APRIL, 10)),
            score(lee, 24, date = day(Calendar.APRIL, 20)), score(lee, 15, date = day(Calendar.MAY, 10))
        )
        val activity = startApp()
        activity.openPerson()
        activity.awaitRows(4)
        // The row is passed as the message so a failure shows what was read.
        assertTrue(activity.rows()[0].toString(), activity.rows()[0].containsAll(listOf("84.0", "21.0")))

        activity.tapMenu(R.id.filter_menu_item)
        waitFor { activity.destination() == R.id.filter_fragment }
        // April 1 to May 1 leaves out the March 15 and May 10 rounds.
        pickDate(activity, R.string.from_date, Calendar.APRIL, 1)
        pickDate(activity, R.string.to_date, Calendar.MAY, 1)
        activity.tapMenu(R.id.done_menu_item)

        waitFor { activity.destination() == R.id.person_fragment }
        activity.awaitRows(4)
        // The two April rounds, 20 and 24, average 22.0, and 88.0 is again four times the average.
        assertTrue(activity.rows()[0].toString(), activity.rows()[0].containsAll(listOf("88.0", "22.0")))
    }

    @Test
    fun aChosenGunStaysChosenWhenTheFilterOpensAgain() {
        val lee = person("Lee", "Guns")
        storePeople(lee)
        // Both guns together average 20.0 (80.0 when multiplied by four), while Beretta alone
        // leaves the single 25.
        storeRounds(score(lee, 25, gun = "Beretta"), score(lee, 15, gun = "Browning"))
        val activity = startApp()
        activity.openPerson()
        activity.awaitRows(4)
        assertTrue(activity.rows()[0].toString(), activity.rows()[0].containsAll(listOf("80.0", "20.0")))

        activity.tapMenu(R.id.filter_menu_item)
        waitFor { activity.destination() == R.id.filter_fragment }
        chooseGun(activity, "Beretta")
        activity.tapMenu(R.id.done_menu_item)
        waitFor { activity.destination() == R.id.person_fragment }
        activity.awaitRows(4)
        assertTrue(activity.rows()[0].toString(), activity.rows()[0].contains("25.0"))

        // Opened again, the screen still shows the gun, and Done keeps the figures to it.
        activity.tapMenu(R.id.filter_menu_item)
        waitFor { activity.destination() == R.id.filter_fragment }
        val guns = activity.findViewById<Spinner>(R.id.gun_spinner)
        // The spinner's items arrive after the screen opens, so the test waits for all three
        // before reading the selection.
        waitFor { guns.adapter.count == 3 }
        // One more idle lets the spinner report the restored selection, which with real selection
        // happens only after layout.
        idle()
        assertEquals("Beretta", guns.selectedItem)
        activity.tapMenu(R.id.done_menu_item)
        waitFor { activity.destination() == R.id.person_fragment }
        activity.awaitRows(4)
        assertTrue(activity.rows()[0].toString(), activity.rows()[0].contains("25.0"))
    }

    /** Taps the gun list and the row of [gun] in the list it opens. */
    private fun chooseGun(activity: MainActivity, gun: String) {
        val guns = activity.findViewById<Spinner>(R.id.gun_spinner)
        // Waits until the gun appears in the adapter, since the spinner is filled after the screen
        // opens.
        waitFor { (0 until guns.adapter.count).any { guns.adapter.getItem(it) == gun } }
        guns.tap()
        // The spinner's popup opens in its own window. Roots are searched newest first, and the
        // first shown ListView is taken as that popup.
        val list = windowRoots().reversed().flatMap { it.findAll(ListView::class.java) }.first { it.isShown }
        // Only the laid-out rows are searched. single fails if the gun is among none of them or
        // appears twice.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { (it as TextView).text == gun }
        val position = list.getPositionForView(row)
        // Sends the choice through the list's item-click path, so the spinner receives it as it
        // would from a touch.
        list.performItemClick(row, position, list.adapter.getItemId(position))
        idle()
    }

    private fun day(month: Int, day: Int): Date = GregorianCalendar(2024, month, day, 12, 0).time

    /** Taps the row labelled [label] and picks the day in the date picker it opens. */
    private fun pickDate(activity: MainActivity, label: Int, month: Int, day: Int) {
        // single fails if the label text is on no view or on more than one.
        val row = activity.currentFragment().requireView().findAll(TextView::class.java)
            .single { it.text.toString() == activity.getString(label) }
        row.tap()
        idle()
        // Robolectric keeps the most recently shown date picker, which is the one the row's tap
        // opened.
        val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        // updateDate sets the day without using the picker's controls, and the positive button
        // then hands that day to the dialog's listener.
        picker.updateDate(2024, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        idle()
        // The row shows the day picked.
        val shown = DateFormat.getDateInstance(DateFormat.LONG).format(day(month, day))
        // The day is looked for among the views under the label's parent, because the label and
        // its value are separate views there.
        assertTrue((row.parent as ViewGroup).findAll(TextView::class.java).any { it.text.toString() == shown })
    }
}
