/*
 * Exports the stored two-group event from the share menu and reads back what the share chooser was
 * given. sharedIntent unwraps the chooser, and the file-provider URI is mapped onto the cache
 * folder to read the CSV lines, the PDF or the PNG pages. The premium gate is handled three ways:
 * makePremium for spreadsheets, first-launch version 123 for PDFs, and version 178 without
 * premium, which reaches the upgrade screen for spreadsheets and PDFs but still shares photos.
 * Page images are checked for size against the 792 by 612 point template.
 */
package com.pellavan.android.sharing

import com.pellavan.android.tapMenu
import android.content.Intent
import android.net.Uri
import com.pellavan.android.R
import com.pellavan.android.sharing.SharingScreens.at
import com.pellavan.android.sharing.SharingScreens.exportedLines
import com.pellavan.android.sharing.SharingScreens.file
import com.pellavan.android.sharing.SharingScreens.openEvent
import com.pellavan.android.sharing.SharingScreens.openGroup
import com.pellavan.android.sharing.SharingScreens.sharedIntent
import com.pellavan.android.sharing.SharingScreens.stream
import com.pellavan.android.sharing.SharingScreens.waitFor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/**
 * Exporting an event or one of its groups as a spreadsheet, a PDF or photos from the share
 * menu, with the premium gates in force. The renderer loads the export fonts, hence native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportTest {
    /**
     * The expected results column for a 25-shot card: the misses first, then hits. For example,
     * shots(1) is one Miss followed by 24 Hits, matching how storeEvent marks the first shots of
     * each score as misses.
     */
    private fun shots(misses: Int) = (List(misses) { "Miss" } + List(25 - misses) { "Hit" }).joinToString(",")

    @Test
    fun eventSpreadsheetHoldsEveryScoreAndGoesToTheShareChooser() {
        SharingScreens.cleanStart()
        SharingScreens.makePremium()
        SharingScreens.storeEvent()
        val activity = SharingScreens.start()
        activity.openEvent("Club Shoot")

        activity.tapMenu(R.id.excel_menu_item)

        val shared = activity.sharedIntent()!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("text/csv", shared.type)
        // The read grant lets the app receiving the share open the file-provider URI.
        assertTrue(shared.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = shared.stream!!
        assertEquals("com.pellavan.android.file_provider", uri.authority)
        // The file is named after the event title with a parenthesised part.
        assertTrue(uri.lastPathSegment!!.matches(Regex("""Club Shoot \(.+\)\.csv""")))
        val lines = uri.exportedLines()
        // The first line is a header starting with the title and location. Data lines follow group
        // by group, with the totals 25 minus misses: 24, 20 and 23.
        assertTrue(lines[0].startsWith("Club Shoot,North Range,"))
        assertEquals(listOf(
            "Group 1,Round 1,American Trap,Ann Lee,24," + shots(1),
            "Group 1,Round 1,American Trap,Bob Ray,20," + shots(5),
            "Group 2,Round 1,American Trap,Ann Lee,23," + shots(2)
        ), lines.drop(1))
    }

    @Test
    fun groupSpreadsheetHoldsOnlyThatGroup() {
        SharingScreens.cleanStart()
        SharingScreens.makePremium()
        SharingScreens.storeEvent()
        val activity = SharingScreens.start()
        activity.openEvent("Club Shoot")
        activity.openGroup("Group 2")

        activity.tapMenu(R.id.excel_menu_item)

        val uri = activity.sharedIntent()!!.stream!!
        // A group's file takes the group's name in the brackets, and holds only its one line.
        assertEquals("Club Shoot (Group 2).csv", uri.lastPathSegment)
        assertEquals(listOf("Group 2,Round 1,American Trap,Ann Lee,23," + shots(2)), uri.exportedLines().drop(1))
    }

    @Test
    fun unpaidUserIsLedToTheUpgradeScreenFromTheEventAndTheGroup() {
        // Version 178 without premium is not an early user, so both spreadsheet and PDF lead to
        // the upgrade screen.
        SharingScreens.cleanStart(version = 178)
        SharingScreens.storeEvent()
        val activity = SharingScreens.start()
        activity.openEvent("Club Shoot")

        activity.tapMenu(R.id.excel_menu_item)
        activity.waitFor(R.id.upgrade_fragment)
        activity.onBackPressed()
        activity.waitFor(R.id.event_fragment)
        activity.openGroup("Group 1")
        activity.tapMenu(R.id.pdf_menu_item)
        activity.waitFor(R.id.upgrade_fragment)

        // millis = 0 makes a single check. Null confirms the gate started no chooser.
        assertNull(activity.sharedIntent(millis = 0))
    }

    /** The page at the template's size (792 by 612 points) in pixels, and not blank where native graphics draw. */
    private fun assertIsAPage(page: BufferedImage) {
        // The integer scale is dpi over 72, truncated. At 160 dpi, for example, 160 / 72 gives 2,
        // so a page is 1584 by 1224 pixels.
        val scale = SharingScreens.app.resources.displayMetrics.densityDpi / 72
        assertEquals(listOf(792 * scale, 612 * scale), listOf(page.width, page.height))
        // More than one distinct colour means something was drawn. The check runs only with real
        // graphics, where drawing actually reaches the pixels.
        if (ShadowView.useRealGraphics()) assertTrue(page.getRGB(0, 0, page.width, page.height, null, 0, page.width).distinct().size > 1)
    }

    /** Photos are free: one PNG a page, a page for each group. */
    @Test
    fun photosAreFreeAndGoToTheShareChooserOnePngAGroup() {
        // Even at version 178 without premium, photos are shared.
        SharingScreens.cleanStart(version = 178)
        SharingScreens.storeEvent()
        val activity = SharingScreens.start()
        activity.openEvent("Club Shoot")

        activity.tapMenu(R.id.photo_menu_item)

        val shared = activity.sharedIntent()!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.action)
        assertEquals("image/png", shared.type)
        @Suppress("DEPRECATION")
        val pages = shared.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { ImageIO.read(it.file()) }
        assertEquals(2, pages.size)
        pages.forEach { assertIsAPage(it) }
        assertEquals(R.id.event_fragment, activity.at())
    }

    /** Early users keep PDF sharing: one PDF, a page for each group. */
    @Test
    fun earlyUserSharesTheEventAsAPdfOfOnePageAGroup() {
        // Version 123 keeps PDF sharing without premium.
        SharingScreens.cleanStart(version = 123)
        SharingScreens.storeEvent()
        val activity = SharingScreens.start()
        activity.openEvent("Club Shoot")

        activity.tapMenu(R.id.pdf_menu_item)

        val shared = activity.sharedIntent()!!
        assertEquals("application/pdf", shared.type)
        val uri = shared.stream!!
        assertTrue(uri.lastPathSegment!!.matches(Regex("""Club Shoot \(.+\)\.pdf""")))
        // The two pages come from the two groups. Each page is rendered and checked for size and
        // ink.
        Loader.loadPDF(uri.file()).use { pdf ->
            assertEquals(2, pdf.numberOfPages)
            (0 until 2).forEach { assertIsAPage(PDFRenderer(pdf).renderImage(it)) }
        }
    }
}
