/*
 * Robolectric tests of editing a person from their page. The first saves a new first name, last
 * name and email through the form. It checks that the stored person, that person's stored scores
 * and the page title all carry them, that another shooter's score in the same round is unchanged,
 * and that Back returns to the list. The second checks that a signed-in user is refused with a
 * toast when someone else created the person.
 */
package com.pellavan.android.people

import com.pellavan.android.tapMenu
import com.pellavan.android.type
import androidx.databinding.DataBindingUtil
import app.databinding.FormBinding
import com.pellavan.android.R
import com.pellavan.android.data.model.score.ScoreRepository
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Editing a person from their page saves the new details into the person and their stored scores. */
@RunWith(RobolectricTestRunner::class)
class EditPersonTest {
    @Before
    fun setUp() {
        resetSingletons()
        signOut()
        returningUser()
    }

    @Test
    fun savedEditsReachThePersonAndTheirScores() {
        val hal = person("Hal", "Old")
        val pat = person("Pat", "Other")
        storePeople(hal, pat)
        // Both scores share one round, so the later checks show the update goes by person, not by
        // round.
        storeRound(score(hal, 18), score(pat, 19))
        val activity = startApp()
        activity.openPerson(count = 2, position = 0)

        activity.tapMenu(R.id.edit_menu_item)
        waitFor { activity.destination() == R.id.new_person_fragment }
        val form = DataBindingUtil.getBinding<FormBinding>(activity.currentFragment().requireView())!!
        // The form opens filled with the person's current first name.
        assertEquals("Hal", form.nameEditText.text.toString())
        // The expected "Hank New" shows that type replaces the field's text rather than adding to
        // it.
        form.nameEditText.type("Hank")
        form.optionalEditText.type("New")
        form.emailEditText.type("hank@example.com")
        activity.tapMenu(R.id.save_menu_item)

        waitFor { activity.destination() == R.id.person_fragment }
        val stored = storedPerson(hal.id)!!
        assertEquals(listOf("Hank New", "hank@example.com"), listOf(stored.fullName, stored.email))
        val scores = runAndIdle { ScoreRepository(dao).getByPersonId(hal.id) }
        assertEquals(listOf("Hank New" to "hank@example.com"), scores.map { it.personName to it.personEmail })
        // The other shooter's score in the same round keeps its details.
        assertEquals(listOf("Pat Other"), runAndIdle { ScoreRepository(dao).getByPersonId(pat.id) }.map { it.personName })
        // The person's page is titled with the new name, and Back leads to the list, not to the form.
        assertEquals("Hank New", activity.supportActionBar!!.title.toString())
        activity.onBackPressed()
        waitFor { activity.destination() == R.id.people_fragment }
    }

    @Test
    fun aSignedInUserMayNotEditSomeoneElsesPerson() {
        signIn()
        storePeople(person("Ike", "Theirs").copy(creatorId = "someone-else"))
        val activity = startApp()
        activity.openPerson()

        activity.tapMenu(R.id.edit_menu_item)
        // The expected toast is built from the same format and string resources the app uses.
        assertEquals(activity.getString(R.string.no_permission_format, activity.getString(R.string.person_lower)), ShadowToast.getTextOfLatestToast())
        // The destination is unchanged, so the edit form never opened.
        assertEquals(R.id.person_fragment, activity.destination())
    }
}
