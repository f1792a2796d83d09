/*
 * Drives the export screen that the share menu opens once the advanced-sharing preference is set.
 * Each test stores the two-group event, opens it and taps a share item, and then reads the rows
 * the export screen lists: the people first, then the options that suit the format and scope.
 * Choosing rows enables sharing, and the file handed to the share chooser is then read back to
 * check the choice took effect. One test takes the premium route for spreadsheets; the other uses
 * an early first-launch version to reach PDF export.
 */
package com.pellavan.android.sharing

import com.pellavan.android.rowAt
import com.pellavan.android.tapMenu
import android.widget.CompoundButton
import com.pellavan.android.R
import com.pellavan.android.idleUntil
import com.pellavan.android.sharing.SharingScreens.at
import com.pellavan.android.sharing.SharingScreens.exportedLines
import com.pellavan.android.sharing.SharingScreens.file
import com.pellavan.android.sharing.SharingScreens.find
import com.pellavan.android.sharing.SharingScreens.list
import com.pellavan.android.sharing.SharingScreens.menuItem
import com.pellavan.android.sharing.SharingScreens.openEvent
import com.pellavan.android.sharing.SharingScreens.openGroup
import com.pellavan.android.sharing.SharingScreens.rows
import com.pellavan.android.sharing.SharingScreens.sharedIntent
import com.pellavan.android.sharing.SharingScreens.stream
import com.pellavan.android.sharing.SharingScreens.tapRow
import com.pellavan.android.sharing.SharingScreens.waitFor
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * With the advanced-sharing setting on, the share items open the export screen, where the
 * user picks the people and the options the export is made with.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportOptionsTest {
    /**
     * commit writes synchronously, and each test calls this before starting the activity, so the
     * share items read the setting from their first tap.
     */
    private fun advancedSharing() =
        SharingScreens.prefs.edit().putBoolean("com.pellavan.android.IS_SHARING_SUBSET_OF_SCORES_ENABLED", true).commit()

    @Test
    fun chosenPeopleAloneAreExported() {
        SharingScreens.cleanStart()
        // Spreadsheet export is gated, so this user is made premium first.
        SharingScreens.makePremium()
        advancedSharing()
        SharingScreens.storeEvent()
        val activity = SharingScreens.start()
        activity.openEvent("Club Shoot")

        activity.tapMenu(R.id.excel_menu_item)
        activity.waitFor(R.id.export_fragment)
        idleUntil { activity.rows().isNotEmpty() }
        // A spreadsheet offers the individual style alone; nobody is chosen yet, so share is off.
        assertEquals(listOf(listOf("Ann Lee"), listOf("Bob Ray"), listOf("One sheet per person")), activity.rows())
        assertFalse(activity.menuItem(R.id.share_menu_item).isEnabled)
        activity.tapRow("Bob Ray")
        assertTrue(activity.menuItem(R.id.share_menu_item).isEnabled)
        activity.tapMenu(R.id.share_menu_item)

        // Sharing returns to the event screen. Column 3 of each data line is the person's name,
        // and drop(1) skips the header line, so only Bob Ray's line remains.
        val shared = activity.sharedIntent()!!
        assertEquals("text/csv", shared.type)
        assertEquals(R.id.event_fragment, activity.at())
        assertEquals(listOf("Bob Ray"), shared.stream!!.exportedLines().drop(1).map { it.split(",")[3] })
    }

    /**
     * A PDF offers totals (trap and skeet), fewer pages (more than one group) and the individual
     * style; a switch flips its option: with totals on, the group's PDF opens with a totals page.
     */
    @Test
    fun pdfOptionsFollowTheGroupsAndTotalsAddAPage() {
        // First launched at version 123, the user reaches PDF export without premium.
        SharingScreens.cleanStart(version = 123)
        advancedSharing()
        SharingScreens.storeEvent()
        val activity = SharingScreens.start()
        activity.openEvent("Club Shoot")
        activity.tapMenu(R.id.pdf_menu_item)
        activity.waitFor(R.id.export_fragment)
        idleUntil { activity.rows().isNotEmpty() }
        // drop(2) skips the two people rows. The whole event has two groups, so "Fewer pages" is
        // offered.
        assertEquals(listOf("Totals", "Fewer pages", "One sheet per person"), activity.rows().drop(2).map { it.single() })
        activity.onBackPressed()
        activity.waitFor(R.id.event_fragment)
        activity.openGroup("Group 1")

        activity.tapMenu(R.id.pdf_menu_item)
        activity.waitFor(R.id.export_fragment)
        idleUntil { activity.rows().isNotEmpty() }
        // Inside one group, "Fewer pages" is no longer offered.
        assertEquals(listOf("Totals", "One sheet per person"), activity.rows().drop(2).map { it.single() })
        activity.tapRow("Totals")
        // Row 2 is Totals, after the two people rows of group 1. Its switch is checked after the
        // tap.
        val totals = activity.list()!!.rowAt(2)!!.find(CompoundButton::class.java).single()
        assertTrue(totals.isChecked)
        activity.tapRow("Ann Lee")
        activity.tapMenu(R.id.share_menu_item)

        val shared = activity.sharedIntent()!!
        assertEquals("application/pdf", shared.type)
        // A one-group PDF is one page, so two pages means the totals page came first, followed by
        // the group's page.
        Loader.loadPDF(shared.stream!!.file()).use { assertEquals(2, it.numberOfPages) }
    }
}
