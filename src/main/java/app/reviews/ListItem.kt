package app.reviews

/**
 * Rows of the reviews pager on the upgrade screen (ReviewsAdapter, ModelDiffCallback kind 0).
 */
sealed class ListItem {
    /** Identity for areItemsTheSame. */
    abstract val stableId: String

    /**
     * One bundled review, built as TextItem(username, title, text): [title] is the reviewer's
     * name, [subtitle] the review's title and [detail] its text.
     */
    data class TextItem(
        @JvmField val title: String,
        @JvmField val subtitle: String,
        @JvmField val detail: String
    ) : ListItem() {
        override val stableId: String
            get() = "$title/$subtitle"
    }
}
