/*
 * Covers the share-code screen reached from an event or one of its groups. A signed-in user's
 * event is synced before the code is shown, and the test confirms this by reading the event's
 * document in the "shoots" collection of Firestore. The code shown is the upper-cased shortId, and
 * the Copy and Share rows put that same string on the clipboard and into a plain-text share
 * intent. A signed-out user gets an auth dialog instead, and the cloud document is checked to be
 * absent.
 */
package com.pellavan.android.sharing

import com.pellavan.android.tapMenu
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.pellavan.android.R
import com.pellavan.android.runAndIdle
import com.pellavan.android.sharing.SharingScreens.at
import com.pellavan.android.sharing.SharingScreens.openEvent
import com.pellavan.android.sharing.SharingScreens.openGroup
import com.pellavan.android.sharing.SharingScreens.rows
import com.pellavan.android.sharing.SharingScreens.screen
import com.pellavan.android.sharing.SharingScreens.sharedIntent
import com.pellavan.android.sharing.SharingScreens.tapRow
import com.pellavan.android.sharing.SharingScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Sharing an event by its code, which others type in to open it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareCodeTest {
    /**
     * Reads the event's cloud document, blocking through Tasks.await inside runAndIdle.
     */
    private fun cloudEvent(id: String) =
        runAndIdle { Tasks.await(FirebaseFirestore.getInstance().collection("shoots").document(id).get()) }

    @Test
    fun codeIsShownAfterSyncAndCanBeCopiedAndShared() {
        SharingScreens.cleanStart()
        // Signing up first makes the sync possible. The returned uid is then expected among the
        // cloud document's viewers.
        val uid = SharingScreens.signUp()
        val event = SharingScreens.storeEvent()
        val activity = SharingScreens.start()
        activity.openEvent("Club Shoot")

        activity.tapMenu(R.id.code_menu_item)
        activity.waitFor(R.id.share_code_fragment)

        // The event was synced first, so others can find it by its code.
        assertTrue((cloudEvent(event.id.toString()).get("viewerIds") as List<*>).contains(uid))
        val code = event.shortId.uppercase()
        assertTrue(activity.rows().contains(listOf(code)))
        activity.tapRow("Copy")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the exact code on the clipboard and confirms with a toast.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
        activity.tapRow("Share")
        val shared = activity.sharedIntent()!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("text/plain", shared.type)
        assertEquals(code, shared.getStringExtra(Intent.EXTRA_TEXT))
        // Done returns to the event screen.
        activity.tapMenu(R.id.done_menu_item)
        activity.waitFor(R.id.event_fragment)
    }

    @Test
    fun signedOutUserIsAskedToSignInAndNothingIsShared() {
        SharingScreens.cleanStart()
        // The user is signed out before storing, so nothing could have been synced earlier.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        val event = SharingScreens.storeEvent()
        val activity = SharingScreens.start()
        activity.openEvent("Club Shoot")

        activity.tapMenu(R.id.code_menu_item)

        // The auth dialog opens over the event screen. The missing cloud document shows that no
        // sync happened.
        assertNotNull(activity.screen().childFragmentManager.findFragmentByTag("AuthDialogFragment"))
        assertEquals(R.id.event_fragment, activity.at())
        assertFalse(cloudEvent(event.id.toString()).exists())
    }

    @Test
    fun groupCodeItemShowsItsEventsCode() {
        SharingScreens.cleanStart()
        SharingScreens.signUp()
        val event = SharingScreens.storeEvent()
        val activity = SharingScreens.start()
        activity.openEvent("Club Shoot")
        activity.openGroup("Group 1")

        activity.tapMenu(R.id.code_menu_item)
        activity.waitFor(R.id.share_code_fragment)

        // From a group, the code is still the event's, and the first row shows the event title.
        assertTrue(activity.rows().contains(listOf(event.shortId.uppercase())))
        assertTrue(activity.rows().first().contains("Club Shoot"))
    }
}
