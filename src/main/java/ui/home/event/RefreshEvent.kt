/*
 * Syncs through SyncManager and waits, putting any failure's message into errorMessage; onDone
 * runs after either outcome.
 */
package ui.home.event

import app.billing.SyncManager

class RefreshEvent(
    private val viewModel: EventViewModel,
    private val onDone: () -> Unit,
) {

    suspend fun refresh() {
        try {
            SyncManager.getInstance(viewModel.context, viewModel.dataSource)
                .syncAndWait(viewModel.context)

        } catch (e: Exception) {
            viewModel.errorMessage.value = e.localizedMessage ?: ""
        }
        onDone()
    }
}
