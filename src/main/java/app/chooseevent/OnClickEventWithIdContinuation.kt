/*
 * Loads the event with its sheets and selects it, unless a signed-in user cannot edit it, which
 * posts a permission error instead; a missing event changes nothing.
 */
package app.chooseevent

import app.navigation.NavigationUtil
import com.google.firebase.ktx.Firebase
import com.pellavan.android.R
import java.util.UUID

suspend fun ActionViewModel.onClickEventWithId(eventId: UUID) {
    eventRepository.getEventWithSheetsById(eventId)?.also { event ->
        NavigationUtil.getAuth(Firebase).currentUser?.uid?.let {
            if (!event.isEditableBy(it)) {
                errorMessage.value = getContext().getString(
                    R.string.no_permission_format,
                    getContext().getString(R.string.event_lower)
                )
                return
            }
        }

        selectedEvent.value = event
    }
}
