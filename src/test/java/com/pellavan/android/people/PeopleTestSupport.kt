package com.pellavan.android.people

import com.pellavan.android.rowAt
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.PreferenceHelper
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.pellavan.android.MainActivity
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.event.EventRepository
import com.pellavan.android.data.model.gauge.Gauge
import com.pellavan.android.data.model.handicap_distance.HandicapDistance
import com.pellavan.android.data.model.person.Person
import com.pellavan.android.data.model.person.PersonRepository
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.sheet.Sheet
import com.pellavan.android.data.model.sheet.SheetRepository
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.data.model.user.User
import com.pellavan.android.idleUntil
import com.pellavan.android.runAndIdle
import com.pellavan.android.tap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.UUID

/* Shared set-up for the people and statistics tests: stored people and scores, and the taps. */

val app get() = RuntimeEnvironment.getApplication()
val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
val dao get() = AppDatabase.getInstance(app).dao()

/** A user past onboarding and the first-launch sample data, first launched at a version the limits apply to. */
fun returningUser() = prefs.edit(commit = true) {
    putBoolean("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP", false)
    putBoolean("com.pellavan.android.USER_NEEDS_ONBOARDING", false)
    putInt("com.pellavan.android.VERSION_AT_FIRST_LAUNCH", 178)
}

/** Test-only: a saved user whose premium runs for another day. */
fun makePremium() = PreferenceHelper.setUser(
    prefs,
    User("u-premium", null, null, null, null, Date(System.currentTimeMillis() + 86_400_000), null, null, null, null, null, null, null, null, null, null, null)
)

fun signIn(): String = runAndIdle {
    Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("people-${UUID.randomUUID()}@example.com", "secret1")).user!!.uid
}

fun signOut() = FirebaseAuth.getInstance().signOut()

fun person(first: String, last: String, email: String = "", phone: String = "") =
    Person(UUID.randomUUID(), "", "", null, null, emptyList(), emptyList(), email, first, false, last, "", "", phone, Date(), "", emptyList())

fun storePeople(vararg people: Person) = runAndIdle {
    val repository = PersonRepository(app, dao)
    people.forEach { repository.insertOrUpdate(it, null) }
}

fun storedPerson(id: UUID): Person? = runAndIdle { PersonRepository(app, dao).getById(id).firstOrNull() }

/** A score of [hits] out of 25 at American trap (or the given discipline), the first shots hit. */
fun score(
    person: Person, hits: Int, discipline: Discipline = Discipline.AMERICAN_TRAP, date: Date = Date(),
    gauge: Gauge = Gauge.TWELVE, distance: HandicapDistance = HandicapDistance.SIXTEEN_YARDS, gun: String = "", ammo: String = ""
): Score {
    val shots = Score.initialShots(discipline, Station.ONE, 0, null)
    shots.indices.forEach { shots[it] = shots[it].copy(result = if (it < hits) ShotResult.HIT else ShotResult.MISS) }
    return Score(
        ammo, date, discipline, null, emptyList(), Station.ONE, gauge, gun, distance, UUID.randomUUID(),
        person.id, person.ataId, person.cpsaId, person.email, person.isClubMember, person.fullName,
        person.nssaNscaId, person.phone, person.usactlId, shots, date
    )
}

/** Stores each score in a round of its own, all on one sheet of one event, as the app keeps them. */
fun storeRounds(vararg scores: Score, creatorId: String? = null) = storeRoundsOf(scores.map { listOf(it) }, creatorId)

/** Stores one round holding all these scores. */
fun storeRound(vararg scores: Score) = storeRoundsOf(listOf(scores.toList()), null)

private fun storeRoundsOf(rounds: List<List<Score>>, creatorId: String?) = runAndIdle {
    val now = Date()
    val eventId = UUID.randomUUID()
    val event = Event(eventId, null, now, null, emptyList(), emptyList(), "Range", "", emptyList(), Event.shortId(eventId), "Event", now, emptyList())
    EventRepository(app, dao).insertOrUpdate(event, null)
    val sheet = Sheet(UUID.randomUUID(), now, null, now, null, emptyList(), emptyList(), "", "", emptyList(), eventId, "", now, emptyList())
    rounds.forEach { scores ->
        val s = scores.first()
        sheet.addOrUpdate(Round(UUID.randomUUID(), null, null, s.date, creatorId, s.date, null, emptyList(), s.discipline, emptyList(), scores, sheet.id, eventId, now, emptyList()))
    }
    SheetRepository(app, dao).insertOrUpdate(sheet, eventId)
}

fun startApp(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    return activity
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun MainActivity.destination() = getNavController().currentDestination?.id

fun MainActivity.currentFragment(): Fragment {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment!!
}

fun MainActivity.openPeopleTab() {
    findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(R.id.people_fragment).tap()
}

/** Lets the screen lay out (the tests run on a tall screen, see robolectric.properties) so that lists bind their rows. */
fun MainActivity.layOut() = idle()

fun MainActivity.list(): RecyclerView = currentFragment().requireView().findViewById(R.id.recycler_view)

/** The texts each bound row of the current screen's list shows. */
fun MainActivity.rows(): List<List<String>> {
    layOut()
    val list = list()
    return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.rowAt(it)?.let(::texts) }
}

/** Waits for the current screen's list to hold [count] rows (the database answers off the main thread). */
fun MainActivity.awaitRows(count: Int) = waitFor { list().adapter?.itemCount == count }

fun MainActivity.tapRow(position: Int) {
    layOut()
    list().rowAt(position)!!.tap()
}

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun confirmDialog() {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
}

fun waitFor(condition: () -> Boolean) = idleUntil { condition() }

/** Opens the people tab and taps the person at [position] of [count] listed. */
fun MainActivity.openPerson(count: Int = 1, position: Int = 0) {
    openPeopleTab()
    awaitRows(count)
    tapRow(position)
    waitFor { destination() == R.id.person_fragment }
}
