/*
 * Turns an event's score sheets into shareable files in the cache directory: one PDF, one PNG per
 * page, or one CSV, each returned as a FileProvider URI. getSharingUris resolves the sheets and
 * people, then writes the CSV or calls renderSheets. renderSheets emits optional totals pages per
 * discipline, then round pages. It sends trap and skeet groups to drawTrapSkeetRounds and lays out
 * sporting groups itself. Every drawn page follows the same sequence: startPage, drawBitmap with a
 * freshly rendered asset template, text and shot marks at fixed template positions, then
 * finishPage. PdfPageWriter hides whether pages go into a PdfDocument or become separate bitmaps.
 */
package app.scoring

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.content.FileProvider
import androidx.core.graphics.createBitmap
import com.pellavan.android.R
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.sheet.Sheet
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import app.dao.SyncDao
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The fields are set once in the initializer and only read afterwards. Per-export state lives in
 * the PdfPageWriter that renderSheets creates for each call.
 */
class ScoreSheetPdfRenderer(private val context: Context) {

    /**
     * Collects pages in one of two forms chosen at construction. PDF mode keeps a PdfDocument and
     * draws on the open page's canvas. PNG mode keeps no document and turns each page into its own
     * bitmap. Callers must call startPage, then drawBitmap with the template, then the other
     * draws, then finishPage. Draws made with no open page are dropped because currentCanvas
     * returns null.
     */
    class PdfPageWriter(outputFormat: OutputFormat) {
        /**
         * Non-null only in PDF mode. getSharingUris tests it to decide whether to write a PDF
         * file, and closes it after writing.
         */
        val pdfDocument: PdfDocument? = when (outputFormat) {
            OutputFormat.PDF -> PdfDocument()
            OutputFormat.PNG -> null
        }
        /**
         * The open PDF page between startPage and finishPage; null at all other times.
         */
        var page: PdfDocument.Page? = null

        /**
         * Non-null only in PNG mode. Each finished page's bitmap is appended here in page order,
         * and that order later supplies the 1-based numbers in the PNG file names.
         */
        val bitmaps: MutableList<Bitmap>? = when (outputFormat) {
            OutputFormat.PDF -> null
            OutputFormat.PNG -> mutableListOf()
        }
        /**
         * PNG mode's page under construction. finishPage resets it and canvas, so the next page's
         * first drawBitmap adopts a new bitmap.
         */
        var bitmap: Bitmap? = null
        var canvas: Canvas? = null

        enum class OutputFormat {
            PDF,
            PNG
        }

        /**
         * Does nothing in PNG mode, where a page begins with the first drawBitmap instead. In that
         * mode the PageInfo size is ignored and the adopted bitmap's own size becomes the image
         * size.
         */
        fun startPage(info: PdfDocument.PageInfo) {
            pdfDocument?.let { page = it.startPage(info) }
        }

        /**
         * Counts finished pages only: PdfDocument.pages lists pages already finished, and bitmaps
         * grows only in finishPage. Callers pass this as the next page number, so the first page
         * is number 0.
         */
        fun pageCount(): Int {
            return pdfDocument?.pages?.size ?: bitmaps?.size ?: 0
        }

        /**
         * In PNG mode, before a page has a bitmap, the passed bitmap is adopted and drawn on in
         * place, and x and y do not matter. Canvas requires a mutable bitmap, and the caller must
         * not reuse it for another page. renderSheets and drawTrapSkeetRounds therefore render a
         * new template bitmap for every page.
         */
        fun drawBitmap(bitmap: Bitmap, x: Float, y: Float, paint: Paint?) {
            if (pdfDocument != null || this.bitmap != null) {
                currentCanvas()?.drawBitmap(bitmap, x, y, null)
            } else {
                // in PNG mode the first bitmap of a page becomes the page itself
                this.bitmap = bitmap
                canvas = Canvas(bitmap)
            }
        }

        fun drawPath(path: Path, paint: Paint) {
            currentCanvas()?.drawPath(path, paint)
        }

        fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            currentCanvas()?.drawText(text, x, y, paint)
        }

        /**
         * In PDF mode, a call with no open page returns at once. In PNG mode, a page that never
         * received a bitmap adds nothing. Either way, the writer is ready for the next startPage
         * afterwards.
         */
        fun finishPage() {
            pdfDocument?.let { document ->
                document.finishPage(page ?: return)
                page = null
            } ?: run {
                val current = bitmap ?: return
                bitmaps?.add(current)
                bitmap = null
                canvas = null
            }
        }

