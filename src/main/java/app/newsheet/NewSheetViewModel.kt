/*
 * Backs a form that either creates a new sheet inside an event or edits an existing one. The form
 * fields live in LiveData seeded from the given sheet, or from defaults when it is null.
 * onClickSaveOrNext reads those fields, builds a new sheet or updates the existing one, stores it
 * through SheetRepository, syncs, and then sets saved to true for observers. focusTitleRequest is
 * set by requestFocusTitle.
 */
package app.newsheet

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.SyncManager
import app.dao.SyncDao
import com.pellavan.android.R
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.sheet.Sheet
import com.pellavan.android.data.model.sheet.SheetRepository
import com.pellavan.android.util.AnalyticsTracker
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch

class NewSheetViewModel(
    val event: Event,
    val sheet: Sheet?,
    database: SyncDao,
    application: Application,
    context: Context
) : AndroidViewModel(application) {

    /**
     * A new sheet gets a numbered default title one above the event's current sheet count; for
     * example, an event with 2 sheets fills the format with 3.
     */
    val titleLive = MutableLiveData(
        sheet?.title ?: context.getString(R.string.group_number_format, event.sheets.size + 1)
    )
    val locationLive = MutableLiveData(sheet?.location ?: "")
    val dateLive = MutableLiveData(sheet?.date ?: event.date)
    val notesLive = MutableLiveData(sheet?.notes ?: "")

    val analytics = AnalyticsTracker(context)
    val sheetRepository = SheetRepository(application, database)
    val widgetUpdater = SyncManager.getInstance(context, database)

    val focusTitleRequest: MutableLiveData<Boolean> = MutableLiveData()
    val saved = MutableLiveData<Boolean>()
    val focusNotesRequest = MutableLiveData<Boolean>()

    fun onClickSaveOrNext() {
        // The values are read before the launch, so the coroutine works on a snapshot; a null
        // field falls back to the current time or an empty string.
        val date = dateLive.value ?: Date()
        val title = titleLive.value ?: ""
        val location = locationLive.value ?: ""
        val notes = notesLive.value ?: ""

        viewModelScope.launch {
            if (sheet == null) {
                val now = Date()
                val sheetSave = Sheet(
                    UUID.randomUUID(),
                    now,
                    null,
                    date,
                    null,
                    event.deleterIds,
                    event.editorIds,
                    location,
                    notes,
                    emptyList(),
                    event.id,
                    title,
                    now,
                    event.viewerIds
                )
                sheetRepository.insertOrUpdate(sheetSave, event.id)
                analytics.logEvent(AnalyticsTracker.AnalyticsEvent.NEW_SHEET, null)
                widgetUpdater.sync(getApplication())
                saved.value = true
            } else {
                sheet.date = date
                sheet.title = title
                sheet.location = location
                sheet.notes = notes
                // The sheet's date is copied into every round and every score in it, so they carry
                // the same date as the sheet.
                sheet.rounds = sheet.rounds.map { round ->
                    round.copy(
                        date = date,
                        scores = round.scores.map { score ->
                            score.copy(date = date)
                        }
                    )
                }

                sheetRepository.insertOrUpdate(sheet, event.id)
                widgetUpdater.sync(getApplication())
                // saved is set only after the repository write and the sync call have returned
                // inside the coroutine.
                saved.value = true
            }
        }
    }
}
