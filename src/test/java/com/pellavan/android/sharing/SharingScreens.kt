package com.pellavan.android.sharing

import com.pellavan.android.rowAt
import com.pellavan.android.idleFrame
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.PreferenceHelper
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
import com.pellavan.android.data.model.sheet.SheetRepository
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.data.model.user.User
import com.pellavan.android.findAll
import com.pellavan.android.idleUntil
import com.pellavan.android.shownMenu
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import com.pellavan.android.tap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.UUID

/** What the sharing tests share: a stored event, the screen on show, taps on menus and rows. */
object SharingScreens {
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /** A returning user with no sample data, the onboarding behind them, first launched at [version]. */
    fun cleanStart(version: Int = 178) {
        resetSingletons()
        // The file provider keeps each authority's roots for the whole JVM, with an earlier test's
        // cache folder in them.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        prefs.edit().putBoolean("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP", false)
            .putBoolean("com.pellavan.android.USER_NEEDS_ONBOARDING", false)
            .putInt("com.pellavan.android.VERSION_AT_FIRST_LAUNCH", version).commit()
    }

    /** Test-only: a saved user whose premium runs for another day. */
    fun makePremium() = PreferenceHelper.setUser(prefs, User("premium-${UUID.randomUUID()}", null, null, null, null,
        Date(System.currentTimeMillis() + 86_400_000), null, null, null, null, null, null, null, null, null, null, null))

    fun signUp(): String = runAndIdle {
        Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("share-${UUID.randomUUID()}@example.com", "secret1")).user!!.uid
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun score(name: String, station: Station, misses: Int) = Score(
        "", Date(), Discipline.AMERICAN_TRAP, null, emptyList(), station, Gauge.TWELVE, "", HandicapDistance.defaultValue(prefs),
        UUID.randomUUID(), UUID.nameUUIDFromBytes(name.toByteArray()), "", "", "", false, name, "", "", "",
        Score.initialShots(Discipline.AMERICAN_TRAP, station, 0, null).mapIndexed { i, shot ->
            shot.copy(result = if (i < misses) ShotResult.MISS else ShotResult.HIT)
        }.toMutableList(), Date()
    )

    /**
     * Stores "Club Shoot" at "North Range" with two groups, each one American-trap round: group 1 shot
     * by Ann Lee (24) and Bob Ray (20), group 2 by Ann Lee (23).
     */
    fun storeEvent(): Event = runAndIdle {
        val dao = AppDatabase.getInstance(app).dao()
        val id = UUID.randomUUID()
        var event = Event(id, null, Date(), null, emptyList(), emptyList(), "North Range", "", emptyList(), Event.shortId(id), "Club Shoot", Date(), emptyList())
        EventRepository(app, dao).insertOrUpdate(event, null)
        val groups = listOf(listOf(score("Ann Lee", Station.ONE, 1), score("Bob Ray", Station.TWO, 5)), listOf(score("Ann Lee", Station.ONE, 2)))
        val sheets = groups.mapIndexed { n, scores ->
            val sheetId = UUID.randomUUID()
            val created = Date(System.currentTimeMillis() + n * 1000)
            val round = Round(UUID.randomUUID(), null, null, created, null, created, null, emptyList(), Discipline.AMERICAN_TRAP, emptyList(), scores, sheetId, id, created, emptyList())
            Sheet(sheetId, created, null, created, null, emptyList(), emptyList(), "", "", listOf(round), id, "", created, emptyList())
        }
        event = event.copy(sheets = sheets)
        EventRepository(app, dao).insertOrUpdate(event, null)
        sheets.forEach { SheetRepository(app, dao).insertOrUpdate(it, id) }
        event
    }

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun MainActivity.at() = getNavController().currentDestination?.id

    fun MainActivity.waitFor(destination: Int) = idleUntil(10_000) { at() == destination }

    fun <T : View> View.find(type: Class<T>): List<T> = findAll(type)

    fun View.texts(): List<String> = find(TextView::class.java).map { it.text.toString() }.filter { it.isNotBlank() }

    /** An item of the screen's options menu as it is shown now. */
    fun MainActivity.menuItem(id: Int): android.view.MenuItem {
        invalidateOptionsMenu(); idle()
        return shownMenu().findItem(id)
    }

    fun MainActivity.list(): RecyclerView? = screen().view?.findViewById<RecyclerView>(R.id.recycler_view)?.also { idleFrame() }

    /** The texts of each row of the screen's list. */
    fun MainActivity.rows(): List<List<String>> = list()?.let { rv ->
        (0 until (rv.adapter?.itemCount ?: 0)).map { rv.rowAt(it)?.texts() ?: emptyList() }
    } ?: emptyList()

    /** Taps the first row of the screen's list that shows [text]. */
    fun MainActivity.tapRow(text: String) {
        idleUntil(10_000) { rows().any { text in it } }
        list()!!.rowAt(rows().indexOfFirst { text in it })!!.tap()
    }

    /**
     * The Intent the app handed to the share chooser, once the chooser has started; null when
     * nothing was started within [millis].
     */
    fun MainActivity.sharedIntent(millis: Long = 10_000): Intent? {
        runCatching { idleUntil(millis) { shadowOf(this).peekNextStartedActivity() != null } }
        val chooser = shadowOf(this).nextStartedActivity ?: return null
        check(chooser.action == Intent.ACTION_CHOOSER) { "not a chooser: $chooser" }
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)
    }

    @Suppress("DEPRECATION")
    val Intent.stream: Uri? get() = getParcelableExtra(Intent.EXTRA_STREAM)

    /** The exported file behind a file-provider URI (files are written in the cache folder). */
    fun Uri.file() = java.io.File(app.cacheDir, lastPathSegment!!)

    /** The lines of the exported file behind a file-provider URI. */
    fun Uri.exportedLines(): List<String> = file().readLines().filter { it.isNotBlank() }

    /** From the events list into the event's screen. */
    fun MainActivity.openEvent(title: String) {
        tapRow(title)
        waitFor(R.id.event_fragment)
        idleUntil(10_000) { rows().isNotEmpty() }
    }

    /** From the event's screen into one of its groups ("Group 2"). */
    fun MainActivity.openGroup(group: String) {
        tapRow(group)
        waitFor(R.id.sheet_fragment)
        idleUntil(10_000) { rows().isNotEmpty() }
    }
}
