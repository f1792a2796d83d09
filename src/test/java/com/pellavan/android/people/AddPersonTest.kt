/*
 * Robolectric tests for adding a person from the people tab. Every test starts signed out, and the
 * tests that need a user call signIn before startApp. The helpers reach the add button and form
 * through the current fragment's data binding, and the save item through the menu that is shown.
 * The tests check four things: the add button is enabled only for a signed-in user; Save waits for
 * a name; saving stores the person locally and in the Firestore people collection; an unpaid user
 * with fifteen people is sent to the upgrade screen instead.
 */
package com.pellavan.android.people

import com.pellavan.android.shownMenu
import com.pellavan.android.tapMenu
import com.pellavan.android.type
import com.pellavan.android.tap
import androidx.databinding.DataBindingUtil
import app.databinding.FormBinding
import app.databinding.ListScreenFabBinding
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.pellavan.android.MainActivity
import com.pellavan.android.R
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The people tab's add button opens the new-person form, which stores the person; unpaid users stop at 15 people. */
@RunWith(RobolectricTestRunner::class)
class AddPersonTest {
    @Before
    fun setUp() {
        resetSingletons()
        signOut()
        returningUser()
    }

    /**
     * The !! fails the test when the current fragment's view was not bound with
     * ListScreenFabBinding, that is, when another screen is showing.
     */
    private fun MainActivity.addButton() = DataBindingUtil.getBinding<ListScreenFabBinding>(currentFragment().requireView())!!.fab

    private fun MainActivity.form() = DataBindingUtil.getBinding<FormBinding>(currentFragment().requireView())!!

    /**
     * findItem returns null until the form's menu exists, which is why the test waits for the item
     * before reading this.
     */
    private fun MainActivity.saveEnabled() = shownMenu().findItem(R.id.save_menu_item).isEnabled

    @Test
    fun savingTheFormStoresThePersonAndListsThem() {
        signIn()
        val activity = startApp()
        activity.openPeopleTab()
        assertTrue(activity.addButton().isEnabled)

        activity.addButton().tap()
        // Waits for both the destination and the save item, since the menu can be built after
        // navigation has finished.
        waitFor { activity.destination() == R.id.new_person_fragment && activity.shownMenu().findItem(R.id.save_menu_item) != null }
        // Save stays disabled while both names are empty; either name enables it.
        assertFalse(activity.saveEnabled())
        activity.form().optionalEditText.type("Stone")
        assertTrue(activity.saveEnabled())
        activity.form().nameEditText.type("Eve")
        activity.tapMenu(R.id.save_menu_item)

        waitFor { activity.destination() == R.id.people_fragment }
        activity.awaitRows(1)
        assertEquals(listOf(listOf("Eve Stone")), activity.rows())
        // single() fails unless the save stored exactly one person.
        val stored = runAndIdle { dao.getAllPersons() }.single()
        assertEquals("Eve" to "Stone", stored.firstName to stored.lastName)
        // The save also syncs the new person to the cloud store.
        waitFor { runAndIdle { Tasks.await(FirebaseFirestore.getInstance().collection("people").document(stored.id.toString()).get()).exists() } }
    }

    @Test
    fun addButtonIsDisabledWhileNoUserIsSignedIn() {
        val activity = startApp()
        activity.openPeopleTab()
        assertFalse(activity.addButton().isEnabled)
    }

    @Test
    fun unpaidUserWithFifteenPeopleIsSentToTheUpgradeScreen() {
        signIn()
        // Fifteen distinct people, P0 to P14, fill the unpaid limit, so the next add is refused.
        storePeople(*Array(15) { person("P$it", "Full") })
        val activity = startApp()
        activity.openPeopleTab()
        // Waits for all fifteen rows so the list is loaded before the add button is tapped.
        activity.awaitRows(15)

        activity.addButton().tap()
        waitFor { activity.destination() == R.id.upgrade_fragment }
    }
}
