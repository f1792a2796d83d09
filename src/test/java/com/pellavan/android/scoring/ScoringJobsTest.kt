/*
 * Scores new rounds from scratch through the UI. Each test stores people, starts the activity,
 * creates an event and round with newEventAndRound and pickPeople, picks a discipline with
 * startAs, then records shots. shoot clears the last-scored preference key, taps, advances the
 * main looper past the autosave delay and waits for the key to return, so every shot is saved
 * before the next check. Checks follow the cursor text from the view model as shots are recorded,
 * undone or repeated. Each test then confirms done and reads back rounds, courses, preferences
 * and, for trap, the round's document in the Firestore "rounds" collection.
 */
package com.pellavan.android.scoring

import com.pellavan.android.tap
import com.pellavan.android.tapMenu
import com.pellavan.android.tapPopupItem
import com.pellavan.android.type
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.databinding.ButtonBarBinding
import app.databinding.ButtonsBaseBinding
import app.databinding.ListFabBinding
import app.databinding.MainTabsBinding
import app.databinding.StationListBinding
import app.scorepage.SpPageMasterFragment
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pellavan.android.R
import com.pellavan.android.data.model.course.CourseRepository
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.house.House
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.data.model.target_direction.TargetDirection
import com.pellavan.android.idleUntil
import com.pellavan.android.runAndIdle
import com.pellavan.android.scoring.RoundScreens.at
import com.pellavan.android.scoring.RoundScreens.awaitRows
import com.pellavan.android.scoring.RoundScreens.binding
import com.pellavan.android.scoring.RoundScreens.list
import com.pellavan.android.scoring.RoundScreens.newEventAndRound
import com.pellavan.android.scoring.RoundScreens.openSheetOf
import com.pellavan.android.scoring.RoundScreens.pickPeople
import com.pellavan.android.scoring.RoundScreens.rowTexts
import com.pellavan.android.scoring.RoundScreens.screen
import com.pellavan.android.scoring.RoundScreens.waitFor
import com.pellavan.android.ui.home.scoring.ScoringFragment
import newround.summary.NewRoundSummaryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date
import java.util.UUID
import android.os.Looper

/** Scoring a round shot by shot: trap, skeet and sporting clays, through to done. */
@RunWith(RobolectricTestRunner::class)
class ScoringJobsTest {
    /**
     * Resets database, sign-in and onboarding flags before each test.
     */
    @Before
    fun setUp() = RoundScreens.cleanStart()

