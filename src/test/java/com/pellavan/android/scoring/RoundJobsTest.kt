/*
 * Drives the app under Robolectric to open a stored round from its event's sheet, check what it
 * shows, reopen it for scoring, finish it and delete it, for trap and sporting rounds. Each test
 * stores people and a round through RoundScreens before the activity starts. It then navigates
 * with openSheetOf and tapRowOfKind and calls waitFor on a navigation destination after every step
 * that changes screen. hitOnce and confirm wrap the two actions that need timing: a shot followed
 * by its autosave, and a menu item followed by its dialog's positive button. Each check reads the
 * result back from the database through storedRounds.
 */
package com.pellavan.android.scoring

import com.pellavan.android.tapMenu
import com.pellavan.android.tap
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.databinding.ButtonsBaseBinding
import app.databinding.MainTabsBinding
import app.databinding.StationListBinding
import com.pellavan.android.R
import com.pellavan.android.idleUntil
import com.pellavan.android.runAndIdle
import com.pellavan.android.data.model.course.Course
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.person.PersonRepository
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.scoring.RoundScreens.binding
import com.pellavan.android.scoring.RoundScreens.list
import com.pellavan.android.scoring.RoundScreens.openSheetOf
import com.pellavan.android.scoring.RoundScreens.screen
import com.pellavan.android.scoring.RoundScreens.tapRowOfKind
import com.pellavan.android.scoring.RoundScreens.texts
import com.pellavan.android.scoring.RoundScreens.waitFor
import com.pellavan.android.ui.home.scoring.ScoringFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.UUID

/** A finished round from its sheet: view it, carry on scoring it, delete it. */
@RunWith(RobolectricTestRunner::class)
class RoundJobsTest {
    /**
     * Each test starts from an empty database, signed out and past onboarding, so rounds and
     * people from one test never appear in another.
     */
    @Before
    fun setUp() = RoundScreens.cleanStart()

    /**
     * Taps the menu item and idles so its dialog is showing, then presses the positive button and
     * idles again so the save or navigation it starts is queued before the caller's waitFor. The
     * cast means the item must open an AlertDialog.
     */
    private fun com.pellavan.android.MainActivity.confirm(menuItem: Int) {
        tapMenu(menuItem)
        RoundScreens.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        RoundScreens.idle()
    }

    /** One hit; the scoring screen's autosave, half a second after it, has ended by the time the user goes on. */
    private fun hitOnce(activity: com.pellavan.android.MainActivity, buttons: (ScoringFragment) -> ButtonsBaseBinding) {
        activity.waitFor(R.id.scoring_fragment)
        val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(RoundScreens.app)
        // Removing the key first makes its reappearance the sign that this tap's save has run; a
        // value left from an earlier save would end the wait at once.
        prefs.edit().remove(LAST_SCORED_ROUND_AT).commit()
        buttons(activity.screen() as ScoringFragment).firstButton.tap()
        // Advancing the main looper by one second passes the half-second autosave delay; idleUntil
        // then keeps idling until the key is written again.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        com.pellavan.android.idleUntil { prefs.contains(LAST_SCORED_ROUND_AT) }
    }

