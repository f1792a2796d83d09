/*
 * Robolectric tests of the people list: its order, search and pull to refresh. With
 * IS_SORT_BY_FIRST_THEN_LAST_ENABLED set, the same three people are listed by first name; without
 * it, by last name. The refresh test reads SwipeRefreshLayout's private listener through
 * reflection and calls onRefresh, as a swipe would. It then waits for the spinner to stop and for
 * the cloud document to show as a row.
 */
package com.pellavan.android.people

import com.pellavan.android.openSearch
import androidx.appcompat.widget.SearchView
import androidx.core.content.edit
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.pellavan.android.R
import com.pellavan.android.data.model.person.PersonMapper
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The people tab lists people in the chosen name order, the search box filters them, pull to refresh syncs. */
@RunWith(RobolectricTestRunner::class)
class BrowsePeopleTest {
    @Before
    fun setUp() {
        resetSingletons()
        signOut()
        returningUser()
    }

    @Test
    fun peopleTabListsPeopleInNameOrderAndSearchNarrowsThem() {
        // Committed before startApp so the list is in first-name order from its first load.
        prefs.edit(commit = true) { putBoolean("com.pellavan.android.IS_SORT_BY_FIRST_THEN_LAST_ENABLED", true) }
        storePeople(person("Cid", "Adams"), person("Ann", "Zed"), person("Bob", "Young"))
        val activity = startApp()
        activity.openPeopleTab()

        assertEquals(R.id.people_fragment, activity.destination())
        activity.awaitRows(3)
        // Cid Adams comes last by first name, although his last name would put him first.
        assertEquals(listOf("Ann Zed", "Bob Young", "Cid Adams"), activity.rows().map { it.first() })

        val search = activity.openSearch()
        // Leading and trailing spaces and lower-case "young" still match Bob Young.
        search.setQuery("  young ", false)
        activity.awaitRows(1)
        assertEquals(listOf("Bob Young"), activity.rows().map { it.first() })
    }

    @Test
    fun peopleAreOrderedByLastNameUnlessFirstNameOrderIsChosen() {
        storePeople(person("Cid", "Adams"), person("Ann", "Zed"), person("Bob", "Young"))
        val activity = startApp()
        activity.openPeopleTab()
        activity.awaitRows(3)
        // With no sort preference stored, the order is by last name: Adams, Young, Zed.
        assertEquals(listOf("Cid Adams", "Bob Young", "Ann Zed"), activity.rows().map { it.first() })
    }

    @Test
    fun pullToRefreshFetchesPeopleSharedInTheCloud() {
        val activity = startApp()
        activity.openPeopleTab()
        // Signed in after the launch's own sync, so only the refresh can bring the shared person.
        val uid = signIn()
        val shared = person("Dee", "Shared")
        FirebaseFirestore.getInstance().collection("people").document(shared.id.toString())
            .set(PersonMapper.Companion.netEncode(shared, uid))
        // The list is still empty right after the cloud write, so that write alone does not update
        // it.
        assertEquals(emptyList<List<String>>(), activity.rows())

        val refresh = activity.currentFragment().requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // Set by hand because calling the listener directly does not start the layout's own
        // spinner. The test then expects the app to turn it off.
        refresh.isRefreshing = true
        // mListener is the private field holding the listener the app registered. Reading it lets
        // the test start the same refresh a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        waitFor { !refresh.isRefreshing }
        activity.awaitRows(1)
        assertEquals(listOf("Dee Shared"), activity.rows().map { it.first() })
        // Checked again after the rows arrive, so the spinner stays off once the refresh has
        // finished.
        assertFalse(refresh.isRefreshing)
    }
}
