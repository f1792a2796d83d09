/*
 * Opens a stored event and taps Edit. For a returning user the form comes prefilled, and Save
 * writes the new title, which is read back through the repository. For a signed-in user with no
 * edit rights, the menu item only shows a toast. Tear-down signs out after each test.
 */
package com.pellavan.android.events

import com.pellavan.android.tapMenu
import com.pellavan.android.type
import app.databinding.LoginFormBindingBase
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

/** An event's Edit opens the event form filled in; Save stores the change and goes back. */
@RunWith(RobolectricTestRunner::class)
class EditEventTest {
    @Before
    fun setUp() {
        resetSingletons()
        returningUser()
    }

    @After
    fun tearDown() = signOut()

    @Test
    fun saveStoresTheEditedEventAndGoesBack() {
        val event = event("Old Title", "Range")
        store(event)
        val activity = startApp()
        activity.openEvent("Old Title")
        assertEquals(R.id.event_fragment, activity.destination())

        activity.tapMenu(R.id.edit_menu_item)
        assertEquals(R.id.new_event_fragment, activity.destination())
        val form = activity.binding<LoginFormBindingBase>()
        assertEquals("Old Title", form.nameEditText.text.toString())
        form.nameEditText.type("New Title")
        activity.tapMenu(R.id.save_menu_item)
        idleUntil { activity.destination() == R.id.event_fragment }
        // Saving is asynchronous, so the stored event is polled until the title changes rather
        // than read once.
        idleUntil { stored(event.id)?.title == "New Title" }
    }

    @Test
    fun aSignedInUserWhoIsNotAnEditorIsRefused() {
        signIn()
        store(event("Their Event", "Range", creatorId = "someone-else"))
        val activity = startApp()
        activity.openEvent("Their Event")
        activity.tapMenu(R.id.edit_menu_item)
        // Still on the event screen, so no navigation happened.
        assertEquals(R.id.event_fragment, activity.destination())
        assertEquals("You don't have permission to edit this event.", ShadowToast.getTextOfLatestToast())
    }
}
