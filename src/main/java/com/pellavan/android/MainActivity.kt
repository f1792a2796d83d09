/*
 * Sets up the app's single activity: onCreate applies Firestore settings, updates launch counters
 * in shared preferences, and ties the action bar and bottom navigation to the NavController held
 * by nav_host_fragment. A destination listener then shows or hides each bar per screen. Coroutines
 * launched here run on the main thread under activityJob, which onCreate creates and onDestroy
 * cancels. seedSampleData builds sample people, an event, a sheet and rounds of random scores, and
 * writes them through the repositories.
 */
package com.pellavan.android

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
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
import com.pellavan.android.util.AnalyticsTracker
import com.pellavan.android.util.AnalyticsTracker.AnalyticsEvent
import com.pellavan.android.util.BillingManager
import app.startup.setupSharedPreferences
import app.coroutines.copy as copyDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date
import java.util.HashSet
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

class MainActivity : AppCompatActivity(), CoroutineScope
{
    // Parent of every coroutine launched through this scope; cancelling it cancels them all. It
    // must be assigned before coroutineContext is read.
    lateinit var activityJob: Job
    // Every launch in this class uses this context, so its block runs on the main thread and ends
    // when activityJob is cancelled.
    override val coroutineContext: CoroutineContext
        get() { return Dispatchers.Main + activityJob }

    // Built in onCreate and read again in onSupportNavigateUp, so the up button uses the same
    // top-level set.
    lateinit var appBarConfiguration: AppBarConfiguration
    // Assigned at the end of onCreate; onResume reads it, and the lifecycle always runs onResume
    // after onCreate.
    lateinit var analyticsManager: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Must come before the launch below, since launch reads coroutineContext and would throw
        // UninitializedPropertyAccessException on an unset activityJob.
        activityJob = Job()
        lifecycle.addObserver(BillingManager.getInstance(application))

