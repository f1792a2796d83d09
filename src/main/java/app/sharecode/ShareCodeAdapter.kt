/*
 * Shows a list of Notice items in a RecyclerView with five row kinds: event header, section
 * header, code, action and section footer. getItemViewType turns each item's subclass into a
 * ShareCodeRowType ordinal. onCreateViewHolder maps that ordinal back to a row type and inflates
 * the matching data-binding layout and holder. onBindViewHolder then casts the item at that
 * position to the subclass the holder expects and copies its fields into the binding.
 */
package app.sharecode

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.billing.ActionCallback
import com.pellavan.android.R
import com.pellavan.android.ui.home.sharing.share_code.ShareCodeRowType
import app.databinding.BaseTitleBinding
import app.databinding.DetailItemBinding
import app.databinding.TextItemBinding2
import app.databinding.TitleBinding
import app.databinding.TitleBinding2
import app.reviews.ModelDiffCallback

/**
 * ListAdapter compares old and new lists with ModelDiffCallback, which is cast to an item callback
 * for Notice.
 */
class ShareCodeAdapter(
    val context: Context,
    val onCodeClick: ActionCallback,
    val onActionClick: ActionCallback
) : ListAdapter<Notice, RecyclerView.ViewHolder>(ModelDiffCallback(7) as DiffUtil.ItemCallback<Notice>) {

    // The view type is the ordinal of the row type matching the item
    override fun getItemViewType(position: Int): Int {
        // Example: a Notice.CodeItem yields ShareCodeRowType.CODE. Its ordinal comes back as
        // viewType in onCreateViewHolder, which inflates list_item_share_code for a
        // CodeViewHolder. Any item not matched above falls to SECTION_FOOTER, and that row's bind
        // casts it to Notice.ArchivedNotice. Only that type may reach the else branch without a
        // ClassCastException.
        val type = when (getItem(position)) {
            is Notice.EventHeaderItem -> ShareCodeRowType.EVENT_HEADER
            is Notice.PinnedNotice -> ShareCodeRowType.SECTION_HEADER
            is Notice.CodeItem -> ShareCodeRowType.CODE
            is Notice.ActionItem -> ShareCodeRowType.ACTION
            else -> ShareCodeRowType.SECTION_FOOTER
        }
        return type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView passes a holder created for this position's view type, so each branch's
        // cast of getItem(position) matches the subclass that getItemViewType mapped to that
        // holder. Calling executePendingBindings in every branch applies the new values at once,
        // before the row is measured, rather than on the next frame.
        when (holder) {
            is EventHeaderViewHolder -> {
                holder.binding.apply {
                    val headerItem = getItem(position) as Notice.EventHeaderItem
                    model = headerItem.clickListener
                    uuid = headerItem.eventId
                    label = headerItem.dateText
                    title = headerItem.title
                    count = headerItem.numberOfGroups
                    subtitle = headerItem.numberOfGroupsText
                    description = headerItem.location
                    // Unlike the action row, the event header always binds flag as true.
                    flag = true
                    executePendingBindings()
                }
            }
            is SectionHeaderViewHolder -> {
                holder.binding.apply {
                    val headerItem = getItem(position) as Notice.PinnedNotice
                    title = headerItem.title
                    executePendingBindings()
                }
            }
            is CodeViewHolder -> {
                holder.binding.apply {
                    val codeItem = getItem(position) as Notice.CodeItem
                    title = codeItem.code
                    executePendingBindings()
                }
            }
            is ActionViewHolder -> {
                holder.binding.apply {
                    val actionItem = getItem(position) as Notice.ActionItem
                    text = actionItem.actionText
                    state = actionItem.clickListener
                    // flag follows isLastItem, so only an action item marked last binds it as
                    // true.
                    flag = actionItem.isLastItem
                    executePendingBindings()
                }
            }
            is SectionFooterViewHolder -> {
                holder.binding.apply {
                    val footerItem = getItem(position) as Notice.ArchivedNotice
                    title = footerItem.title
                    executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // byOrdinal is indexed by the viewType from getItemViewType. The !! throws a
        // NullPointerException if a viewType has no entry there.
        return when (ShareCodeRowType.byOrdinal[viewType]!!) {
            ShareCodeRowType.EVENT_HEADER -> {
                // Every branch inflates with attachToParent set to false, because RecyclerView
                // adds the item view to the parent itself.
                val binding = DataBindingUtil.inflate<DetailItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_event_header,
                    parent,
                    false
                )
                EventHeaderViewHolder(binding)
            }
            ShareCodeRowType.SECTION_HEADER -> {
                val binding = DataBindingUtil.inflate<TitleBinding2>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_grouped_header,
                    parent,
                    false
                )
                SectionHeaderViewHolder(binding)
            }
            ShareCodeRowType.CODE -> {
                val binding = DataBindingUtil.inflate<BaseTitleBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_share_code,
                    parent,
                    false
                )
                CodeViewHolder(binding)
            }
            ShareCodeRowType.ACTION -> {
                val binding = DataBindingUtil.inflate<TextItemBinding2>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_share_code_action,
                    parent,
                    false
                )
                ActionViewHolder(binding)
            }
            ShareCodeRowType.SECTION_FOOTER -> {
                val binding = DataBindingUtil.inflate<TitleBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_grouped_footer,
                    parent,
                    false
                )
                SectionFooterViewHolder(binding)
            }
        }
    }

    /**
     * Each holder keeps its binding so onBindViewHolder can set variables on it, and binding.root
     * becomes the holder's item view.
     */
    class EventHeaderViewHolder(val binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root)
    class SectionHeaderViewHolder(val binding: TitleBinding2) : RecyclerView.ViewHolder(binding.root)
    class CodeViewHolder(val binding: BaseTitleBinding) : RecyclerView.ViewHolder(binding.root)
    class ActionViewHolder(val binding: TextItemBinding2) : RecyclerView.ViewHolder(binding.root)
    class SectionFooterViewHolder(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root)
}
