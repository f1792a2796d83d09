/*
 * Drives the new-round flow through MainActivity under Robolectric. The RoundScreens helpers seed
 * people, past rounds and courses, start the app, and wait for screens and list rows. A test
 * usually opens a new event and round, picks shooters, and then works on the summary list. On that
 * list, position 0 holds the discipline category buttons, 1 the variant spinner, and 2 onward the
 * course row or the shooters. Several tests also read view models, the adapter or the stored
 * courses to confirm that what a screen shows was really kept.
 */
package com.pellavan.android.scoring

import com.pellavan.android.rowAt
import com.pellavan.android.openSearch
import com.pellavan.android.shownMenu
import com.pellavan.android.tapMenu
import com.pellavan.android.type
import com.pellavan.android.tap
import androidx.appcompat.widget.SearchView
import androidx.core.content.edit
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.databinding.ButtonBarBinding
import app.databinding.CourseEditorBinding
import app.databinding.FormBinding2
import app.databinding.ListScreenBinding
import com.pellavan.android.ui.home.new_round.summary.course.edit.NewGalbeZaStationFragment
import com.pellavan.android.scoring.RoundScreens.find
import com.pellavan.android.scoring.RoundScreens.texts
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertNotNull
import com.pellavan.android.R
import com.pellavan.android.data.model.course.Course
import com.pellavan.android.data.model.course.CourseRepository
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.runAndIdle
import com.pellavan.android.scoring.RoundScreens.at
import com.pellavan.android.scoring.RoundScreens.awaitRows
import com.pellavan.android.scoring.RoundScreens.binding
import com.pellavan.android.scoring.RoundScreens.choose
import com.pellavan.android.scoring.RoundScreens.editTexts
import com.pellavan.android.scoring.RoundScreens.list
import com.pellavan.android.scoring.RoundScreens.newEventAndRound
import com.pellavan.android.scoring.RoundScreens.pickPeople
import com.pellavan.android.scoring.RoundScreens.screen
import com.pellavan.android.scoring.RoundScreens.tapRow
import com.pellavan.android.scoring.RoundScreens.tapRowWith
import com.pellavan.android.scoring.RoundScreens.waitFor
import newround.summary.NewRoundSummaryAdapter
import newround.summary.ScoreDragCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

/** Starting a round: the shooters, the discipline and order, each shooter's options, a course. */
@RunWith(RobolectricTestRunner::class)
class NewRoundJobsTest {
    @Before
    fun setUp() = RoundScreens.cleanStart()

    @Test
    fun pickTheShootersBySearchingAndTapping() {
        // The three people are stored before the app starts, so the people screen lists all of
        // them.
        RoundScreens.addPeople("Ann Lee", "Bob Ray", "Cy Moe")
        val activity = RoundScreens.start()
        activity.newEventAndRound("Club day")

        // Nobody picked: next is refused and the screen stays.
        assertFalse(activity.shownMenu().findItem(R.id.next_menu_item).isEnabled)
        // The test expects tapMenu to report false for the disabled next item, and the people
        // screen to stay in place.
        assertFalse(activity.tapMenu(R.id.next_menu_item))
        assertEquals(R.id.new_round_people_fragment, activity.at())

        val search = activity.openSearch()
        // The query "ray" narrows the list to Bob alone, matching his last name whatever the case.
        search.setQuery("ray", false)
        activity.awaitRows { it.flatten() == listOf("Bob Ray") }
        activity.list().tapRowWith("Bob Ray")
        // Clearing the query brings back all three people, and Bob stays picked through the
        // search.
        search.setQuery("", false)
        activity.awaitRows { it.size == 3 }
        activity.list().tapRowWith("Cy Moe")
        activity.list().tapRowWith("Ann Lee")
        activity.list().tapRowWith("Cy Moe") // a second tap takes Cy off again

        assertTrue(activity.shownMenu().findItem(R.id.next_menu_item).isEnabled)
        activity.tapMenu(R.id.next_menu_item)
        activity.waitFor(R.id.new_round_summary_fragment)
        // The summary lists Bob and then Ann in the order they were picked, after the two
        // discipline rows. Cy was tapped twice and is absent.
        activity.awaitRows { rows -> rows.size == 4 && rows[2].contains("Bob Ray") && rows[3].contains("Ann Lee") }
    }