    /** The score buttons stand below the scores, covering none of them. */
    private fun assertBelow(scores: android.view.View, buttons: android.view.View) {
        // getLocationOnScreen fills [x, y]; index 1 is the view's top on screen.
        fun top(view: android.view.View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        // The buttons' top must be at or below the scores' bottom edge. Requiring height > 0 stops
        // a scores view laid out with no height from passing.
        assertTrue(scores.height > 0 && top(scores) + scores.height <= top(buttons))
    }

    /** A shot, then a user's pause before the next: the autosave half a second later has ended. */
    private fun shoot(button: android.view.View) {
        // Clearing the key lets its return mark this shot's save; a leftover value would end the
        // wait early.
        RoundScreens.prefs.edit().remove("com.pellavan.android.LAST_SCORED_ROUND_AT").commit()
        button.tap()
        // 600 ms is just past the half-second autosave delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idleUntil { RoundScreens.prefs.contains("com.pellavan.android.LAST_SCORED_ROUND_AT") }
    }

    /**
     * Joins the view model's current person and shot description, e.g. "Ann Lee / Station 1",
     * naming the next shot to be recorded.
     */
    private fun ScoringFragment.cursor() = viewModel.personName.value + " / " + viewModel.shotDescription.value

    /**
     * The dialog is returned unpressed so a caller can fill it in first, as the sporting test does
     * with a course name.
     */
    private fun confirmDone(activity: com.pellavan.android.MainActivity): AlertDialog {
        activity.tapMenu(R.id.done_menu_item)
        RoundScreens.idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Summary: the category button, then start. */
    private fun com.pellavan.android.MainActivity.startAs(category: Discipline.Category) {
        // Adapter position 0 of the summary list must be the discipline-category row, or the cast
        // fails.
        val buttons = (list().findViewHolderForAdapterPosition(0) as NewRoundSummaryAdapter.DisciplineCategoryViewHolder).binding
        // The when is used as an expression over all three categories, so a new category will not
        // compile until it is mapped to a button.
        when (category) {
            Discipline.Category.TRAP -> buttons.trapButton
            Discipline.Category.SKEET -> buttons.skeetButton
            Discipline.Category.SPORTING_CLAYS -> buttons.sportingButton
        }.tap()
        RoundScreens.idle()
        tapMenu(R.id.start_menu_item)
        waitFor(R.id.scoring_fragment)
    }

    @Test
    fun scoreATrapRoundThenFinishIt() {
        // Signed in, so finishing the round syncs it.
        runAndIdle { Tasks.await(FirebaseAuth.getInstance().createUserWithEmailAndPassword("trap-${UUID.randomUUID()}@example.com", "secret1")) }
        RoundScreens.addPeople("Ann Lee", "Cy Moe")
        val activity = RoundScreens.start()
        activity.newEventAndRound("Club day")
        activity.pickPeople("Ann Lee", "Cy Moe")
        activity.startAs(Discipline.Category.TRAP)
        val scoring = activity.screen() as ScoringFragment
        val buttons: ButtonsBaseBinding = scoring.binding<StationListBinding>().mFooterView
        assertBelow(scoring.binding<StationListBinding>().mItemsRecyclerView, buttons.root)
        fun tap(button: android.view.View) = shoot(button)

        // The cursor goes round the squad: Ann on 1, Cy on 2, then Ann's second target.
        assertEquals("Ann Lee / Station 1", scoring.cursor())
        // Ann hits on station 1, and the cursor passes to Cy on station 2.
        tap(buttons.firstButton)
        assertEquals("Cy Moe / Station 2", scoring.cursor())
        // Cy misses, and the cursor returns to Ann's second target.
        tap(buttons.thirdButton)
        assertEquals("Ann Lee / Station 1", scoring.cursor())
        tap(buttons.fourthButton) // undo the miss
        // The undo also moves the cursor back to Cy's first target.
        assertEquals("Cy Moe / Station 2", scoring.cursor())
        // A long press on miss asks where the target was missed.
        buttons.thirdButton.performLongClick()
        // check fails the test if the popup lacks the item. Picking it records Cy's miss with a
        // hard-left direction, which is read back as cy.shots[0] below.
        check(tapPopupItem(R.id.miss_hard_left_menu_item))
        // Ann's second hit; the cursor moves to Cy's next target, still on station 2.
        tap(buttons.firstButton)
        assertEquals("Cy Moe / Station 2", scoring.cursor())
        val grid = scoring.binding<StationListBinding>().mItemsRecyclerView.rowTexts().flatten()
        // Keeping only names and all-digit texts leaves each shooter followed by their total: Ann
        // 2 hits, Cy 0 after the miss.
        assertEquals(listOf("Ann Lee", "2", "Cy Moe", "0"), grid.filter { it == "Ann Lee" || it == "Cy Moe" || it.all(Char::isDigit) })

        // Autosaved half a second after the last shot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Three attempts are counted: Ann's two hits and Cy's hard-left miss. The undone miss is
        // not counted.
        idleUntil { RoundScreens.storedRounds().singleOrNull()?.scores?.sumOf { it.numberOfAttempts } == 3 }

        confirmDone(activity).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // The new event's form was left behind: finishing returns to the events list.
        idleUntil { activity.at() == R.id.events_fragment }
        val prefs = RoundScreens.prefs
        // Finishing counts one round in NUMBER_OF_ROUNDS_SCORED and stamps LAST_SCORED_ROUND_AT
        // within the last minute.
        assertEquals(1, prefs.getInt("com.pellavan.android.NUMBER_OF_ROUNDS_SCORED", 0))
        assertTrue(Date().time - prefs.getLong("com.pellavan.android.LAST_SCORED_ROUND_AT", 0) < 60_000)
        val round = RoundScreens.storedRounds().single()
        assertEquals(Discipline.AMERICAN_TRAP, round.discipline)
        // Scores come back in squad order, Ann then Cy.
        val (ann, cy) = round.scores
        assertEquals(listOf(ShotResult.HIT, ShotResult.HIT), ann.shots.take(2).map { it.result })
        assertEquals(ShotResult.MISS to TargetDirection.HARD_LEFT, cy.shots[0].result to cy.shots[0].targetDirection)
        assertEquals(2 to 0, ann.total to cy.total)
        // The finished round reaches the cloud store.
        idleUntil { runAndIdle { Tasks.await(FirebaseFirestore.getInstance().collection("rounds").document(round.id.toString()).get()).exists() } }

        // The round stands on its sheet with the totals.
        activity.openSheetOf("Club day")
        // The sheet's rows can fill after navigation, so awaitRows polls until the names and Ann's
        // total appear.
        activity.awaitRows { rows -> rows.flatten().containsAll(listOf("Ann Lee", "Cy Moe", "2")) }
    }

    @Test
    fun scoreASkeetRoundWithTheOption() {
        RoundScreens.addPeople("Ann Lee")
        val activity = RoundScreens.start()
        activity.newEventAndRound("Club day")
        activity.pickPeople("Ann Lee")
        activity.startAs(Discipline.Category.SKEET)
        val scoring = activity.screen() as ScoringFragment
        val buttons = scoring.binding<StationListBinding>().mFooterView
        fun tap(button: android.view.View) = shoot(button)
        val high = activity.getString(R.string.high)
        val low = activity.getString(R.string.low)
        val single = activity.getString(R.string.single)
        val double = activity.getString(R.string._double)

        // A skeet round opens on high house station 1, single.
        assertEquals("Ann Lee / $high 1 ($single)", scoring.cursor())
        tap(buttons.firstButton)
        // After the hit, the cursor moves to low house station 1.
        assertEquals("Ann Lee / $low 1 ($single)", scoring.cursor())
        // The first miss is repeated at once as the option: low house on station 1.
        tap(buttons.thirdButton)
        // The cursor stays on low 1 because the option repeats the target just missed.
        assertEquals("Ann Lee / $low 1 ($single)", scoring.cursor())
        tap(buttons.firstButton)
        // The option is hit, and the cursor moves on to high house station 1's double.
        assertEquals("Ann Lee / $high 1 ($double)", scoring.cursor())

        confirmDone(activity).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // The new event's form was left behind: finishing returns to the events list.
        idleUntil { activity.at() == R.id.events_fragment }
        val score = RoundScreens.storedRounds().single().scores.single()
        assertEquals(Discipline.AMERICAN_SKEET, score.discipline)
        // The option is the last shot in the score's list, marked isOption on station one, low
        // house.
        val option = score.shots.last()
        assertEquals(listOf(true, Station.ONE, House.LOW, ShotResult.HIT), listOf(option.isOption, option.station, option.house, option.result))
        // The total of 2 counts the high 1 hit and the option hit; the miss adds nothing.
        assertEquals(2, score.total)
    }

    @Test
    fun scoreASportingRoundStationByStationAndSaveItsLayoutAsACourse() {
        RoundScreens.addPeople("Ann Lee", "Bob Ray")
        val activity = RoundScreens.start()
        activity.newEventAndRound("Club day")
        activity.pickPeople("Ann Lee", "Bob Ray")
        activity.startAs(Discipline.Category.SPORTING_CLAYS)
        var scoring = activity.screen() as ScoringFragment

        // No course: the first station is added as the round goes, a single and a true pair.
        val master = scoring.childFragmentManager.fragments.first { it is SpPageMasterFragment }
        master.binding<ListFabBinding>().fab.tap()
        RoundScreens.idle()
        activity.waitFor(R.id.sp_edit_station_fragment)
        val station = activity.screen().binding<ButtonBarBinding>()
        // These two taps set the station's targets, which the saved course later holds as three
        // shots on station one.
        station.mPrimaryButton.tap()
        station.mPositiveButton.tap()
        RoundScreens.idle()
        activity.tapMenu(R.id.save_menu_item)
        activity.waitFor(R.id.scoring_fragment)
        // The screen is looked up again after returning, as the fragment shown need not be the one
        // held before.
        scoring = activity.screen() as ScoringFragment
        val tabs = scoring.binding<MainTabsBinding>()
        assertBelow(tabs.viewPager, tabs.scoreButtons.root)
        assertEquals(3, tabs.viewPager.adapter!!.itemCount) // the stations, Ann, Bob

        // Ann shoots her three, then Bob.
        fun tap(button: android.view.View) = shoot(button)
        // Ann hits twice and misses once. Her third shot ends her turn at the station, so the
        // cursor passes to Bob.
        repeat(2) { tap(tabs.scoreButtons.firstButton) }
        tap(tabs.scoreButtons.thirdButton)
        assertEquals("Bob Ray", scoring.viewModel.personName.value)
        repeat(3) { tap(tabs.scoreButtons.firstButton) }
        // Bob's last shot ended the station; undo it and shoot it again.
        tap(tabs.scoreButtons.fourthButton)
        // After the undo and the repeat, Bob has 3 hits from 3.
        tap(tabs.scoreButtons.firstButton)

        val dialog = confirmDone(activity)
        // The done dialog here holds a text field, and the name typed into it becomes the saved
        // course's name, checked below.
        with(RoundScreens) { dialog.window!!.decorView.find(android.widget.EditText::class.java) }.first().type("Hill course")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // The new event's form was left behind: finishing returns to the events list.
        idleUntil { activity.at() == R.id.events_fragment }

        val course = runAndIdle { CourseRepository(RoundScreens.dao).getAll(Date(0)) }.single()
        assertEquals("Hill course", course.name)
        // The course keeps the station's three shots, all on station one.
        assertEquals(listOf(Station.ONE, Station.ONE, Station.ONE), course.shots.map { it.station })
        val round = RoundScreens.storedRounds().single()
        assertEquals(Discipline.ENGLISH_SPORTING, round.discipline)
        // The round is linked to the new course by its id.
        assertEquals(course.id, round.courseId)
        // Ann scores 2 of 3, and Bob scores 3 with his undone shot replaced.
        assertEquals(mapOf("Ann Lee" to 2, "Bob Ray" to 3), round.scores.associate { it.personName to it.total })
    }
}
