package com.pellavan.android.scoring

import com.pellavan.android.rowAt
import com.pellavan.android.type
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.pellavan.android.MainActivity
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.course.Course
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.event.EventRepository
import com.pellavan.android.data.model.person.Person
import com.pellavan.android.data.model.person.PersonRepository
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.round.RoundRepository
import com.pellavan.android.data.model.sheet.Sheet
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.findAll
import com.pellavan.android.idleFrame
import com.pellavan.android.idleUntil
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import com.pellavan.android.tap
import com.pellavan.android.tapMenu
import com.pellavan.android.tapPopupItem
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.UUID

/** What the round tests share: a clean start, the screen on show, taps on menus, rows and buttons. */
object RoundScreens {
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    val dao get() = AppDatabase.getInstance(app).dao()

    /** A returning user with no sample data and the onboarding behind them. */
    fun cleanStart() {
        // Robolectric otherwise reports every spinner selection to its listener at once, even an
        // unchanged one, which a screen whose observer sets the spinner would echo for ever.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The database file outlives a test here: each test starts from an empty one.
        AppDatabase.instance?.close()
        resetSingletons()
        // The cloud stand-ins keep their state for the whole run: nobody is signed in to start.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        app.deleteDatabase("app_database")
        prefs.edit().putBoolean("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP", false)
            .putBoolean("com.pellavan.android.USER_NEEDS_ONBOARDING", false).commit()
    }

    /** Runs what the main thread has queued, including the next frame (bindings run on frames). */
    fun idle() = idleFrame()

    fun person(name: String): Person {
        val (first, last) = name.split(" ")
        return Person(UUID.randomUUID(), "", "", null, null, emptyList(), emptyList(), "", first, false, last, "", "", "", Date(), "", emptyList())
    }

    /** Stores people as the people tab would, before the app starts. */
    fun addPeople(vararg names: String): List<Person> = runAndIdle {
        val repository = PersonRepository(app, dao)
        names.map { name -> person(name).also { repository.insertOrUpdate(it, null) } }
    }

    /**
     * Stores an event with one sheet holding one round, as scoring would: each person hits the
     * first [hits] targets and misses the next [misses] (by default all the rest); [gun] is the gun
     * each used.
     */
    fun storeRound(title: String, discipline: Discipline, people: List<Person>, hits: Int, misses: Int = 1000, course: Course? = null, gun: String = ""): Event = runAndIdle {
        val now = Date()
        val event = Event(UUID.randomUUID(), null, now, null, emptyList(), emptyList(), "", "", emptyList(), "ABC123", title, now, emptyList())
        val sheet = Sheet(UUID.randomUUID(), now, null, now, null, emptyList(), emptyList(), "", "", emptyList(), event.id, "", now, emptyList())
        val round = sheet.nextRound(discipline)
        if (course != null) round.setCourse(course, 0)
        people.forEach { round.addScore(it, discipline, 0, course, prefs) }
        round.scores.forEach { score ->
            score.gun = gun
            score.shots.indices.take(hits + misses).forEach { i -> score.record(if (i < hits) ShotResult.HIT else ShotResult.MISS, null, i) }
        }
        sheet.addOrUpdate(round)
        event.addOrUpdate(sheet)
        EventRepository(app, dao).insertOrUpdate(event, null)
        event
    }

    /** The rounds stored in the database, with their scores. */
    fun storedRounds(): List<Round> = runAndIdle { RoundRepository(app, dao).getAll(Date(0)) }

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    @Suppress("UNCHECKED_CAST")
    fun <B> Fragment.binding(): B = requireView().getTag(R.id.dataBinding) as B

    fun MainActivity.at() = getNavController().currentDestination?.id

    /** Waits until the destination is current and its screen is the one shown. */
    fun MainActivity.waitFor(destination: Int) = idleUntil(10_000) {
        at() == destination && (getNavController().currentDestination as? androidx.navigation.fragment.FragmentNavigator.Destination)
            ?.className == runCatching { screen().javaClass.name }.getOrNull()
    }