    @Test
    fun aShooterTakenOffAndBackStandsLastAndTheOthersMoveUp() {
        RoundScreens.addPeople("Eli Ash", "Gus Orr", "Dana Fox")
        val activity = RoundScreens.start()
        activity.newEventAndRound("Club day")
        // Eli first, then Gus and Dana; Eli tapped off and on again.
        activity.pickPeople("Eli Ash", "Gus Orr", "Dana Fox", "Eli Ash", "Eli Ash")
        // Gus and Dana move up to stations 1 and 2, and Eli, picked again last, takes station 3.
        // Stations follow the order of the list.
        activity.awaitRows { rows ->
            rows.size == 5 && rows[2].containsAll(listOf("Gus Orr", "Station 1 | 12 gauge | 16 yards")) &&
                rows[3].containsAll(listOf("Dana Fox", "Station 2 | 12 gauge | 16 yards")) &&
                rows[4].containsAll(listOf("Eli Ash", "Station 3 | 12 gauge | 16 yards"))
        }
    }

    @Test
    fun setUpTheDisciplineOrderAndAverages() {
        // commit writes the defaults synchronously, so they are stored before the app starts and
        // reads them.
        RoundScreens.prefs.edit(commit = true) {
            putString("com.pellavan.android.DEFAULT_TRAP_VARIANT", Discipline.DOWN_THE_LINE.rawValue)
            putString("com.pellavan.android.DEFAULT_SKEET_VARIANT", Discipline.ENGLISH_SKEET.rawValue)
        }
        // Only Bob has a past round, so only he gets an average above zero.
        val (_, bob) = RoundScreens.addPeople("Ann Lee", "Bob Ray")
        // The past round holds 20 first-barrel hits at down-the-line.
        RoundScreens.storeRound("Last week", Discipline.DOWN_THE_LINE, listOf(bob), hits = 20)
        val activity = RoundScreens.start()
        activity.newEventAndRound("Club day")
        activity.pickPeople("Ann Lee", "Bob Ray")
        val context = activity.applicationContext
        // The variant spinner is the view holder at adapter position 1, just below the category
        // buttons at 0.
        fun variant() = (activity.list().findViewHolderForAdapterPosition(1) as NewRoundSummaryAdapter.DisciplineVariantViewHolder).binding.spinner

        // The trap default from the settings, each shooter on the next station.
        assertEquals(Discipline.DOWN_THE_LINE.description(context), variant().selectedItem)
        activity.awaitRows { rows ->
            rows[2].containsAll(listOf("Ann Lee", "Station 1 | 12 gauge | 16 yards")) &&
                rows[3].containsAll(listOf("Bob Ray", "Station 2 | 12 gauge | 16 yards"))
        }

        // Dragging Bob above Ann gives him the first station.
        val rv = activity.list()
        // onMove is called on the drag callback directly, moving the holder at 3 onto position 2,
        // as dragging Bob above Ann would.
        ScoreDragCallback(rv.adapter as NewRoundSummaryAdapter)
            .onMove(rv, rv.findViewHolderForAdapterPosition(3)!!, rv.findViewHolderForAdapterPosition(2)!!)
        activity.awaitRows { rows ->
            rows[2].containsAll(listOf("Bob Ray", "Station 1 | 12 gauge | 16 yards")) &&
                rows[3].containsAll(listOf("Ann Lee", "Station 2 | 12 gauge | 16 yards"))
        }

        // Averages: Bob's earlier round of 20 first-barrel hits scores 60.
        activity.tapMenu(R.id.show_averages_menu_item)
        // 60 is 20 first-barrel hits at three points each. Ann has no past round, so she shows
        // 0.0.
        activity.awaitRows { rows -> rows[2].contains("(60.0) Bob Ray") && rows[3].contains("(0.0) Ann Lee") }

        // Skeet takes its own default; then another variant from the list.
        (activity.list().findViewHolderForAdapterPosition(0) as NewRoundSummaryAdapter.DisciplineCategoryViewHolder)
            .binding.skeetButton.tap()
        // Waiting for Bob's row lets the switch to skeet settle before the spinner is read; his 12
        // gauge is kept.
        activity.awaitRows { rows -> rows[2].containsAll(listOf("Bob Ray", "12 gauge")) }
        assertEquals(Discipline.ENGLISH_SKEET.description(context), variant().selectedItem)
        // The spinner is set by the position of American skeet among the skeet variants, so the
        // spinner must list those variants in the same order.
        variant().choose(Discipline.variants(Discipline.Category.SKEET).indexOf(Discipline.AMERICAN_SKEET))
        assertEquals(Discipline.AMERICAN_SKEET.description(context), variant().selectedItem)
        val round = (activity.screen().let { it as com.pellavan.android.ui.home.new_round.summary.NewRoundSummaryFragment })
        // The view model's discipline follows the spinner, not only the text it shows.
        assertEquals(Discipline.AMERICAN_SKEET, round.viewModel.discipline)
    }

