/*
 * Builds shareable URIs for one event in one medium with default options and publishes them
 * through EventViewModel. Loading is raised during the build. A non-null result is logged to
 * analytics and posted as shareResult, while an exception clears loading and posts its message.
 */
package ui.home.event

import app.scoring.ScoreSheetPdfRenderer
import app.scoring.SharingOptions
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.util.AnalyticsTracker

class ShareEvent(
    private val viewModel: EventViewModel,
    private val medium: ScoreSheetPdfRenderer.ShareMedium,
    private val event: Event
) {

    suspend fun share() {

        try {

            viewModel.loading.value = true

            val uriList = ScoreSheetPdfRenderer(viewModel.context)
                .getSharingUris(
                    viewModel.dataSource,
                    medium,
                    event, null, SharingOptions.Companion.createDefault()
                )

            viewModel.loading.value = false

            // A null list posts nothing and logs nothing.
            uriList?.let {
                viewModel.analytics.logEvent(
                    AnalyticsTracker.AnalyticsEvent.SHARE_EVENT,
                    null
                )
                viewModel.shareResult.value = ScoreSheetPdfRenderer.ShareableItem(
                    uriList,
                    medium
                )
            }

        } catch (e: Exception) {
            viewModel.loading.value = false
            viewModel.errorMessage.value = e.localizedMessage
        }
    }

}
