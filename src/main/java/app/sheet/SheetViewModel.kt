/*
 * Backs the sheet screen: it loads a sheet with its rounds as LiveData and exposes many
 * MutableLiveData signals for the UI to observe. shareSheet works through sign-in, billing and
 * share-option checks in order. It stops at the first check that needs user action and posts the
 * matching signal. Only when every check passes does shareEvent render the share output on
 * viewModelScope. runIfEditable guards edits by the signed-in user's rights. Extension functions
 * in the same package use analytics, the repository, database and errorMessage from here.
 */
package app.sheet

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.AuthLiveData
import app.billing.PreferenceHelper
import app.dao.SyncDao
import app.scoring.ScoreSheetPdfRenderer
import app.scoring.ScoreSheetPdfRenderer.ShareMedium
import app.scoring.ScoreSheetPdfRenderer.ShareableItem
import app.scoring.SharingOptions
import androidx.preference.PreferenceManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pellavan.android.R
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.sheet.Sheet
import com.pellavan.android.data.model.sheet.SheetRepository
import com.pellavan.android.util.AnalyticsTracker
import com.pellavan.android.util.AnalyticsTracker.AnalyticsEvent
import com.pellavan.android.util.BillingManager
import com.pellavan.android.util.BillingManager.BillingFeature
import kotlinx.coroutines.launch

/**
 * In the property initializers below, database and sheet refer to these constructor parameters.
 * The properties of the same names are not set until the init block runs.
 */
class SheetViewModel(database: SyncDao, application: Application, event: Event, sheet: Sheet) : AndroidViewModel(application) {

    val event: Event
    val database: SyncDao
    val analytics : AnalyticsTracker = AnalyticsTracker(context)

    val billingManager = BillingManager.getInstance(application)
    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val sheetRepository: SheetRepository = SheetRepository(application, database)
    /**
     * The sheet is loaded by the id of the sheet passed to the constructor, not by the sheet
     * MutableLiveData declared below.
     */
    val score: LiveData<Sheet?> = sheetRepository.getSheetWithRoundsLiveData(sheet.id)
    val exporter = AuthLiveData()
    val sheet = MutableLiveData<Sheet>()
    val round = MutableLiveData<Round>()
    val purchaseRequest = MutableLiveData<BillingFeature>()
    val loading = MutableLiveData(false)
    val shareResult = MutableLiveData<ShareableItem>()
    val shareType = MutableLiveData<ShareMedium>()
    val closeEvent = MutableLiveData<Boolean>()
    val selectedSheet = MutableLiveData<Sheet>()
    val deleteRequested = MutableLiveData<Boolean>()
    val deleted = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val signInRequired = MutableLiveData<Boolean>()
    val showPaywall = MutableLiveData<Boolean>()
    val busy = MutableLiveData<Boolean>()

    /**
     * This getter works from the first initializer on, because AndroidViewModel already holds the
     * application when property initializers run.
     */
    val context: Context
        get() = getApplication<Application>()

    // The names the sheet screen and its observers use for the members above: the loaded sheet,
    // the round to open, the sheet to add a round to, and the two actions.
    val sheetLiveData: LiveData<Sheet?>
        get() = score
    val roundState: MutableLiveData<Round>
        get() = round
    val sheetState: MutableLiveData<Sheet>
        get() = sheet

    fun runIfAllowed(sheet: Sheet, action: () -> Unit) = runIfEditable(sheet, action)

    fun onShare(shareMedium: ShareMedium) = shareSheet(shareMedium)

    /**
     * This runs after all the property initializers above, so none of them can read the event or
     * database properties.
     */
    init {
        this.database = database
        this.event = event
    }

    /**
     * For example, PDF when the PDF feature is usable and the share-options preference is off
     * reaches shareEvent(PDF). CODE with a signed-in user only sets closeEvent.
     */
    fun shareSheet(shareMedium: ShareMedium) {
        // Nothing happens until the sheet LiveData has produced a non-null value.
        val sheet: Sheet = score.value ?: return
        when (shareMedium) {
            ShareMedium.LINK,
            ShareMedium.CODE -> {
                // Link and code sharing need a signed-in Firebase user. Without one, the method
                // only raises signInRequired.
                if (FirebaseAuth.getInstance().currentUser == null) {
                    signInRequired.value = true
                    return
                }
            }
            else -> {}
        }
        // Link and code sharing have no billing feature. The other three media are checked against
        // the billing manager.
        val feature: BillingFeature? = when (shareMedium) {
            ShareMedium.LINK, ShareMedium.CODE -> null
            ShareMedium.PHOTO -> BillingFeature.SHARE_PHOTO
            ShareMedium.PDF -> BillingFeature.SHARE_PDF
            ShareMedium.CSV -> BillingFeature.SHARE_CSV
        }
        if (feature != null && !billingManager.canUseFeature(feature)) {
            purchaseRequest.value = feature
            return
        }

        // When shareOptions preference asks for it, the chosen medium goes out on shareType and
        // sharing stops here for now.
        val shareMediumFinal = when (shareMedium) {
            ShareMedium.PHOTO, ShareMedium.PDF, ShareMedium.CSV -> {
                if (PreferenceHelper.shouldAskShareOptions(sharedPreferences)) {
                    shareType.value = shareMedium
                    return
                }
                shareMedium
            }
            ShareMedium.LINK -> ShareMedium.LINK
            // CODE never reaches shareEvent; it only posts closeEvent.
            ShareMedium.CODE -> {
                closeEvent.value = true
                return
            }
        }
        shareEvent(shareMediumFinal, event, sheet)
    }

    fun runIfEditable(sheet: Sheet, action: () -> Unit) {
        val userId = Firebase.auth.currentUser?.uid
        // With nobody signed in the action still runs. Only a signed-in user who cannot edit the
        // sheet gets the permission error.
        if (userId == null || sheet.isEditableBy(userId)) {
            action()
        } else {
            errorMessage.value = context.getString(R.string.no_permission_format, context.getString(R.string.group_lower))
        }
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared. LiveData is
     * set on the main dispatcher.
     */
    private fun shareEvent(shareMedium: ShareMedium, event: Event, sheet: Sheet) {
        viewModelScope.launch {
            try {
                loading.value = true
                val renderer = ScoreSheetPdfRenderer(context)
                val sharing = renderer.getSharingUris(database, shareMedium, event, sheet, SharingOptions.Companion.createDefault())
                // A null result only clears loading: no analytics event is logged and shareResult
                // is not set.
                loading.value = false
                if (sharing != null) {
                    analytics.logEvent(AnalyticsEvent.SHARE_SHEET, null)
                    shareResult.value = ShareableItem(sharing, shareMedium)
                }
            } catch (e: Exception) {
                // Loading is reset here too, so a failure does not leave the UI busy. The posted
                // message may be null.
                loading.value = false
                errorMessage.value = e.localizedMessage
            }
        }
    }
}