    @Test
    fun setEachShootersStationGaugeDistanceGunAndAmmo() {
        // With metric distances on, the default handicap distance reads 15 meters rather than 16
        // yards.
        RoundScreens.prefs.edit(commit = true) { putBoolean("com.pellavan.android.IS_METRIC_HANDICAP_DISTANCE_ENABLED", true) }
        val (ann) = RoundScreens.addPeople("Ann Lee")
        // The past round records a gun, so the gun appears in Ann's gun picker.
        RoundScreens.storeRound("Last week", Discipline.AMERICAN_TRAP, listOf(ann), hits = 20, gun = "Beretta 686")
        val activity = RoundScreens.start()
        activity.newEventAndRound("Club day")
        activity.pickPeople("Ann Lee")
        activity.awaitRows { rows -> rows[2].contains("Station 1 | 12 gauge | 15 meters") }

        activity.list().tapRowWith("Ann Lee")
        activity.waitFor(R.id.new_round_score_fragment)
        // The binding is fetched again after each return, because the score screen's view is
        // created anew when it comes back from another screen.
        var form = activity.screen().binding<FormBinding2>()

        // The gun picker lists the guns Ann used before.
        form.mSecondContainer.tap()
        // The second container opens the gun picker; the first, used below, opens the ammunition
        // screen.
        activity.waitFor(R.id.new_round_score_gun_fragment)
        activity.list().tapRowWith("Beretta 686")
        activity.waitFor(R.id.new_round_score_fragment)
        form = activity.screen().binding<FormBinding2>()
        assertEquals("Beretta 686", form.mSubtitleView.text.toString())

        // A new ammunition is typed in.
        form.mFirstContainer.tap()
        activity.waitFor(R.id.new_round_score_ammo_fragment)
        // The text goes into the ammunition screen's first field, and idling lets it settle before
        // save is tapped.
        activity.screen().editTexts().first().type("Winchester AA")
        RoundScreens.idle()
        activity.tapMenu(R.id.save_menu_item)
        activity.waitFor(R.id.new_round_score_fragment)
        form = activity.screen().binding<FormBinding2>()
        assertEquals("Winchester AA", form.mTitleView.text.toString())
        // Station 3, 20 gauge, 17 meters.
        form.mThirdSpinner.choose(2)
        // Each of the three spinners takes index 2, its third entry, which together give the
        // station, gauge and distance named above.
        form.mFirstSpinner.choose(2)
        form.mSecondSpinner.choose(2)

        activity.tapMenu(R.id.save_menu_item)
        activity.waitFor(R.id.new_round_summary_fragment)
        activity.awaitRows { rows -> rows[2].contains("Station 3 | 20 gauge | 17 meters") }
        val summary = activity.screen() as com.pellavan.android.ui.home.new_round.summary.NewRoundSummaryFragment
        // Getting RoundViewModel from the store of the new_round_graph back-stack entry returns
        // the instance already kept there; its round holds Ann's single score.
        val score = androidx.navigation.fragment.NavHostFragment.findNavController(summary)
            .getBackStackEntry(R.id.new_round_graph).viewModelStore.let { store ->
                androidx.lifecycle.ViewModelProvider(store, androidx.lifecycle.ViewModelProvider.NewInstanceFactory())
                    .get(app.round.RoundViewModel::class.java)
            }.roundLive.value!!.scores.single()
        // The shots start on station 3, and the gun and ammunition are the ones picked and typed.
        assertEquals(Station.THREE, score.shots.first().station)
        assertEquals("Beretta 686", score.gun)
        assertEquals("Winchester AA", score.ammo)
    }