    fun <T : View> View.find(type: Class<T>): List<T> = findAll(type)

    fun View.texts(): List<String> = find(TextView::class.java).map { it.text.toString() }.filter { it.isNotBlank() }

    fun MainActivity.texts(): List<String> = window.decorView.texts()

    /** The list on the current screen, laid out. */
    fun MainActivity.list(): RecyclerView {
        idleUntil(10_000) { screen().requireView().find(RecyclerView::class.java).isNotEmpty() }
        return screen().requireView().find(RecyclerView::class.java).first().also { it.layOut() }
    }

    /** The rows of the current screen's list once they pass the check (lists update off the main thread). */
    fun MainActivity.awaitRows(check: (List<List<String>>) -> Boolean): List<List<String>> {
        try {
            idleUntil(10_000) { check(list().rowTexts()) }
        } catch (e: AssertionError) {
            throw AssertionError("rows: " + list().rowTexts())
        }
        return list().rowTexts()
    }

    /** Runs the next frame, which lays the list out and binds its rows. */
    fun RecyclerView.layOut() = idle()

    /** The texts of each row, in order. */
    fun RecyclerView.rowTexts(): List<List<String>> {
        layOut()
        return (0 until (adapter?.itemCount ?: 0)).map { rowAt(it)?.texts() ?: emptyList() }
    }

    fun RecyclerView.tapRow(position: Int) {
        layOut()
        rowAt(position)!!.tap()
    }

    /** Taps the first row of the given kind (its view holder's class name). */
    fun RecyclerView.tapRowOfKind(kind: String) {
        fun kindAt(position: Int) = rowAt(position)?.let { getChildViewHolder(it).javaClass.simpleName }
        idleUntil(10_000) { (0 until (adapter?.itemCount ?: 0)).any { kindAt(it) == kind } }
        tapRow((0 until adapter!!.itemCount).first { kindAt(it) == kind })
    }

    /** Taps the first row that shows the text. */
    fun RecyclerView.tapRowWith(text: String) {
        try {
            idleUntil(10_000) { rowTexts().any { row -> row.any { it.contains(text) } } }
        } catch (e: AssertionError) {
            throw AssertionError("no row shows $text: ${rowTexts()}")
        }
        val position = rowTexts().indexOfFirst { row -> row.any { it.contains(text) } }
        check(position >= 0) { "no row shows $text: ${rowTexts()}" }
        tapRow(position)
    }

    /** Picks an entry of a spinner as a user does: the selection, then the spinner's listener. */
    fun Spinner.choose(position: Int) {
        setSelection(position)
        onItemSelectedListener?.onItemSelected(this as AdapterView<*>, selectedView, position, 0)
        idle()
    }

    fun Fragment.editTexts(): List<EditText> = requireView().find(EditText::class.java)

    /** Events FAB -> "create new event" -> a title -> next: the new round's people screen. */
    fun MainActivity.newEventAndRound(title: String) {
        screen().binding<app.databinding.HomeBindingBase>().fab.tap()
        check(tapPopupItem(R.id.create_new_event_menu_item))
        waitFor(R.id.new_event_fragment)
        screen().editTexts().first().type(title)
        idle()
        tapMenu(R.id.next_menu_item)
        waitFor(R.id.new_round_people_fragment)
    }

    /** On the people screen: the named people, then next: the round's summary. */
    fun MainActivity.pickPeople(vararg names: String) {
        names.forEach { list().tapRowWith(it) }
        tapMenu(R.id.next_menu_item)
        waitFor(R.id.new_round_summary_fragment)
    }

    /** Events list -> the event -> its first sheet. */
    fun MainActivity.openSheetOf(title: String) {
        idleUntil(10_000) { list().rowTexts().any { row -> row.any { it.contains(title) } } }
        list().tapRowWith(title)
        waitFor(R.id.event_fragment)
        list().tapRowOfKind("SheetRowViewHolder")
        waitFor(R.id.sheet_fragment)
    }
}
