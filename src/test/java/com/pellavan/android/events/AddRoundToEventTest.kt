/*
 * Drives the floating button's "add to existing event" item on a started MainActivity and follows
 * where navigation goes: to the event chooser, then to the new-round people screen or to a toast
 * that refuses the pick. Each test resets singletons and marks the user as returning, so no
 * first-launch data joins the list. Tear-down signs out, so a user signed in by one test does not
 * carry into the next.
 */
package com.pellavan.android.events

import com.pellavan.android.tap
import app.databinding.RefreshableListBinding
import app.databinding.SheetListBindingBase
import com.pellavan.android.R
import com.pellavan.android.idleUntil
import com.pellavan.android.resetSingletons
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** "add to existing event" lists the events; picking one goes on to the new round's people. */
@RunWith(RobolectricTestRunner::class)
class AddRoundToEventTest {
    @Before
    fun setUp() {
        resetSingletons()
        returningUser()
    }

    @After
    fun tearDown() = signOut()

    @Test
    fun pickingAnEventOpensTheNewRoundPeopleScreen() {
        store(event("Club Shoot", "Range"))
        val activity = startApp()
        activity.tapFabItem(R.id.add_to_existing_event_menu_item)
        assertEquals(R.id.choose_event_fragment, activity.destination())
        // The list fills off the main thread, so this waits until a row shows the title.
        activity.rowsWhen { rows -> rows.any { "Club Shoot" in it } }
        activity.tapRowShowing("Club Shoot")
        idleUntil { activity.destination() == R.id.new_round_people_fragment }
    }

    @Test
    fun aSignedInUserWhoIsNotAnEditorIsRefused() {
        signIn()
        // With someone-else as creator and no editor ids, the signed-in user has no edit rights
        // over this event.
        store(event("Their Event", "Range", creatorId = "someone-else"))
        val activity = startApp()
        activity.tapFabItem(R.id.add_to_existing_event_menu_item)
        activity.rowsWhen { rows -> rows.any { "Their Event" in it } }
        activity.tapRowShowing("Their Event")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("You don't have permission to edit this event.", ShadowToast.getTextOfLatestToast())
        // The refusal leaves navigation on the chooser.
        assertEquals(R.id.choose_event_fragment, activity.destination())
    }

    @Test
    fun theEventAndSheetScreensNewRoundButtonsOpenTheNewRoundPeopleScreen() {
        // The sheet screen's button is enabled for a signed-in user.
        signIn()
        // Ann Able with 23 hits gives the event one sheet, shown as Group 1, which openSheet taps.
        val event = event("Club Shoot", "Range", "Ann Able" to 23)
        store(event)
        var activity = startApp()
        activity.openEvent("Club Shoot")
        activity.binding<RefreshableListBinding>().fab.tap()
        idleUntil { activity.destination() == R.id.new_round_people_fragment }

        // A fresh activity starts again from the events list, so the sheet path begins where the
        // event path did.
        activity = startApp()
        activity.openSheet(event)
        activity.binding<SheetListBindingBase>().fab.tap()
        idleUntil { activity.destination() == R.id.new_round_people_fragment }
    }
}
