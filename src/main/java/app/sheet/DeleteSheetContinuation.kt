/*
 * Suspending sheet delete: logs the analytics event, removes the sheet through the repository
 * under the current event's id, then sets deleted to true.
 */
package app.sheet

import com.pellavan.android.data.model.sheet.Sheet
import com.pellavan.android.util.AnalyticsTracker.AnalyticsEvent

internal suspend fun SheetViewModel.deleteSheetContinuation(sheet: Sheet) {
    analytics.logEvent(AnalyticsEvent.DELETE_SHEET, null)
    sheetRepository.delete(sheet, event.id)
    deleted.value = true
}