    @Test
    fun viewEditAndDeleteATrapRound() {
        val (ann) = RoundScreens.addPeople("Ann Lee")
        RoundScreens.storeRound("Club day", Discipline.AMERICAN_TRAP, listOf(ann), hits = 18, misses = 2)
        val activity = RoundScreens.start()
        activity.openSheetOf("Club day")
        activity.list().tapRowOfKind("RoundRowViewHolder")
        activity.waitFor(R.id.sk_tr_round_fragment)
        assertTrue(activity.texts().containsAll(listOf("Ann Lee", "18")))

        // Editing carries on from the first target not yet shot.
        activity.tapMenu(R.id.edit_menu_item)
        // For trap, the score buttons live in the station list's footer; the sporting test passes
        // the tabs' button bar instead.
        hitOnce(activity) { it.binding<StationListBinding>().mFooterView }
        activity.confirm(R.id.done_menu_item)
        activity.waitFor(R.id.sk_tr_round_fragment)
        // Both calls to single() also check that editing added neither a second round nor a second
        // score.
        val edited = RoundScreens.storedRounds().single().scores.single()
        assertEquals(19, edited.total)
        // The round was stored with 18 hits and 2 misses, filling shots 0 to 19. The first unshot
        // target is therefore index 20, and the hit lands there, taking the total from 18 to 19.
        assertEquals(ShotResult.HIT, edited.shots[20].result)

        activity.confirm(R.id.delete_menu_item)
        activity.waitFor(R.id.sheet_fragment)
        // After deletion the round is still returned by storedRounds, now with deletedAt set.
        assertNotNull(RoundScreens.storedRounds().single().deletedAt)
    }

    @Test
    fun aRoundNobodyHasShotShowsItsShootersByTheirCurrentNames() {
        val (ann) = RoundScreens.addPeople("Ann Lee")
        RoundScreens.storeRound("Club day", Discipline.AMERICAN_TRAP, listOf(ann), hits = 0, misses = 0)
        // Ann is renamed after the round was stored. "Ann Shaw" can therefore only come from the
        // updated person record.
        runAndIdle { PersonRepository(RoundScreens.app, RoundScreens.dao).insertOrUpdate(ann.copy(lastName = "Shaw"), null) }
        val activity = RoundScreens.start()
        activity.openSheetOf("Club day")
        activity.list().tapRowOfKind("RoundRowViewHolder")
        activity.waitFor(R.id.sk_tr_round_fragment)
        // The name can arrive after the screen is shown, so the check polls for up to five
        // seconds.
        idleUntil(5_000) { "Ann Shaw" in activity.texts() }
    }

    @Test
    fun viewEditAndDeleteASportingRound() {
        val people = RoundScreens.addPeople("Ann Lee", "Bob Ray")
        // Two unshot shots on each of stations one and two make the course. storeRound with hits =
        // 2 and misses = 0 then records the first two as hits for each person.
        val shots = listOf(Station.ONE, Station.ONE, Station.TWO, Station.TWO).map { Shot(null, false, null, ShotResult.NOT_ATTEMPTED, it, null) }
        val course = Course(UUID.randomUUID(), null, null, emptyList(), emptyList(), "Hill course", shots, Date(), emptyList())
        RoundScreens.storeRound("Club day", Discipline.ENGLISH_SPORTING, people, hits = 2, misses = 0, course = course)
        val activity = RoundScreens.start()
        activity.openSheetOf("Club day")
        activity.list().tapRowOfKind("RoundRowViewHolder")
        activity.waitFor(R.id.sp_round_pager_fragment)
        val pager = activity.screen().binding<app.databinding.TabViewPagerBinding>().viewPager
        assertEquals(3, pager.adapter!!.itemCount) // the stations, Ann, Bob

        activity.tapMenu(R.id.edit_menu_item)
        hitOnce(activity) { it.binding<MainTabsBinding>().scoreButtons }
        activity.confirm(R.id.done_menu_item)
        activity.waitFor(R.id.sp_round_pager_fragment)
        // Ann and Bob each start with 2 hits. The one new hit goes to the shooter under the
        // cursor, Ann, giving 3 and 2 in score order.
        assertEquals(listOf(3, 2), RoundScreens.storedRounds().single().scores.map { it.total })

        activity.confirm(R.id.delete_menu_item)
        activity.waitFor(R.id.sheet_fragment)
        assertNotNull(RoundScreens.storedRounds().single().deletedAt)
    }

    private companion object {
        /**
         * Written when a round is saved; hitOnce clears it and waits for it to return.
         */
        const val LAST_SCORED_ROUND_AT = "com.pellavan.android.LAST_SCORED_ROUND_AT"
    }
}