    @Test
    fun chooseASportingClaysCourse() {
        RoundScreens.addPeople("Ann Lee")
        // Three unshot targets, two on station 1 and one on station 2, make a course with two
        // stations.
        val shots = listOf(Station.ONE, Station.ONE, Station.TWO).map { Shot(null, false, null, ShotResult.NOT_ATTEMPTED, it, null) }
        val course = Course(UUID.randomUUID(), null, null, emptyList(), emptyList(), "Hill course", shots, Date(), emptyList())
        // The course is stored before the app starts, so the course list holds it.
        runAndIdle { CourseRepository(RoundScreens.dao).insertOrUpdate(course, null) }
        val activity = RoundScreens.start()
        activity.pickSporting()

        // On the sporting summary, row 2 is the course row, and tapping it opens the course list.
        activity.list().tapRow(2)
        activity.waitFor(R.id.new_round_course_fragment)
        // Each course row reads its name, then its stations.
        activity.awaitRows { rows -> listOf("Hill course", "2 stations") in rows }
        activity.list().tapRowWith("Hill course")
        activity.waitFor(R.id.new_round_summary_fragment)
        // Once picked, the course takes row 2 in place of the add-stations row, and Ann follows at
        // row 3.
        activity.awaitRows { rows -> rows[2] == listOf("Hill course", "2 stations") && rows[3].contains("Ann Lee") }
    }

    /** Course list: the edit button on the row showing the name. */
    private fun com.pellavan.android.MainActivity.editCourse(name: String) {
        // The rows that awaitRows returns are searched for the first one holding the name; that
        // row's single image button is its edit button.
        val row = awaitRows { rows -> rows.any { it.contains(name) } }.indexOfFirst { it.contains(name) }
        list().rowAt(row)!!.find(android.widget.ImageButton::class.java).single().tap()
        // Idling lets the tap's navigation or message run before the caller checks the result.
        RoundScreens.idle()
    }

    private fun com.pellavan.android.MainActivity.openCourses() {
        // Reaches the course list from a new round with Ann as the shooter, through the course row
        // at position 2.
        pickSporting()
        list().tapRow(2)
        waitFor(R.id.new_round_course_fragment)
    }

    private fun com.pellavan.android.MainActivity.pickSporting() {
        newEventAndRound("Club day")
        pickPeople("Ann Lee")
        (list().findViewHolderForAdapterPosition(0) as NewRoundSummaryAdapter.DisciplineCategoryViewHolder)
            .binding.sportingButton.tap()
        // Until a course is chosen, the sporting summary shows the add-stations-as-you-go row at
        // position 2.
        awaitRows { rows -> rows[2].contains(getString(R.string.add_stations_as_you_go)) }
    }

