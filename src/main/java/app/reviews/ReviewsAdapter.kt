/*
 * Shows ListItem.TextItem entries as three-text rows in a RecyclerView, and ListAdapter diffs each
 * submitted list. getItemViewType turns each item into the ordinal of an UpgradeSection entry, and
 * onCreateViewHolder maps that ordinal back through entriesByOrdinal, so the two must agree. Both
 * are exhaustive when expressions, so a new ListItem subtype needs a branch in getItemViewType and
 * a new section needs one in onCreateViewHolder.
 */
package app.reviews

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ThreeTextItemBinding as ListItemReviewsReviewBinding
import com.pellavan.android.ui.account.upgrade.UpgradeSection

class ReviewsAdapter : ListAdapter<ListItem, RecyclerView.ViewHolder>(ModelDiffCallback(0) as DiffUtil.ItemCallback<ListItem>) {

    class ReviewViewHolder private constructor(val binding: ListItemReviewsReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ReviewViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemReviewsReviewBinding.inflate(layoutInflater, parent, false)
                return ReviewViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (UpgradeSection.entriesByOrdinal[viewType]!!) {
            UpgradeSection.REVIEW -> ReviewViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewViewHolder) {
            processReview(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is ListItem.TextItem -> UpgradeSection.REVIEW
        }.ordinal
    }

    /**
     * The cast holds because only a TextItem maps to REVIEW, and only REVIEW gets a
     * ReviewViewHolder.
     */
    private fun processReview(holder: ReviewViewHolder, position: Int) {
        val review = currentList[position] as ListItem.TextItem
        holder.binding.apply {
            secondaryText = review.subtitle
            tertiaryText = review.detail
            primaryText = review.title
            // Applies the new texts at once instead of on the next frame, so a recycled row does
            // not briefly show the previous item.
            executePendingBindings()
        }
    }
}
