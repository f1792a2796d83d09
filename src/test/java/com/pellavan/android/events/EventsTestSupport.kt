package com.pellavan.android.events

import com.pellavan.android.rowAt
import com.pellavan.android.idleFrame
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeBindingBase
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.pellavan.android.MainActivity
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.event.EventRepository
import com.pellavan.android.data.model.gauge.Gauge
import com.pellavan.android.data.model.handicap_distance.HandicapDistance
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.sheet.Sheet
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.idleUntil
import com.pellavan.android.runAndIdle
import com.pellavan.android.tap
import com.pellavan.android.tapPopupItem
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.UUID

/* Shared set-up for the events and sheets tests: stored events, and the taps a user makes. */

val app get() = RuntimeEnvironment.getApplication()
val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
val dao get() = AppDatabase.getInstance(app).dao()

/** A user past onboarding and the first-launch sample data. */
fun returningUser() = prefs.edit(commit = true) {
    putBoolean("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP", false)
    putBoolean("com.pellavan.android.USER_NEEDS_ONBOARDING", false)
    putInt("com.pellavan.android.VERSION_AT_FIRST_LAUNCH", 178)
}

fun signIn(): String = runAndIdle {
    Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("events-${UUID.randomUUID()}@example.com", "secret1")).user!!.uid
}

fun signOut() = FirebaseAuth.getInstance().signOut()

/** An event with one sheet holding one American-trap round, a score of [hits] for each named shooter. */
fun event(title: String, location: String, vararg shooters: Pair<String, Int>, creatorId: String? = null): Event {
    val now = Date()
    val id = UUID.randomUUID()
    val event = Event(id, creatorId, now, null, emptyList(), emptyList(), location, "", emptyList(), Event.shortId(id), title, now, emptyList())
    return if (shooters.isEmpty()) event else event.withSheet(*shooters)
}

/** Adds a sheet like the one [event] makes, created a little after the event's other sheets. */
fun Event.withSheet(vararg shooters: Pair<String, Int>): Event {
    val now = Date(System.currentTimeMillis() + sheets.size * 1000L)
    val sheet = Sheet(UUID.randomUUID(), now, creatorId, now, null, emptyList(), emptyList(), "", "", emptyList(), id, "", now, emptyList())
    val scores = shooters.map { (name, hits) ->
        val shots = Score.initialShots(Discipline.AMERICAN_TRAP, Station.ONE, 0, null)
        shots.indices.forEach { shots[it] = shots[it].copy(result = if (it < hits) ShotResult.HIT else ShotResult.MISS) }
        Score("", now, Discipline.AMERICAN_TRAP, null, emptyList(), Station.ONE, Gauge.TWELVE, "", HandicapDistance.SIXTEEN_YARDS,
            UUID.randomUUID(), personIds.getOrPut(name) { UUID.randomUUID() }, "", "", "", false, name, "", "", "", shots, now)
    }
    sheet.addOrUpdate(Round(UUID.randomUUID(), null, null, now, creatorId, now, null, emptyList(), Discipline.AMERICAN_TRAP, emptyList(), scores, sheet.id, id, now, emptyList()))
    addOrUpdate(sheet)
    return this
}

/** The same shooter keeps one person id across sheets, as a stored person does. */
private val personIds = mutableMapOf<String, UUID>()

fun store(vararg events: Event) = runAndIdle { events.forEach { EventRepository(app, dao).insertOrUpdate(it, null) } }

fun stored(id: UUID): Event? = runAndIdle { EventRepository(app, dao).getEventWithSheetsById(id) }

fun storedSheet(event: Event): Sheet = stored(event.id)!!.sheets.single()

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

fun <T : ViewDataBinding> MainActivity.binding(): T = DataBindingUtil.getBinding(currentFragment().requireView())!!

/** Runs the next frame, which lays the screen out so that its lists bind their rows. */
fun MainActivity.layOut() = idleFrame()

fun MainActivity.list(): RecyclerView = currentFragment().requireView().findViewById<RecyclerView>(R.id.recycler_view)

/** The texts each row of the current screen's list shows. */
fun MainActivity.rows(): List<List<String>> {
    layOut()
    val list = list()
    return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.rowAt(it)?.let(::texts) }
}

/** The rows, once they satisfy [condition] (lists update off the main thread). */
fun MainActivity.rowsWhen(condition: (List<List<String>>) -> Boolean): List<List<String>> {
    var rows = rows()
    try {
        idleUntil(10_000) { rows = rows(); condition(rows) }
    } catch (e: AssertionError) {
        throw AssertionError("rows never matched: $rows")
    }
    return rows
}

fun MainActivity.tapRow(position: Int) {
    layOut()
    list().rowAt(position)!!.tap()
}

/** Taps the row that shows [text], once the list shows it. */
fun MainActivity.tapRowShowing(text: String) {
    tapRow(rowsWhen { rows -> rows.any { text in it } }.indexOfFirst { text in it })
}

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the events screen's floating button, then the given item of the menu it opens. */
fun MainActivity.tapFabItem(id: Int) {
    binding<HomeBindingBase>().fab.tap()
    check(tapPopupItem(id)) { "the floating button's menu holds no such item" }
}

fun tapDialogButton(which: Int) {
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.getButton(which).tap()
}

/** From the events list, opens the event titled [title], once its screen shows it. */
fun MainActivity.openEvent(title: String) {
    tapRowShowing(title)
    check(destination() == R.id.event_fragment)
    rowsWhen { rows -> rows.isNotEmpty() && title in rows[0] }
}

/** From the events list, opens [event] and then its only sheet, once its screen shows it. */
fun MainActivity.openSheet(event: Event) {
    openEvent(event.title)
    tapRowShowing("Group 1")
    idleUntil { destination() == R.id.sheet_fragment }
    rowsWhen { rows -> rows.any { "Round 1" in it } }
}
