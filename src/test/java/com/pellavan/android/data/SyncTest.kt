/*
 * Checks one sync round trip against Firebase Auth and Firestore under Robolectric. The setup is a
 * signed-in user, one event stored only in the local database, and one event written straight to
 * the "shoots" collection with that user as a viewer. After SyncManager's syncAndWait, the local
 * event must be in the collection with the user's uid among its viewers, and the remote one must
 * be readable through the repository. Singletons are reset before each test, so the database and
 * sync manager start empty.
 */
package com.pellavan.android.data

import app.billing.SyncManager
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.event.EventMapper
import com.pellavan.android.data.model.event.EventRepository
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.UUID

/** Sync of events between the local database and the cloud store, as pull to refresh runs it. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetSingletons()

    /**
     * Builds an event with no creator, a fresh random id and a short id taken from that id, so
     * each call gives a distinct event.
     */
    private fun event(title: String) = UUID.randomUUID().let { id ->
        Event(id, null, Date(), null, emptyList(), emptyList(), "Range", "", emptyList(), Event.shortId(id), title, Date(), emptyList())
    }

    @Test
    fun syncPushesLocalEventsAndPullsSharedOnes() {
        val uid = runAndIdle {
            Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("sync-${UUID.randomUUID()}@example.com", "secret1")).user!!.uid
        }
        val dao = AppDatabase.getInstance(context).dao()
        val repository = EventRepository(context, dao)
        val local = event("Local event")
        runAndIdle { repository.insertOrUpdate(local, null) }
        // Listing the uid in viewerIds is what makes this cloud-only event one the signed-in user
        // is expected to receive.
        val remote = event("Shared event").copy(viewerIds = listOf(uid))
        FirebaseFirestore.getInstance().collection("shoots").document(remote.id.toString())
            .set(EventMapper.Companion.netEncode(remote, "someone-else"))

        runAndIdle { SyncManager.getInstance(context, dao).syncAndWait(context) }

        val pushed = runAndIdle { Tasks.await(FirebaseFirestore.getInstance().collection("shoots").document(local.id.toString()).get()) }
        assertEquals("Local event", pushed.get("title"))
        assertTrue((pushed.get("viewerIds") as List<*>).contains(uid))
        val pulled = runAndIdle { repository.getByIDs(setOf(remote.id)) }
        assertEquals(listOf("Shared event"), pulled.map { it.title })
    }
}