        val firestore = Firebase.firestore
        // Turns off Firestore's local cache. Firestore throws IllegalStateException if settings
        // change after the instance is first used, so this runs early.
        firestore.firestoreSettings = FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false).build()

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // A missing key reads as true, so a fresh install takes this branch; the flag itself is
        // not changed here.
        if (prefs.getBoolean("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP", true))
        {
            // The coroutine is dispatched to the main thread later, so onCreate carries on and the
            // code below can run before setup finishes.
            launch {
                setupSharedPreferences(prefs)
            }
        }

        // count how many times the app has been launched
        val numberOfTimesAppLaunched =
            prefs.getInt("com.pellavan.android.NUMBER_OF_TIMES_APP_LAUNCHED", 0) + 1
        // commit = true saves synchronously before continuing; a stored 4 becomes 5, and a first
        // launch stores 0 + 1 = 1.
        prefs.edit(commit = true) {
            putInt("com.pellavan.android.NUMBER_OF_TIMES_APP_LAUNCHED", numberOfTimesAppLaunched)
        }

        // reset pref for is synced since launch
        prefs.edit(commit = true) {
            // Cleared on every onCreate, so the flag only reflects syncs done after this launch.
            putBoolean("com.pellavan.android.IS_SYNCED_SINCE_LAUNCH", false)
        }

        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        val navController = getNavController()
        val topLevelDestinations =
            setOf(R.id.events_fragment, R.id.people_fragment, R.id.account_fragment)
        // The destination ids go into a HashSet, which is what topLevelDestinationIds receives.
        val topDestinations = HashSet<Int>()
        topDestinations.addAll(topLevelDestinations)

        // Top-level destinations show no up arrow. The fallback returns false, so when the
        // controller cannot go up, onSupportNavigateUp falls through to the superclass.
        appBarConfiguration = AppBarConfiguration(
            topLevelDestinationIds = topDestinations,
            drawerLayout = null,
            fallbackOnNavigateUpListener = object : () -> Boolean { override fun invoke(): Boolean { return false } }
        )

        // The action bar's title and up button now follow the controller's current destination.
        NavigationUI.setupActionBarWithNavController(
            this@MainActivity,
            navController,
            appBarConfiguration
        )

        // Setup BottomNav item selection and current destination highlighting
        NavigationUI.setupWithNavController(
            navView,
            navController
        )

        // Hides the BottomNav bar based on destination
        val destinationsHidingBottomNav =
            setOf(
                R.id.choose_event_fragment,
                R.id.enter_code_fragment,
                R.id.export_fragment,
                R.id.filter_fragment,
                R.id.merge_people_fragment,
                R.id.new_event_fragment,
                R.id.new_person_fragment,
                R.id.new_sheet_fragment,
                R.id.new_round_edit_course_fragment,
                R.id.new_round_people_fragment,
                R.id.onboarding_fragment,
                R.id.scoring_fragment,
                R.id.share_code_fragment,
                R.id.sign_in_fragment,
                R.id.sign_up_fragment,
                R.id.sp_edit_station_fragment,
                R.id.upgrade_fragment
            )

        // Hides Action Bar based on destination: the screens with no menu of their own
        val destinationsHidingActionBar =
            setOf(
                R.id.choose_event_fragment,
                R.id.email_sent_fragment,
                R.id.enter_code_fragment,
                R.id.new_round_course_fragment,
                R.id.onboarding_fragment,
                R.id.reset_password_fragment,
                R.id.sign_in_fragment,
                R.id.sign_up_fragment,
                R.id.upgrade_fragment
            )

        // Each destination change toggles both bars separately, so some screens keep the bottom nav
        // without an action bar, and others the action bar without the bottom nav.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id in destinationsHidingActionBar) supportActionBar?.hide() else supportActionBar?.show()
            // GONE takes the bar out of the layout, so the content fills its space, unlike
            // INVISIBLE.
            navView.visibility = if (destination.id in destinationsHidingBottomNav) View.GONE else View.VISIBLE
        }

        analyticsManager = AnalyticsTracker(this)
    }

    override fun onDestroy()
    {
        // Cancels any unfinished coroutine from this activity, such as the preference setup,
        // before the activity is torn down.
        activityJob.cancel()
        super.onDestroy()
    }

    /** UI **/

    override fun onResume()
    {
        super.onResume()
        // Runs on every resume, so returning from the background also logs APP_OPEN, not only a
        // cold start.
        analyticsManager.logEvent(AnalyticsEvent.APP_OPEN)
    }

    override fun onSupportNavigateUp(): Boolean
    {
        val navController = getNavController()
        // Returns false at a top-level destination, and then the superclass handles up.
        val handled = navController.navigateUp(appBarConfiguration)
        return handled || super.onSupportNavigateUp()
    }


    /** Helper **/

    fun getNavController(): NavController
    {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Throws if nav_host_fragment is missing or is not a NavHostFragment, so this only works
        // after setContentView has run.
        return (fragment as NavHostFragment).navController
    }

    // Every created and updated timestamp reuses one date. With 5 people and 2 rounds, it writes 2
    // rounds of 5 scores each to a single sheet.
    suspend fun seedSampleData(ctx: Activity, sharedPrefs: SharedPreferences)
    {
        val dao = AppDatabase.getInstance(ctx.application).dao()
        val date = Date().copyDate()
        /* Event Data */
        val discipline = Discipline.AMERICAN_TRAP
        val numSheets = 2
        val numPersons = 5

            val people = mutableListOf<Person>()

            // The range is inclusive, giving people 1 through 5, each named with
            // person_number_format.
            for (n in 1..numPersons) {
                val person = Person(
                    UUID.randomUUID(),
                    "",
                    "",
                    null,
                    null,
                    emptyList(),
                    emptyList(),
                    "",
                    ctx.getString(R.string.example),
                    false,
                    ctx.getString(R.string.person_number_format, n),
                    "",
                    "",
                    "",
                    date,
                    "",
                    emptyList()
                )

                people.add(person)
            }

            val personRepository = PersonRepository(ctx, dao)

            // People are stored first so the scores below can copy their ids and details.
            people.forEach { person -> personRepository.insertOrUpdate(person, null) }

            val eventId = UUID.randomUUID()
            val name = ctx.getString(R.string.example_format, ctx.getString(R.string.range))
            val shortId = Event.shortId(eventId)
            val title = ctx.getString(R.string.example_format, ctx.getString(R.string.event_title))
            val event = Event(
                eventId,
                null,
                date,
                null,
                emptyList(),
                emptyList(),
                name,
                "",
                emptyList(),
                shortId,
                title,
                date,
                emptyList()
            )

            val eventRepository = EventRepository(ctx, dao)

            // The event is saved once without sheets, then saved again below after the sheet is
            // attached.
            eventRepository.insertOrUpdate(event, null)

            /* Sheet Data */

            val sheetId = UUID.randomUUID()

            val sheet = Sheet(
                sheetId,
                date,
                null,
                date,
                null,
                emptyList(),
                emptyList(),
                "",
                "",
                emptyList(),
                event.id,
                "",
                date,
                emptyList()
            )

            // event.sheets is copied into a mutable list, extended and assigned back, so the saved
            // event includes the new sheet.
            val sheets = event.sheets.toMutableList()
            sheets.add(sheet)
            event.sheets = sheets

            eventRepository.insertOrUpdate(event, null)

            val sheetRepository = SheetRepository(ctx, dao)

            /* Round Data */

            // Rounds at the same sheet
            for (n in 0 until numSheets) {
                val scores = mutableListOf<Score>()

                // l is the person's position, so firstStation can give each person a different
                // starting station.
                people.forEachIndexed { l, person ->

                    val station = Station.firstStation(discipline, l)

                    // The round index n goes into initialShots, so each round's starting shots can
                    // depend on which round it is.
                    val scoreShots = Score.initialShots(discipline, station, n, null)

                    // roughly 95% of the sample shots are hits
                    scoreShots.forEachIndexed { index, shot ->
                        val randomResult = if (Random.Default.nextDouble() < 0.95) ShotResult.HIT else ShotResult.MISS
                        // Replacing elements by index during forEachIndexed changes no list size.
                        // copy keeps every field except result.
                        scoreShots[index] = shot.copy(
                            result = randomResult
                        )
                    }

                    val aScore = Score(
                        "",
                        date,
                        discipline,
                        null,
                        emptyList(),
                        station,
                        Gauge.TWELVE,
                        "",
                        HandicapDistance.defaultValue(sharedPrefs),
                        UUID.randomUUID(),
                        person.id,
                        person.ataId,
                        person.cpsaId,
                        person.email,
                        person.isClubMember,
                        person.fullName,
                        person.nssaNscaId,
                        person.phone,
                        person.usactlId,
                        scoreShots,
                        date
                    )

                    scores.add(aScore)
                }

                // The start time is offset by n seconds: round 0 gets date and round 1 gets date +
                // 1000 ms, so the rounds order by n.
                val round = Round(
                    UUID.randomUUID(),
                    null,
                    null,
                    Date(date.time + n * 1000),
                    null,
                    date,
                    null,
                    emptyList(),
                    discipline,
                    emptyList(),
                    scores,
                    sheet.id,
                    event.id,
                    date,
                    emptyList()
                )

                // The sheet is saved after each round is added, so when the loop ends both rounds
                // are in the stored sheet.
                sheet.addOrUpdate(round)

                sheetRepository.insertOrUpdate(sheet, sheet.eventId)

            }

        // After the rounds are stored, each sample person is deleted. The scores keep their own
        // copies of each person's id, name and contact fields.
        people.forEach { person -> personRepository.delete(person, null) }


    }

    companion object {
        const val ZERO = 0
    }
}