        /**
         * The PDF page's canvas takes precedence. In PNG mode the canvas over the adopted bitmap
         * is used. Before any bitmap is adopted both are null, so draws are skipped.
         */
        fun currentCanvas() = page?.canvas ?: canvas
    }

    companion object {
        /**
         * The when is exhaustive over Discipline, so a new enum value will not compile until it is
         * placed here. renderSheets uses the result to route a round group: true goes to
         * drawTrapSkeetRounds, false goes to the sporting layout.
         */
        fun isTrapOrSkeet(discipline: Discipline): Boolean {
            return when (discipline) {
                Discipline.AMERICAN_TRAP,
                Discipline.AMERICAN_TRAP_DOUBLES,
                Discipline.DOUBLE_BARREL,
                Discipline.DOUBLE_RISE,
                Discipline.DOWN_THE_LINE,
                Discipline.OLYMPIC_DOUBLE_TRAP,
                Discipline.OLYMPIC_TRAP,
                Discipline.SINGLE_BARREL,
                Discipline.WOBBLE_TRAP,

                Discipline.AMERICAN_SKEET,
                Discipline.ENGLISH_SKEET,
                Discipline.OLYMPIC_SKEET,
                Discipline.OLYMPIC_SKEET_FINAL,
                Discipline.OLYMPIC_SKEET_PRE_2012,
                Discipline.SKEET_DOUBLES,
                Discipline.WOBBLE_SKEET,
                Discipline.SKEET_SHOOT_OFF,

                Discipline.FIVE_STAND,
                Discipline.SPORTRAP -> {
                    true
                }
                Discipline.COMPAK_SPORTING,
                Discipline.ENGLISH_SPORTING,
                Discipline.FITASC_SPORTING,
                Discipline.SUPER_SPORTING -> {
                    false
                }
            }
        }

        /**
         * The export screen offers the totals option only for rounds of a discipline that does
         * not hide it; the sporting group hides it.
         */
        fun hidesTotals(discipline: Discipline): Boolean = !isTrapOrSkeet(discipline)
    }

    /**
     * extension becomes the file suffix in buildFileName. CODE and LINK therefore give names
     * ending in .code or .link.
     */
    enum class ShareMedium {
        CODE,
        LINK,
        PHOTO,
        PDF,
        CSV;

        companion object

        /**
         * Returns exactly the same text as extension.
         */
        val label: String
            get() = extension

        /**
         * JvmName keeps the Java getter named extension() instead of getExtension().
         */
        @get:JvmName("extension")
        val extension: String
            get() {
                return when (this) {
                    CODE -> "code"
                    LINK -> "link"
                    PHOTO -> "png"
                    PDF -> "pdf"
                    CSV -> "csv"
                }
            }
    }

    data class ShareableItem(
        @JvmField val uris: List<Uri>,
        @JvmField val medium: ShareMedium,
    ) {
        /**
         * Derived from medium alone, never from the files behind the URIs.
         */
        @get:JvmName("mimeType")
        val mimeType: String
            get() {
                return when (medium) {
                    ShareMedium.CODE, ShareMedium.LINK -> "text/plain"
                    ShareMedium.PHOTO -> "image/png"
                    ShareMedium.PDF -> "application/pdf"
                    ShareMedium.CSV -> "text/csv"
                }
            }
    }

    /**
     * One line of a totals page, built by groupTotalsByPerson. roundTotals holds each score's
     * total in the order the rounds were given, and total is their sum.
     */
    data class TotalsRow(val name: String, val roundTotals: List<Int>, val total: Int)

    /**
     * Integer division truncates the factor: a 480 dpi screen gives 6, a 420 dpi screen gives 5.
     * Page sizes in points, such as 792 by 612, and all offsets are multiplied by it.
     * renderPdfPages uses the same factor, so template bitmaps match the page size.
     */
    private val scale = context.resources.displayMetrics.densityDpi / 72

    /**
     * Inset that keeps hit lines and miss circles off the edges of a shot box, and keeps names off
     * a cell's left edge; at scale 4 it is 8 pixels.
     */
    private val shotRadius = scale * 2f
    /**
     * Subtracted from a rect's bottom so text baselines sit inside the cell instead of on its
     * lower border.
     */
    private val bottomMargin = scale * 5f
    private val textInset = shotRadius

    /**
     * strokePaint draws shot marks. The label paints draw names, totals and header text, and
     * titlePaint draws the down-the-line "2".
     */
    private val strokePaint = Paint()
    private val titlePaint = Paint()
    private val labelPaint = Paint()
    private val rightLabelPaint = Paint()
    private val centerLabelPaint = Paint()
    private val smallLabelPaint = Paint()
    private val smallCenterPaint = Paint()
    private val headingPaint = Paint()

    /**
     * On sporting pages, shots on stations whose rawValue is above this are skipped, and the
     * overall total goes into the slot just after this station's slot.
     */
    private val maxStation = Station.EIGHTEEN

    /**
     * Order matters here. Paint.set copies every attribute as it is at that moment, so labelPaint
     * and centerLabelPaint must be fully configured before the derived paints copy them.
     */
    init {
        strokePaint.color = Color.BLACK
        strokePaint.strokeWidth = scale * 1f
        strokePaint.style = Paint.Style.STROKE

        titlePaint.color = Color.BLACK
        titlePaint.textAlign = Paint.Align.CENTER
        titlePaint.textSize = scale * 20f

        // createFromAsset throws when the font asset is missing, which would make construction
        // fail.
        labelPaint.typeface = Typeface.createFromAsset(context.assets, "Montserrat-SemiBold.ttf")
        labelPaint.color = Color.BLACK
        labelPaint.textSize = scale * 12f

        rightLabelPaint.set(labelPaint)
        rightLabelPaint.textAlign = Paint.Align.RIGHT

        centerLabelPaint.set(labelPaint)
        centerLabelPaint.textAlign = Paint.Align.CENTER

        smallLabelPaint.set(labelPaint)
        smallLabelPaint.textSize = scale * 10f

        // Copies centerLabelPaint rather than labelPaint, so it keeps centre alignment and the
        // semi-bold typeface and only shrinks to 10 units.
        smallCenterPaint.set(centerLabelPaint)
        smallCenterPaint.textSize = scale * 10f

        headingPaint.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Bold.ttf")
        headingPaint.color = Color.BLACK
        headingPaint.textAlign = Paint.Align.CENTER
        headingPaint.textSize = scale * 16f
    }

    /**
     * The base is the title, or the location if the title is empty, or the localized score-sheet
     * string. Next comes the sheet's group number in parentheses, then the optional page number,
     * the totals word and the medium's extension.
     */
    private fun buildFileName(mimeType: ShareMedium, event: Event, sheet: Sheet?, totalsOnly: Boolean, sheetNumber: Int?): String {
        var name = (if (event.title.isNotEmpty()) event.title else if (event.location.isNotEmpty()) event.location else context.getString(R.string.score_sheet)) + ""

        // Index of the sheet in event.sheets. It stays -1 when sheet is null or no id matches, and
        // -1 selects the date form below.
        var groupNumber = -1
        for (i in event.sheets.indices) {
            if (event.sheets[i].id == sheet?.id) {
                groupNumber = i
                break
            }
        }
        val groupNumberString = context.getString(R.string.group_number_format, groupNumber + 1)
        // A sheet found at index 1 gets group number 2. A null sheet, meaning the whole event,
        // gets the event date as M-d-yy instead.
        name += if (groupNumber >= 0) " ($groupNumberString)" else " (" + SimpleDateFormat("M-d-yy", Locale.getDefault()).format(event.date) + ")"

        if (sheetNumber != null) {
            name += " $sheetNumber"
        }
        if (totalsOnly) {
            name += " " + context.getString(R.string.totals)
        }
        name += "." + mimeType.extension
        // Java's \w is ASCII-only by default. Any character other than ASCII letters, digits,
        // underscore, whitespace, parentheses, dot and hyphen therefore becomes a hyphen: "A/B"
        // yields "A-B", and an accented letter is replaced as well.
        name = name.replace("[^\\w\\s().-]".toRegex(), "-")
        return name
    }

    /**
     * Produces every page of one export in a fixed order: optional totals pages for each
     * discipline in enum order, then one run of pages per round group. The returned writer still
     * holds the pages, and getSharingUris writes them out.
     */
    private fun renderSheets(outputFormat: PdfPageWriter.OutputFormat, event: Event, sheets: List<Sheet>, options: SharingOptions): PdfPageWriter {
        val pageWriter = PdfPageWriter(outputFormat)
        // Totals pages merge the rounds of all given sheets, so each discipline gets one ranked
        // list even across groups.
        if (options.totalsEnabled) {
            val rounds = ArrayList<Round>()
            for (sheet in sheets) {
                rounds.addAll(sheet.rounds)
            }
            val personIds = options.personIds
            for (discipline in Discipline.values()) {
                // groupTotalsByPerson returns null when no selected person scored in this
                // discipline, so that discipline gets no totals page.
                val totalsRows = groupTotalsByPerson(rounds, discipline, personIds) ?: continue
                // The same truncated density factor as scale. It is passed to the coordinate
                // helpers together with positions in template points.
                val dpi = context.resources.displayMetrics.densityDpi / 72
                val g = SheetCoordinates(TotalsTemplateCoordinates.rect(dpi, 500.0, 41.0, 250.0, 20.0),
                                         TotalsTemplateCoordinates.rect(dpi, 292.0, 32.0, 208.0, 20.0),
                                         TotalsTemplateCoordinates.rect(dpi, 42.0, 41.0, 250.0, 20.0))
                val numberRect = TotalsTemplateCoordinates.rect(dpi, 42.0, 115.0, 40.0, 20.0)
                val nameRect = TotalsTemplateCoordinates.rect(dpi, 82.0, 115.0, 228.0, 20.0)
                val roundTotalRect = TotalsTemplateCoordinates.rect(dpi, 310.0, 115.0, 40.0, 20.0)
                val totalRect = TotalsTemplateCoordinates.rect(dpi, 710.0, 115.0, 40.0, 20.0)
                // Twenty rows fit per page, so 45 people give pages of 20, 20 and 5. Row numbers
                // come from the index within the chunk and restart at 1 on each page.
                for (templateRows in totalsRows.chunked(20)) {
                    // A new template bitmap is rendered for every page, because PNG mode adopts
                    // the bitmap it is given. A template that yields no pages skips the chunk
                    // without starting a page.
                    val files = renderTemplate(discipline, true, false)
                    val pdfPageBitmap = files.firstOrNull() ?: continue
                    // A landscape page of 792 by 612 points times scale, numbered by the count of
                    // pages already finished.
                    pageWriter.startPage(PdfDocument.PageInfo.Builder(scale * 792,
                                                                      scale * 612,
                                                                      pageWriter.pageCount()).create())
                    pageWriter.drawBitmap(pdfPageBitmap, 0f, 0f, null)
                    drawHeader(pageWriter, event, discipline, g)
                    for ((rowIndex, row) in templateRows.withIndex()) {
                        // Each row sits one numberRect height below the previous row. bottomMargin
                        // lifts the text baseline inside that row's cell.
                        val dy = rowIndex * numberRect.height() - bottomMargin
                        pageWriter.drawText((rowIndex + 1).toString(), numberRect.centerX().toFloat(), numberRect.bottom + dy, centerLabelPaint)
                        pageWriter.drawText(row.name, nameRect.left + textInset, nameRect.bottom + dy, labelPaint)
                        for ((roundIndex, roundTotal) in row.roundTotals.withIndex()) {
                            // Only ten round columns exist on the template. Later rounds get no
                            // column, but row.total still includes them.
                            if (roundIndex >= 10) {
                                break
                            }
                            // Column n is centred n roundTotalRect widths to the right of the
                            // first column's centre.
                            pageWriter.drawText(roundTotal.toString(), (roundTotalRect.centerX() + roundTotalRect.width() * roundIndex).toFloat(), roundTotalRect.bottom + dy, centerLabelPaint)
                        }
                        pageWriter.drawText(row.total.toString(), totalRect.centerX().toFloat(), totalRect.bottom + dy, centerLabelPaint)
                    }
                    pageWriter.finishPage()
                }
            }
        }

        // Each entry becomes one run of pages for a single discipline.
        val sheetRounds = ArrayList<List<Round>>()

        if (options.multipleGroupsEnabled) {
            // one group per discipline across all sheets, in discipline order
            val disciplineSet = HashSet<Discipline>()
            for (sheet in sheets) {
                disciplineSet.addAll(sheet.disciplines)
            }
            val rounds = ArrayList<Round>()
            for (sheet in sheets) {
                rounds.addAll(sheet.rounds)
            }
            for (discipline in Discipline.values()) {
                if (disciplineSet.contains(discipline)) {
                    sheetRounds.add(rounds.filter { it.discipline == discipline })
                }
            }
        } else {
            // Works per sheet, one group for each discipline the sheet lists, in the sheet's
            // order. The same discipline on two sheets therefore produces two separate runs.
            for (sheet in sheets) {
                for (discipline in sheet.disciplines) {
                    sheetRounds.add(sheet.rounds.filter { round: Round -> round.discipline == discipline })
                }
            }
        }
        for (rounds in sheetRounds) {
            // An empty group, such as a listed discipline with no rounds, produces no pages.
            val discipline = rounds.firstOrNull()?.discipline ?: continue

            // isTrapOrSkeet is false only for the four sporting disciplines, so the else branch
            // below only sees those.
            if (isTrapOrSkeet(discipline)) {
                drawTrapSkeetRounds(pageWriter, discipline, event, rounds, options)
            } else {
                val personIds = options.personIds
                // Keeps rounds in which at least one selected person scored. Each such round gets
                // its own pages.
                val personRounds = rounds.filter { round -> round.discipline == discipline && round.scores.any { personIds.contains(it.personId) } }
                val dpi = context.resources.displayMetrics.densityDpi / 72
                // Individual style selects a portrait template with two players per page and no
                // header text. Otherwise a landscape template with three players and a location
                // and date header is used.
                val portrait = options.individualStyleEnabled
                when (discipline) {
                    Discipline.COMPAK_SPORTING,
                    Discipline.ENGLISH_SPORTING,
                    Discipline.FITASC_SPORTING,
                    Discipline.SUPER_SPORTING -> {
                        val playersPerPage = if (portrait) 2 else 3
                        val header = SheetCoordinates(
                            if (portrait) null else SpTemplateCoordinates.rect(dpi, 488.0, 37.0, 250.0, 20.0),
                            null,
                            if (portrait) null else SpTemplateCoordinates.rect(dpi, 54.0, 37.0, 250.0, 20.0),
                        )
                        val players = (0 until playersPerPage).map { index ->
                            if (portrait) {
                                // Portrait players are 396 points apart, half of the 792-point
                                // page height, so each player fills one half.
                                val top = index * 396.0
                                SpTemplateCoordinates.PlayerCoordinates(
                                    SpTemplateCoordinates.rect(dpi, 46.0, top + 93.0, 200.0, 20.0),
                                    SpTemplateCoordinates.rect(dpi, 46.0, top + 117.0, 200.0, 20.0),
                                    SpTemplateCoordinates.rect(dpi, 46.0, top + 141.0, 200.0, 20.0),
                                    SpTemplateCoordinates.rect(dpi, 340.0, top + 36.0, 18.0, 18.0),
                                    SpTemplateCoordinates.rect(dpi, 520.0, top + 36.0, 48.0, 18.0),
                                )
                            } else {
                                // Landscape players are stacked 160 points apart.
                                val top = index * 160.0
                                SpTemplateCoordinates.PlayerCoordinates(
                                    SpTemplateCoordinates.rect(dpi, 54.0, top + 74.0, 250.0, 18.0),
                                    null,
                                    null,
                                    SpTemplateCoordinates.rect(dpi, 54.0, top + 110.0, 18.0, 18.0),
                                    SpTemplateCoordinates.rect(dpi, 54.0, top + 200.0, 36.0, 18.0),
                                )
                            }
                        }
                        for (round in personRounds) {
                            val scores = round.scores.filter { options.personIds.contains(it.personId) }
                            // A round's selected scores are split into pages of players.size.
                            // Seven shooters in landscape give pages of 3, 3 and 1.
                            for (personScores in scores.chunked(players.size)) {
                                val files = renderTemplate(discipline, false, options.individualStyleEnabled)
                                val pdfPageBitmap = files.firstOrNull() ?: continue
                                // Portrait pages are 612 by 792 points and landscape pages 792 by
                                // 612, both multiplied by scale.
                                pageWriter.startPage(PdfDocument.PageInfo.Builder(if (options.individualStyleEnabled) 612 * scale else 792 * scale, if (options.individualStyleEnabled) 792 * scale else 612 * scale, pageWriter.pageCount()).create())
                                pageWriter.drawBitmap(pdfPageBitmap, 0f, 0f, null)
                                drawHeader(pageWriter, event, discipline, header)
                                // zip stops at the shorter list, so a short last page fills only
                                // its first player slots.
                                for ((score, player) in personScores.zip(players)) {
                                    val date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(event.date)
                                    val texts = listOf(formatPersonName(score), event.location, date)
                                    // filterNotNull drops absent rects, and zip then pairs the
                                    // texts with the remaining rects in order. Only as many texts
                                    // are drawn as there are rects, starting with the name.
                                    val rects = listOf(player.nameRect, player.locationRect, player.dateRect).filterNotNull()
                                    var isFirst = true
                                    for ((text, rect) in texts.zip(rects)) {
                                        // Portrait text is centred in its rect. In landscape the
                                        // first text, the name, uses the smaller paint and the
                                        // rest use the normal paint, all left-aligned after
                                        // textInset.
                                        val paint = if (portrait) centerLabelPaint else if (isFirst) smallLabelPaint else labelPaint
                                        pageWriter.drawText(text, (if (portrait) rect.centerX() else rect.left) + textInset, rect.bottom - bottomMargin, paint)
                                        isFirst = false
                                    }

                                    // station and stationShotIndex count consecutive shots on the
                                    // same station. When the station changes, the count restarts
                                    // at 0.
                                    var station = Station.ONE
                                    var stationShotIndex = 0
                                    for (shot in score.shots) {
                                        if (shot.station.rawValue > maxStation.rawValue) {
                                            continue
                                        }
                                        if (shot.station != station) {
                                            station = shot.station
                                            stationShotIndex = 0
                                        }
                                        // Copied so that offset moves only this box and never the
                                        // player's template rect.
                                        val shotRect = Rect(player.firstShotRect)
                                        // Example for the fourth shot (index 3) on a station with
                                        // rawValue 3, at scale 4. Landscape gives dx = 72 × (1 +
                                        // 4) = 360 and dy = 72 × 1 = 72. Portrait gives dx = 72 ×
                                        // 3 = 216 and dy = 2 × 72 = 144.
                                        val shotSize = scale * 18
                                        val dx: Int
                                        val dy: Int
                                        if (portrait) {
                                            // one row per station
                                            dx = shotSize * stationShotIndex
                                            dy = (shot.station.rawValue - 1) * scale * 18
                                        } else {
                                            // two columns per station, shots wrap every two
                                            dx = shotSize * (stationShotIndex % 2 + (station.rawValue - 1) * 2)
                                            dy = stationShotIndex / 2 * (scale * 18)
                                        }
                                        shotRect.offset(dx, dy)
                                        // Incremented before the result is checked. A shot that is
                                        // neither a hit nor a miss still takes its box and leaves
                                        // it blank.
                                        stationShotIndex++
                                        val path = when (shot.result) {
                                            // A hit is a slash from lower left to upper right, and
                                            // a miss is a circle whose radius is half the box
                                            // width less shotRadius.
                                            ShotResult.HIT -> {
                                                val line = Path()
                                                line.moveTo(shotRect.left + shotRadius, shotRect.bottom - shotRadius)
                                                line.lineTo(shotRect.right - shotRadius, shotRect.top + shotRadius)
                                                line
                                            }
                                            ShotResult.MISS -> {
                                                val circle = Path()
                                                circle.addCircle(shotRect.centerX().toFloat(), shotRect.centerY().toFloat(),
                                                                 shotRect.width() / 2f - shotRadius, Path.Direction.CW)
                                                circle
                                            }
                                            else -> continue
                                        }
                                        pageWriter.drawPath(path, strokePaint)
                                    }

                                    // One total per distinct station, in the order stations first
                                    // appear among the shots. Each total goes in its station's
                                    // slot, stepped right in landscape and down in portrait.
                                    for (shotStation in score.shots.map { it.station }.distinct()) {
                                        if (shotStation.rawValue > maxStation.rawValue) {
                                            continue
                                        }
                                        val stationRect = Rect(player.stationTotalRect)
                                        stationRect.offset(if (portrait) 0 else stationRect.width() * (shotStation.rawValue - 1),
                                                           if (portrait) stationRect.height() * (shotStation.rawValue - 1) else 0)
                                        // Drawn half a scale unit lower than the usual
                                        // bottomMargin baseline, in the small centred paint.
                                        pageWriter.drawText(score.totalOnStation(shotStation).toString(), stationRect.centerX().toFloat(),
                                                            scale * 0.5f + (stationRect.bottom - bottomMargin), smallCenterPaint)
                                    }
                                    // the overall total sits in the slot after the last station
                                    val totalRect = Rect(player.stationTotalRect)
                                    // The overall total moves rawValue slots from the first
                                    // station slot. maxStation's own slot sits at rawValue - 1, so
                                    // this lands one slot past it.
                                    val rawValue = maxStation.rawValue
                                    totalRect.offset(if (portrait) 0 else totalRect.width() * rawValue,
                                                     if (portrait) rawValue * totalRect.height() else 0)
                                    pageWriter.drawText(score.total.toString(), totalRect.centerX().toFloat(),
                                                        scale * 0.5f + (totalRect.bottom - bottomMargin), smallCenterPaint)
                                }
                                pageWriter.finishPage()
                            }
                        }
                    }
                    else -> throw IllegalArgumentException("Use SkTrTemplateCoordinates for skeet and trap")
                }
            }
        }
        // The writer still holds every page. In PDF mode the document stays open until
        // getSharingUris writes and closes it.
        return pageWriter
    }

    /**
     * FileProvider throws IllegalArgumentException for a file outside the paths configured for
     * this authority. Every caller shown passes files in context.cacheDir.
     */
    private fun toUri(file: File): Uri {
        return FileProvider.getUriForFile(context, "com.pellavan.android.file_provider", file)
    }

    /**
     * Renders every page of the PDF file into its own bitmap, sized as the page's point size times
     * the truncated density factor.
     */
    private fun renderPdfPages(file: File, page: Int? = null): List<Bitmap> {
        val images = ArrayList<Bitmap>()
        // Any failure is printed, and the pages rendered so far are returned, possibly none.
        // Callers treat an empty list as no template and skip that page.
        try {
            // PdfRenderer takes ownership of the descriptor and closes it when the renderer is
            // closed.
            val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            var index = 0
            // The do-while would open page 0 unconditionally, hence the guard. A document with no
            // pages yields an empty list.
            if (renderer.pageCount > 0) {
                do {
                    val rendererPage = renderer.openPage(index++)
                    val dpi = context.getResources().displayMetrics.densityDpi / 72
                    val bitmap = createBitmap(rendererPage.width * dpi, rendererPage.height * dpi)
                    // With no clip and no transform, the page is scaled to fill the whole bitmap.
                    rendererPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    images.add(bitmap)
                    rendererPage.close()
                } while (index < renderer.pageCount)
            }
            renderer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return images
    }

    /**
     * Draws the title only when titleRect is set, and the location and date only where their rects
     * are set. A SheetCoordinates with all three null, as on portrait sporting pages, draws
     * nothing.
     */
    fun drawHeader(writer: PdfPageWriter, event: Event, discipline: Discipline, g: SheetCoordinates) {
        if (g.titleRect != null) {
            val titleText = discipline.description(context).uppercase(Locale.getDefault())
            writer.drawText(titleText, g.titleRect.centerX().toFloat(),
                            g.titleRect.bottom - bottomMargin, headingPaint)
        }

        // The location pairs with locationRect and the medium-style date with dateRect. zip keeps
        // this fixed order.
        for ((text, rect) in listOf(event.location, DateFormat.getDateInstance(DateFormat.MEDIUM)
                .format(event.date)).zip(listOf(g.locationRect, g.dateRect))) {
            // The split point comes from the 792-point landscape width. At scale 4, a rect
            // starting left of 1584 pixels is drawn from its left edge; a rect starting further
            // right ends at its right edge.
            if (rect != null) {
                // rects on the right half of the page are right-aligned
                val paint = if (rect.left < scale * 792 / 2) labelPaint else rightLabelPaint
                writer.drawText(text,
                                if (rect.left < scale * 792 / 2) rect.left.toFloat() else rect.right.toFloat(),
                                rect.bottom - bottomMargin, paint)
            }
        }
    }

    /**
     * Club members are shown through the localized club-member format string. Everyone else
     * appears exactly as stored.
     */
    fun formatPersonName(score: Score): String {
        return if (score.personIsClubMember) {
            context.getString(R.string.is_club_member_format, score.personName)
        } else {
            score.personName
        }
    }

    /**
     * Lays out the rounds of one trap or skeet discipline in fixed blocks: one round per block and
     * one row per score. The when below is exhaustive. Sporting disciplines throw there, and
     * renderSheets never sends them here.
     */
    fun drawTrapSkeetRounds(writer: PdfPageWriter, discipline: Discipline, event: Event, inputRounds: List<Round>, options: SharingOptions) {
        val personIds = options.personIds
        // Drops rounds of other disciplines and rounds without any selected person.
        val rounds = inputRounds.filter { round -> round.discipline == discipline && round.scores.any { personIds.contains(it.personId) } }
        val dpi = context.resources.displayMetrics.densityDpi / 72
        // The default header for most trap and skeet templates. Olympic trap and the skeet doubles
        // group define their own headers higher on the page.
        val header = SheetCoordinates(SkTrTemplateCoordinates.rect(dpi, 500.0, 37.0, 250.0, 20.0), null,
                                      SkTrTemplateCoordinates.rect(dpi, 42.0, 37.0, 250.0, 20.0))
        val coordinates = when (discipline) {
            Discipline.AMERICAN_TRAP,
            Discipline.DOUBLE_BARREL,
            Discipline.DOWN_THE_LINE,
            Discipline.SINGLE_BARREL -> {
                // Four blocks per page, each of five 20-point rows. The first shot box starts at
                // 210.5, and 25 boxes of 20 points end at 710.5, where the total column begins.
                SkTrTemplateCoordinates(header, listOf(100.0, 211.0, 322.0, 433.0).map { top ->
                    SkTrTemplateCoordinates.RoundCoordinates((0 until 5).map { row ->
                        val y = top + row * 20
                        SkTrTemplateCoordinates.ScoreCoordinates(
                            SkTrTemplateCoordinates.rect(dpi, 42.0, y, 168.5, 20.0),
                            SkTrTemplateCoordinates.rect(dpi, 210.5, y, 20.0, 20.0),
                            25,
                            SkTrTemplateCoordinates.rect(dpi, 710.5, y, 39.5, 20.0),
                        )
                    })
                })
            }
            // Two blocks of five rows, each row 40 points tall so that a second line of shots fits
            // under the first. 25 boxes from 209.5 end at 709.5.
            Discipline.AMERICAN_TRAP_DOUBLES,
            Discipline.DOUBLE_RISE -> {
                SkTrTemplateCoordinates(header, listOf(106.0, 327.0).map { top ->
                    SkTrTemplateCoordinates.RoundCoordinates((0 until 5).map { row ->
                        val y = top + row * 40
                        SkTrTemplateCoordinates.ScoreCoordinates(
                            SkTrTemplateCoordinates.rect(dpi, 42.0, y, 167.5, 40.0),
                            SkTrTemplateCoordinates.rect(dpi, 209.5, y, 20.0, 20.0),
                            25,
                            SkTrTemplateCoordinates.rect(dpi, 709.5, y, 40.5, 40.0),
                        )
                    })
                })
            }
            // Two blocks of six double-height rows with 15 boxes per line. The boxes end at 509.5,
            // where this template's total column starts.
            Discipline.OLYMPIC_DOUBLE_TRAP -> {
                SkTrTemplateCoordinates(header, listOf(96.0, 345.0).map { top ->
                    SkTrTemplateCoordinates.RoundCoordinates((0 until 6).map { row ->
                        val y = top + row * 40
                        SkTrTemplateCoordinates.ScoreCoordinates(
                            SkTrTemplateCoordinates.rect(dpi, 42.0, y, 167.5, 40.0),
                            SkTrTemplateCoordinates.rect(dpi, 209.5, y, 20.0, 20.0),
                            15,
                            SkTrTemplateCoordinates.rect(dpi, 509.5, y, 40.5, 40.0),
                        )
                    })
                })
            }
            // Four blocks of six 20-point rows, with the header raised to 25 points.
            Discipline.OLYMPIC_TRAP,
            Discipline.WOBBLE_TRAP -> {
                val trapHeader = SheetCoordinates(SkTrTemplateCoordinates.rect(dpi, 500.0, 25.0, 250.0, 20.0), null,
                                                  SkTrTemplateCoordinates.rect(dpi, 42.0, 25.0, 250.0, 20.0))
                SkTrTemplateCoordinates(trapHeader, listOf(73.0, 198.0, 323.0, 448.0).map { top ->
                    SkTrTemplateCoordinates.RoundCoordinates((0 until 6).map { row ->
                        val y = top + row * 20
                        SkTrTemplateCoordinates.ScoreCoordinates(
                            SkTrTemplateCoordinates.rect(dpi, 42.0, y, 168.5, 20.0),
                            SkTrTemplateCoordinates.rect(dpi, 210.5, y, 20.0, 20.0),
                            25,
                            SkTrTemplateCoordinates.rect(dpi, 710.5, y, 39.5, 20.0),
                        )
                    })
                })
            }
            // mapIndexed alternates columns: even indices go on the left and odd ones on the
            // right. Each row has 10 boxes, ending at 151 + 200 = 351 on the left and 509.5 + 200
            // = 709.5 on the right.
            Discipline.FIVE_STAND -> {
                // two blocks side by side on each of three levels
                SkTrTemplateCoordinates(header, listOf(125.0, 125.0, 266.0, 266.0, 406.0, 406.0).mapIndexed { index, top ->
                    SkTrTemplateCoordinates.RoundCoordinates((0 until 6).map { row ->
                        val leftColumn = index % 2 == 0
                        val y = row * 20.0 + top
                        SkTrTemplateCoordinates.ScoreCoordinates(
                            SkTrTemplateCoordinates.rect(dpi, if (leftColumn) 42.0 else 400.0, y, 109.0, 20.0),
                            SkTrTemplateCoordinates.rect(dpi, if (leftColumn) 151.0 else 509.5, y, 20.0, 20.0),
                            10,
                            SkTrTemplateCoordinates.rect(dpi, if (leftColumn) 351.5 else 709.5, y, 41.0, 20.0),
                        )
                    })
                })
            }
            Discipline.SPORTRAP,
            Discipline.AMERICAN_SKEET,
            Discipline.ENGLISH_SKEET,
            Discipline.OLYMPIC_SKEET,
            Discipline.OLYMPIC_SKEET_FINAL,
            Discipline.OLYMPIC_SKEET_PRE_2012 -> {
                // The start and count differ per template so that the boxes always end at the
                // total column: 189.5 + 26 × 20, 229.5 + 24 × 20 and 209.5 + 25 × 20 all give
                // 709.5.
                val shotX: Double
                val shotsPerRow: Int
                when (discipline) {
                    Discipline.AMERICAN_SKEET -> {
                        shotX = 189.5
                        shotsPerRow = 26
                    }
                    Discipline.ENGLISH_SKEET -> {
                        shotX = 229.5
                        shotsPerRow = 24
                    }
                    else -> {
                        shotX = 209.5
                        shotsPerRow = 25
                    }
                }
                SkTrTemplateCoordinates(header, listOf(115.0, 222.0, 329.0, 436.0).map { top ->
                    SkTrTemplateCoordinates.RoundCoordinates((0 until 5).map { row ->
                        val y = top + row * 20
                        SkTrTemplateCoordinates.ScoreCoordinates(
                            SkTrTemplateCoordinates.rect(dpi, 42.0, y, 167.5, 20.0),
                            SkTrTemplateCoordinates.rect(dpi, shotX, y, 20.0, 20.0),
                            shotsPerRow,
                            SkTrTemplateCoordinates.rect(dpi, 709.5, y, 40.5, 20.0),
                        )
                    })
                })
            }
            Discipline.SKEET_DOUBLES,
            Discipline.SKEET_SHOOT_OFF,
            Discipline.WOBBLE_SKEET -> {
                // Four blocks of six rows, with the header raised to 18 points.
                val skeetHeader = SheetCoordinates(SkTrTemplateCoordinates.rect(dpi, 500.0, 18.0, 250.0, 20.0), null,
                                                   SkTrTemplateCoordinates.rect(dpi, 42.0, 18.0, 250.0, 20.0))
                SkTrTemplateCoordinates(skeetHeader, listOf(82.0, 207.0, 331.0, 455.0).map { top ->
                    SkTrTemplateCoordinates.RoundCoordinates((0 until 6).map { row ->
                        val y = top + row * 20
                        SkTrTemplateCoordinates.ScoreCoordinates(
                            SkTrTemplateCoordinates.rect(dpi, 42.0, y, 167.5, 20.0),
                            SkTrTemplateCoordinates.rect(dpi, 209.5, y, 20.0, 20.0),
                            25,
                            SkTrTemplateCoordinates.rect(dpi, 709.5, y, 40.5, 20.0),
                        )
                    })
                })
            }
            // The throw keeps the when exhaustive for disciplines that are drawn by renderSheets'
            // sporting layout.
            Discipline.COMPAK_SPORTING,
            Discipline.ENGLISH_SPORTING,
            Discipline.FITASC_SPORTING,
            Discipline.SUPER_SPORTING -> throw IllegalArgumentException("Use SpTemplateCoordinates for sporting clays")
        }

        // Each page holds as many rounds as the layout has blocks. Nine American trap rounds give
        // pages of 4, 4 and 1, and an unused block stays blank.
        for (pageRounds in rounds.chunked(coordinates.rounds.size)) {
            // A fresh template is rendered for every page. A template that yields nothing skips
            // the page without starting it.
            val pdfPageBitmap = renderTemplate(discipline, false, false).firstOrNull() ?: continue
            writer.startPage(PdfDocument.PageInfo.Builder(scale * 792, scale * 612, writer.pageCount()).create())
            writer.drawBitmap(pdfPageBitmap, 0f, 0f, null)
            drawHeader(writer, event, discipline, coordinates.sheet)
            for ((round, roundCoordinates) in pageRounds.zip(coordinates.rounds)) {
                // Trap-family rows follow station order. Skeet rows follow the round's score
                // order. The sporting branch only keeps the when exhaustive.
                val scores: List<Score?> = when (round.discipline) {
                    Discipline.AMERICAN_TRAP,
                    Discipline.DOUBLE_BARREL,
                    Discipline.DOWN_THE_LINE,
                    Discipline.SINGLE_BARREL,
                    Discipline.AMERICAN_TRAP_DOUBLES,
                    Discipline.DOUBLE_RISE,
                    Discipline.OLYMPIC_DOUBLE_TRAP,
                    Discipline.OLYMPIC_TRAP,
                    Discipline.WOBBLE_TRAP,
                    Discipline.FIVE_STAND,
                    Discipline.SPORTRAP -> {
                        val roundScores = round.scores.filter { personIds.contains(it.personId) }
                        val orderedScores = ArrayList<Score?>()
                        val stations = Station.allStations(round.discipline)
                        // each row takes the next unused score that started on that row's station
                        for (index in 0 until roundCoordinates.scores.size) {
                            // Rows cycle through Station.allStations. If it returns five stations
                            // and the block has six rows, row 5 looks at the first station again
                            // and takes a second shooter who started there. A row with no match
                            // gets null and stays blank.
                            val station = stations[index % stations.size]
                            orderedScores.add(roundScores.firstOrNull { score ->
                                score.firstStation == station && orderedScores.none { it?.id == score.id }
                            })
                        }
                        orderedScores
                    }
                    Discipline.AMERICAN_SKEET,
                    Discipline.ENGLISH_SKEET,
                    Discipline.OLYMPIC_SKEET,
                    Discipline.OLYMPIC_SKEET_FINAL,
                    Discipline.OLYMPIC_SKEET_PRE_2012,
                    Discipline.SKEET_DOUBLES,
                    Discipline.SKEET_SHOOT_OFF,
                    Discipline.WOBBLE_SKEET,
                    Discipline.COMPAK_SPORTING,
                    Discipline.ENGLISH_SPORTING,
                    Discipline.FITASC_SPORTING,
                    Discipline.SUPER_SPORTING -> {
                        round.scores.filter { personIds.contains(it.personId) }
                    }
                }
                // zip stops at the shorter list, so scores beyond the block's row count are not
                // drawn.
                for ((scoreCoordinates, score) in roundCoordinates.scores.zip(scores)) {
                    if (score == null) {
                        continue
                    }
                    writer.drawText(formatPersonName(score), scoreCoordinates.nameRect.left + textInset, scoreCoordinates.nameRect.bottom - bottomMargin, labelPaint)

                    // Example: with 25 boxes per row, the shot at index 26 lands in column 1 of
                    // the second row, 20 × scale to the right and 20 × scale down from the first
                    // box.
                    for ((column, shot) in score.shots.withIndex()) {
                        val shotRect = Rect(scoreCoordinates.shotRect)
                        val shotsPerRow = scoreCoordinates.shotsPerRow
                        // shots past the first row continue on a second row
                        shotRect.offset(column % shotsPerRow * 20 * scale, if (column < shotsPerRow) 0 else scale * 20)
                        when (shot.result) {
                            ShotResult.HIT -> {
                                val line = Path()
                                line.moveTo(shotRect.left + shotRadius,
                                            shotRect.bottom - shotRadius)
                                line.lineTo(shotRect.right - shotRadius,
                                            shotRect.top + shotRadius)
                                writer.drawPath(line, strokePaint)
                            }

                            ShotResult.MISS -> {
                                val circle = Path()
                                circle.addCircle(shotRect.centerX().toFloat(), shotRect.centerY()
                                        .toFloat(), shotRect.width() / 2f - shotRadius,
                                                 Path.Direction.CW)
                                writer.drawPath(circle, strokePaint)
                            }

                            ShotResult.HIT_ON_SECOND_ATTEMPT -> {
                                // Down-the-line marks a second-attempt hit with a "2" in the large
                                // centred title paint. Every other discipline draws an X across
                                // the box.
                                if (score.discipline == Discipline.DOWN_THE_LINE) {
                                    writer.drawText("2", shotRect.centerX().toFloat(), shotRect.bottom - shotRadius * 1.5f, titlePaint)
                                } else {
                                    val cross = Path()
                                    cross.moveTo(shotRect.left + shotRadius, shotRect.bottom - shotRadius)
                                    cross.lineTo(shotRect.right - shotRadius, shotRect.top + shotRadius)
                                    cross.moveTo(shotRect.right - shotRadius, shotRect.bottom - shotRadius)
                                    cross.lineTo(shotRect.left + shotRadius, shotRect.top + shotRadius)
                                    writer.drawPath(cross, strokePaint)
                                }
                            }

                            else -> {
                                // other results leave the box empty
                            }
                        }
                    }
                    // The score's total is centred in its row's total column.
                    writer.drawText(score.total.toString(), scoreCoordinates.totalRect.centerX().toFloat(), scoreCoordinates.totalRect.bottom - bottomMargin, centerLabelPaint)
                }
            }
            writer.finishPage()
        }
    }

    /**
     * The work runs on the IO dispatcher. A null sheet means every sheet of the event. PHOTO
     * produces one PNG per page and CSV one CSV file, while any other medium produces a single
     * PDF named with that medium's extension. Files with the same name in the cache directory are overwritten.
     */
    suspend fun getSharingUris(dao: SyncDao, mediumType: ShareMedium, event: Event, sheet: Sheet?, options: SharingOptions): List<Uri>? {
        // Assigned inside withContext by either the CSV path or the drawing path. On normal
        // completion it holds a list, which is empty in PNG mode when no page was rendered.
        var uris: List<Uri>? = null
        withContext(Dispatchers.IO) {
            // A null sheet exports every sheet of the event, so both the name and the content
            // cover the whole event.
            val sheets = if (sheet == null) event.sheets else listOf(sheet)
            // A null person list means everyone who has a score in these sheets.
            val options = if (options.personIds != null) options else SharingOptions(sheets.flatMap { it.rounds }.flatMap { it.scores }.map { it.personId }.distinct(), options.individualStyleEnabled, options.multipleGroupsEnabled, options.totalsEnabled)
            // A CSV needs no drawing. return@withContext leaves only the lambda, and the function
            // still returns uris.
            if (mediumType == ShareMedium.CSV) {
                // sheetNumber is null, so the name carries no page number. The totals word follows
                // options.totalsEnabled.
                val file = File(context.cacheDir, buildFileName(mediumType, event, sheet, options.totalsEnabled, null))
                file.writeText(buildCsv(event, sheets, options.personIds).toString())
                uris = listOf(toUri(file))
                return@withContext
            }
            // Every medium except PHOTO and CSV draws into a PdfDocument.
            val outputFormat = if (mediumType == ShareMedium.PHOTO) PdfPageWriter.OutputFormat.PNG else PdfPageWriter.OutputFormat.PDF
            val writer = renderSheets(outputFormat, event, sheets, options)
            val files = ArrayList<File>()
            writer.pdfDocument?.let { document ->
                val file = File(context.cacheDir, buildFileName(mediumType, event, sheet, options.totalsEnabled, null))
                // use closes the stream even if writeTo throws. The document is closed right
                // after, so this writer cannot produce more pages.
                FileOutputStream(file).use { document.writeTo(it) }
                document.close()
                files.add(file)
            }
            // Page files are numbered from 1 in page order: a two-page export gives names ending "
            // 1.png" and " 2.png".
            writer.bitmaps?.forEachIndexed { index, bitmap ->
                val file = File(context.cacheDir, buildFileName(mediumType, event, sheet, options.totalsEnabled, index + 1))
                // The quality value is ignored for PNG, which is lossless.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                files.add(file)
            }
            uris = files.map { toUri(it) }
        }
        return uris
    }

    /**
     * One row with the event's title, location and date, then one row per selected score: group,
     * round, discipline, name, total and each shot's result.
     */
    private fun buildCsv(event: Event, sheets: List<Sheet>, personIds: List<UUID>): CsvWriter {
        val csv = CsvWriter()
        val eventRow = CsvWriter.CsvRow()
        // The first row holds the event's title, location and medium-style date, with no score
        // data.
        listOf(event.title, event.location, DateFormat.getDateInstance(DateFormat.MEDIUM).format(event.date)).forEach { eventRow.addColumn(it) }
        csv.rows.add(eventRow)
        for (sheet in sheets) {
            // The group number is the sheet's 1-based position in event.sheets, or 0 when its id
            // is not found there.
            val groupNumber = event.sheets.indexOfFirst { it.id == sheet.id } + 1
            // Round numbers count every round of the sheet, including rounds without selected
            // scores, so they match the round order on the sheet.
            for ((roundIndex, round) in sheet.rounds.withIndex()) {
                for (score in round.scores.filter { personIds.contains(it.personId) }) {
                    val row = CsvWriter.CsvRow()
                    listOf(context.getString(R.string.group_number_format, groupNumber), context.getString(R.string.round_number_format, roundIndex + 1),
                           round.discipline.description(context), formatPersonName(score), score.total.toString()).forEach { row.addColumn(it) }
                    for (shot in score.shots) {
                        // Any result other than the three listed is written as not attempted, so
                        // each shot still adds one column.
                        val result = when (shot.result) {
                            ShotResult.HIT -> R.string.hit
                            ShotResult.MISS -> R.string.miss
                            ShotResult.HIT_ON_SECOND_ATTEMPT -> R.string.hit_on_second_attempt
                            else -> R.string.not_attempted
                        }
                        CsvStrings.addResourceColumn(context, result, null, row)
                    }
                    csv.rows.add(row)
                }
            }
        }
        return csv
    }

    /**
     * The asset is allTotals.pdf for totals, whatever the discipline. Otherwise it is the
     * discipline's rawValue, plus "Individual" for individual style. assets.open throws for a
     * missing name. The asset is copied because renderPdfPages opens a File through
     * ParcelFileDescriptor.
     */
    fun copyTemplateToFile(discipline: Discipline, totalsOnly: Boolean, individualStyle: Boolean): File {
        val styleSuffix = if (individualStyle) "Individual" else ""
        val templatePdf = if (totalsOnly) "allTotals.pdf" else "${discipline.rawValue}$styleSuffix.pdf"
        val inputStream = context.resources.assets.open(templatePdf)
        // createTempFile without a directory uses the system temporary directory. renderTemplate
        // deletes the file once it has been rendered.
        val tempFile = File.createTempFile("template", ".pdf")
        inputStream.use {
            FileOutputStream(tempFile).use { out ->
                val buf = ByteArray(8 * 1024)
                var len: Int
                // Copies in 8 KiB blocks, writing only the len bytes actually read. The loop stops
                // when read returns -1 at the end of the stream.
                while (inputStream.read(buf).also { len = it } >= 0) {
                    out.write(buf, 0, len)
                }
            }
        }
        return tempFile
    }

    /** The template's pages as bitmaps; the temporary copy is deleted once they are rendered. */
    private fun renderTemplate(discipline: Discipline, totalsOnly: Boolean, individualStyle: Boolean): List<Bitmap> {
        val file = copyTemplateToFile(discipline, totalsOnly, individualStyle)
        // also runs after renderPdfPages returns, including when it caught an error and returned
        // fewer pages, so the copy is removed either way.
        return renderPdfPages(file).also { file.delete() }
    }

    /**
     * Returns the largest number of scores any selected person has within a single discipline;
     * counts are not summed across disciplines. A person with 3 trap scores and 2 skeet scores
     * gives 3, and no scores at all gives 0.
     */
    fun maxRoundsPerPerson(rounds: List<Round>, personIds: List<UUID>): Int {
        var max = 0
        for (discipline in Discipline.values()) {
            val groupped = groupTotalsByPerson(rounds, discipline, personIds) ?: continue
            val maxRoundTotals = groupped.map { it.roundTotals.size }
            max = max(max, maxRoundTotals.maxOrNull() ?: 0)
        }
        return max
    }

    fun groupTotalsByPerson(rounds: List<Round>, discipline: Discipline, personIds: List<UUID>): List<TotalsRow>? {
        // Keeps only rounds of this discipline in which a selected person scored.
        val filteredRounds = rounds.filter { round -> round.discipline == discipline && round.scores.any { personIds.contains(it.personId) } }
        val scores = ArrayList<Score>()
        for (round in filteredRounds) {
            scores.addAll(round.scores)
        }
        // The kept rounds still hold other people's scores, so scores are filtered by person
        // again.
        val personScores = scores.filter { personIds.contains(it.personId) }
        if (personScores.isNotEmpty()) {
            // LinkedHashMap keeps the order in which people are first seen. sortedWith is stable,
            // so people tied on both total and name keep that order.
            val groupedScores: MutableMap<UUID?, MutableList<Score>> = LinkedHashMap()
            for (score in personScores) {
                groupedScores.getOrPut(score.personId) { mutableListOf() }.add(score)
            }
            val totals = ArrayList<TotalsRow>()
            for ((_, value) in groupedScores) {
                // The displayed name, including the club-member format, comes from the person's
                // first score.
                val name = formatPersonName(value.first())
                val roundTotals = value.map { v -> v.total }
                val total = value.sumOf { v -> v.total }
                totals.add(TotalsRow(name, roundTotals, total))
            }
            // Highest total first, with ties broken by name ascending. A with 23 + 24 = 47 and B
            // with 25 + 25 = 50 rank B first, then A.
            return totals.sortedWith(compareByDescending<TotalsRow> { it.total }.thenBy { it.name })
        }
        // Returns null rather than an empty list, so callers can skip the discipline with ?:
        // continue.
        return null
    }
}
