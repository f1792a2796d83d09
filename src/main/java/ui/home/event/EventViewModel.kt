/*
 * Holds the UI state for one event's screen and turns share and edit requests into work.
 * onClickShare checks sign-in for link and code sharing and billing limits for photo, PDF and CSV.
 * It then syncs, hands the event to ShareEvent, or parks the request in pendingShareType for
 * confirmation. Outcomes reach the screen only through MutableLiveData fields. ShareEvent and
 * RefreshEvent write into these same fields, so they are shared state.
 */
package ui.home.event

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.AuthLiveData
import app.billing.PreferenceHelper
import app.billing.SyncManager
import app.dao.SyncDao
import androidx.preference.PreferenceManager
import app.scoring.ScoreSheetPdfRenderer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pellavan.android.R
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.event.EventRepository
import com.pellavan.android.data.model.sheet.Sheet
import com.pellavan.android.util.AnalyticsTracker
import com.pellavan.android.util.BillingManager
import kotlinx.coroutines.launch

class EventViewModel(
    val dataSource: SyncDao,
    application: Application,
    event: Event
) : AndroidViewModel(application) {

    val context: Context
        get() = getApplication()
    /**
     * Also used by ShareEvent to log a share event after URIs are built.
     */
    val analytics = AnalyticsTracker(context)
    public val billingManager = BillingManager.getInstance(application)
    public val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(
        context)
    val eventRepository = EventRepository(application, dataSource)
    /**
     * Keyed by the id of the constructor's event. onClickShare reads this value, not the
     * constructor argument, so it does nothing until the repository has delivered an event.
     */
    val eventWithSheets: LiveData<Event?> = eventRepository.getEventWithSheetsLiveData(event.id)
    val exportHelper = AuthLiveData()

    val eventLiveData = MutableLiveData<Event>()

    /*
     * UI
     */
    val loading = MutableLiveData(false)

    val showDialog = MutableLiveData<Boolean>()

    /**
     * Set by ShareEvent.share only when URI building returned a non-null list.
     */
    val shareResult = MutableLiveData<ScoreSheetPdfRenderer.ShareableItem?>()
    /**
     * Set instead of sharing when the preference asks for confirmation first; nothing here starts
     * the share afterwards.
     */
    val pendingShareType = MutableLiveData<ScoreSheetPdfRenderer.ShareMedium?>()

    val shareSuccess = MutableLiveData<Boolean>()
    val loginRequired = MutableLiveData<Boolean>()
    val signUpRequested = MutableLiveData<Boolean?>()

    /**
     * Runs three gates in order: the event must be loaded, link and code need a signed-in user,
     * and file formats need a billing allowance. Only then does it dispatch on the medium.
     */
    fun onClickShare(shareType: ScoreSheetPdfRenderer.ShareMedium) {
        val event = eventWithSheets.value ?: return
        if ((shareType == ScoreSheetPdfRenderer.ShareMedium.LINK ||
                    shareType == ScoreSheetPdfRenderer.ShareMedium.CODE) &&
            FirebaseAuth.getInstance().currentUser == null
        ) {
            loginRequired.value = true
            return
        }

        // As a `when` expression this covers every ShareMedium. LINK and CODE map to no billing
        // feature, so only the three file formats can be blocked.
        val shareLimit = when (shareType) {
            ScoreSheetPdfRenderer.ShareMedium.LINK -> null
            ScoreSheetPdfRenderer.ShareMedium.CODE -> null

            ScoreSheetPdfRenderer.ShareMedium.PHOTO -> BillingManager.BillingFeature.SHARE_PHOTO
            ScoreSheetPdfRenderer.ShareMedium.PDF -> BillingManager.BillingFeature.SHARE_PDF
            ScoreSheetPdfRenderer.ShareMedium.CSV -> BillingManager.BillingFeature.SHARE_CSV
        }
        // When blocked, the blocking feature is published through shareFormat and no share or
        // loading state is started.
        if (shareLimit != null && !billingManager.canUseFeature(shareLimit)) {
            shareFormat.value = shareLimit
            return
        }


        when (shareType) {
            // CODE builds no URIs. It only syncs and reports shareSuccess, or puts the exception
            // message into errorMessage.
            ScoreSheetPdfRenderer.ShareMedium.CODE -> {
                viewModelScope.launch {
                    try {
                        loading.value = true
                        SyncManager.getInstance(context, dataSource).let {
                            it.syncAndWait(context)
                        }

                        shareSuccess.value = true

                    } catch (e: Exception) {
                        errorMessage.value = e.localizedMessage
                    }
                    // Sits after the try/catch, so loading is cleared on both success and failure.
                    loading.value = false
                }
            }

            ScoreSheetPdfRenderer.ShareMedium.LINK -> {
                viewModelScope.launch {
                    // Links are shared at once, with no ask-before-sharing check.
                    ShareEvent(
                        this@EventViewModel,
                        ScoreSheetPdfRenderer.ShareMedium.LINK,
                        event
                    ).share()
                }
            }

            ScoreSheetPdfRenderer.ShareMedium.PHOTO,
            ScoreSheetPdfRenderer.ShareMedium.PDF,
            ScoreSheetPdfRenderer.ShareMedium.CSV -> {


                // For example, with the preference set, a PDF request only fills pendingShareType
                // and launches nothing.
                if (PreferenceHelper.shouldAskBeforeSharing(sharedPreferences)) {
                    pendingShareType.value = shareType
                } else {

                    viewModelScope.launch {
                        ShareEvent(
                            this@EventViewModel,
                            shareType,
                            event
                        ).share()
                    }
                }
            }
        }
    }

    /**
     * Holds the billing feature that blocked the most recent share attempt.
     */
    val shareFormat = MutableLiveData<BillingManager.BillingFeature>()

    /** Opens the edit screen for the event: the fragment observes openEvent. */
    fun forwardToEditEvent(event: Event) {
        openEvent.postValue(event)
    }

    /**
     * Runs action only if the user may edit the event; otherwise it puts a formatted no-permission
     * message into errorMessage instead.
     */
    fun checkEditPermission(
        event: Event,
        action: () -> Unit
    ) {

        with(Firebase.auth.currentUser) {
            // Without a signed-in user the action is allowed
            if (!(this?.uid.let {
                        // A null uid returns true from the let, so the check passes. With a uid,
                        // the result is event.isEditableBy(uid).
                        it ?: return@let true
                        event.isEditableBy(it)
                    })
            ) {
                errorMessage.value = context.getString(
                    R.string.no_permission_format,
                    context.getString(R.string.event_lower)
                )
            } else {
                action()
            }
        }
    }

    val selectedSheet = MutableLiveData<Sheet?>()
    val openEvent = MutableLiveData<Event?>()
    val errorMessage = MutableLiveData<String?>()


    val deleteConfirmed = MutableLiveData<Boolean?>()
    val dismissed = MutableLiveData<Boolean?>()
}
