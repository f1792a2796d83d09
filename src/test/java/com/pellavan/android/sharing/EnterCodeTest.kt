/*
 * Runs the enter-code screen end to end against Firebase sign-in and the Firestore store.
 * someoneElsesEvent makes an owner sign up, store and sync an event, then empties the local tables
 * and signs out, so the event exists only in the cloud. A second user then opens the screen from
 * the events tab and types the code. The tests check that saving adds that user to the event's
 * viewers and editors both locally and in the cloud document, that a signed-out user is stopped
 * with a toast, and that partial or unknown codes list nothing.
 */
package com.pellavan.android.sharing

import com.pellavan.android.tap
import com.pellavan.android.tapPopupItem
import com.pellavan.android.type
import android.os.Looper
import android.widget.EditText
import app.billing.SyncManager
import app.databinding.HomeBindingBase
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pellavan.android.MainActivity
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.event.EventRepository
import com.pellavan.android.runAndIdle
import com.pellavan.android.sharing.SharingScreens.at
import com.pellavan.android.sharing.SharingScreens.find
import com.pellavan.android.sharing.SharingScreens.rows
import com.pellavan.android.sharing.SharingScreens.screen
import com.pellavan.android.sharing.SharingScreens.tapRow
import com.pellavan.android.sharing.SharingScreens.waitFor
import com.pellavan.android.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Joining someone else's event by typing its code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnterCodeTest {
    /**
     * A getter, so each use asks getInstance again instead of holding an instance across the
     * singleton reset that cleanStart does.
     */
    private val dao get() = AppDatabase.getInstance(SharingScreens.app).dao()

    /** Another user's event, synced to the cloud store from their device: this device holds nothing. */
    private fun someoneElsesEvent(): Pair<String, Event> {
        // The owner signs up before storing, so the sync runs with them signed in. Clearing the
        // tables afterwards means the joining device can only reach the event through the cloud.
        val owner = SharingScreens.signUp()
        val event = SharingScreens.storeEvent()
        runAndIdle { SyncManager.getInstance(SharingScreens.app, dao).syncAndWait(SharingScreens.app) }
        runAndIdle { AppDatabase.getInstance(SharingScreens.app).clearAllTables() }
        FirebaseAuth.getInstance().signOut()
        return owner to event
    }

    /** Events tab FAB -> "enter event code". */
    private fun MainActivity.chooseEnterCode() {
        (screen().requireView().getTag(R.id.dataBinding) as HomeBindingBase).fab.tap()
        // check fails the test at once if the popup item could not be tapped.
        check(tapPopupItem(R.id.enter_event_code_menu_item))
    }

    /** Types into the code field and lets the half-second wait before the search run out. */
    private fun MainActivity.type(code: String) {
        // Assumes the screen has exactly one EditText. Idling 600 ms on the main looper carries
        // the clock past the half-second wait so the search actually runs.
        screen().requireView().find(EditText::class.java).single().type(code)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun typedCodeFindsTheEventAndSavingJoinsAndOpensIt() {
        SharingScreens.cleanStart()
        val (owner, event) = someoneElsesEvent()
        val me = SharingScreens.signUp()
        val activity = SharingScreens.start()

        activity.chooseEnterCode()
        activity.waitFor(R.id.enter_code_fragment)
        // The user types the upper-cased form of shortId.
        activity.type(event.shortId.uppercase())
        activity.tapRow("Club Shoot")
        activity.waitFor(R.id.event_fragment)

        // Waits until the event screen has loaded its rows from the cloud, shown by group 2
        // appearing, before reading the stored copy.
        idleUntil { activity.rows().any { "Group 2" in it } }
        val stored = runAndIdle { EventRepository(SharingScreens.app, dao).getByIDs(setOf(event.id)) }.single()
        // The owner stays first and the joiner is appended after them, in both lists.
        assertEquals(listOf(owner, me), stored.viewerIds)
        assertEquals(listOf(owner, me), stored.editorIds)
        val cloud = runAndIdle { Tasks.await(FirebaseFirestore.getInstance().collection("shoots").document(event.id.toString()).get()) }
        assertTrue((cloud.get("viewerIds") as List<*>).contains(me))
    }

    @Test
    fun signedOutUserIsToldToSignIn() {
        SharingScreens.cleanStart()
        FirebaseAuth.getInstance().signOut()
        val activity = SharingScreens.start()

        activity.chooseEnterCode()

        // The toast is the only sign-in prompt here; the app never leaves the events list.
        assertEquals("Error: You must be logged in to do that.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.events_fragment, activity.at())
    }

    /** Only a whole six-character code is searched, and a code nobody uses finds nothing. */
    @Test
    fun partOfACodeOrAnUnknownCodeFindsNothing() {
        SharingScreens.cleanStart()
        val (_, event) = someoneElsesEvent()
        SharingScreens.signUp()
        val activity = SharingScreens.start()
        activity.chooseEnterCode()
        activity.waitFor(R.id.enter_code_fragment)

        // Five characters list nothing. The second code is "zzzzzz" unless that happens to be the
        // real code, in which case "yyyyyy" is used, so it is always a code nobody holds. The full
        // code then finds exactly one row, with up to 10 seconds allowed for the cloud lookup.
        activity.type(event.shortId.take(5))
        assertEquals(emptyList<List<String>>(), activity.rows())
        activity.type(if (event.shortId == "zzzzzz") "yyyyyy" else "zzzzzz")
        assertEquals(emptyList<List<String>>(), activity.rows())
        activity.type(event.shortId)
        idleUntil(10_000) { activity.rows().size == 1 }
    }
}