    @Test
    fun createEditAndDeleteASportingClaysCourse() {
        RoundScreens.addPeople("Ann Lee")
        val activity = RoundScreens.start()
        activity.openCourses()

        // A new course: its name, then the first station with a pair and a single, the single taken back.
        activity.screen().binding<ListScreenBinding>().fab.tap()
        // The floating button on the course list opens the editor for a new course.
        activity.waitFor(R.id.new_round_edit_course_fragment)
        activity.screen().binding<CourseEditorBinding>().nameInput.type("Hill course")
        activity.screen().binding<CourseEditorBinding>().submitButton.tap()
        // Submitting the name moves on to editing the first station.
        activity.waitFor(R.id.new_round_edit_station_fragment)
        val buttons = activity.screen().binding<ButtonBarBinding>()
        buttons.mPositiveButton.tap() // a true pair
        buttons.mPrimaryButton.tap() // a single
        buttons.mNeutralButton.tap() // remove the last shot
        // A true pair counts as two shots, so after the single is removed two shots remain.
        assertEquals(2, (activity.screen() as NewGalbeZaStationFragment).viewModel.shotsData.value!!.size)
        activity.tapMenu(R.id.save_menu_item)
        activity.waitFor(R.id.new_round_edit_course_fragment)
        // Saving the station returns to the course editor with the name still filled in.
        assertEquals("Hill course", activity.screen().binding<CourseEditorBinding>().nameInput.text.toString())
        // Saved, it is the round's course: the summary shows it.
        activity.tapMenu(R.id.done_menu_item)
        activity.waitFor(R.id.new_round_summary_fragment)
        // Both shots are on station 1, so the course reads "1 station".
        activity.awaitRows { rows -> rows[2].containsAll(listOf("Hill course", "1 station")) }
        // Only this one course is stored; it holds the name and both shots on station 1.
        val stored = runAndIdle { CourseRepository(RoundScreens.dao).getAll(Date(0)) }.single()
        assertEquals("Hill course", stored.name)
        assertEquals(listOf(Station.ONE, Station.ONE), stored.shots.map { it.station })

        // On the course list its edit button opens it again; delete, confirmed, soft-deletes it.
        activity.list().tapRow(2)
        activity.waitFor(R.id.new_round_course_fragment)
        activity.editCourse("Hill course")
        activity.waitFor(R.id.new_round_edit_course_fragment)
        // Delete asks for confirmation, and the dialog's positive button gives it.
        activity.tapMenu(R.id.delete_menu_item)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        activity.waitFor(R.id.new_round_course_fragment)
        // The course is still stored and is only marked with a deletion date.
        assertNotNull(runAndIdle { CourseRepository(RoundScreens.dao).getAll(Date(0)) }.single().deletedAt)
    }

    @Test
    fun aCourseThatTheSignedInUserMayNotEditIsNotOpened() {
        // A new user is signed in first, so permission is checked against a user other than the
        // one the course names.
        runAndIdle { com.google.android.gms.tasks.Tasks.await(com.google.firebase.auth.FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("courses-${UUID.randomUUID()}@example.com", "secret1")) }
        RoundScreens.addPeople("Ann Lee")
        // The course names another user as its owner, not the signed-in one.
        val course = Course(UUID.randomUUID(), "someone-else", null, emptyList(), listOf("someone-else"), "Their course",
            listOf(Shot(null, false, null, ShotResult.NOT_ATTEMPTED, Station.ONE, null)), Date(), emptyList())
        runAndIdle { CourseRepository(RoundScreens.dao).insertOrUpdate(course, null) }
        val activity = RoundScreens.start()
        activity.openCourses()

        activity.editCourse("Their course")
        // Tapping edit leaves the course list in place and shows the no-permission message for a
        // course instead of opening the editor.
        assertEquals(R.id.new_round_course_fragment, activity.at())
        assertTrue(activity.texts().contains(activity.getString(R.string.no_permission_format, activity.getString(R.string.course_lower))))
    }
}
