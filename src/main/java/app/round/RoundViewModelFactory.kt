package app.round

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dao.SyncDao
import com.pellavan.android.data.model.cursor.Cursor
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.sheet.Sheet

/**
 * Builds the RoundViewModel shared by the new-round, scoring and round screens. Null arguments
 * leave the view model without that part (an unsaved event, sheet, round or cursor).
 */
class RoundViewModelFactory(
    private val database: SyncDao,
    private val application: Application,
    private val event: Event?,
    private val sheet: Sheet?,
    private val round: Round?,
    private val cursor: Cursor?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RoundViewModel::class.java)) {
            return RoundViewModel(database, application, event, sheet, round, cursor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
