/*
 * Shows a score sheet as a RecyclerView list built from six kinds of SheetListItem. Each item kind
 * maps to a SheetRowType, and that type's ordinal serves as the view type. onCreateViewHolder
 * turns the ordinal back into a SheetRowType and inflates the matching data-binding layout.
 * onBindViewHolder then copies the item's fields into that holder's binding. Lists reach the
 * adapter through ListAdapter's submission, and the diff callback passed to the constructor
 * decides which rows change.
 */
package app.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTagsBinding
import app.databinding.DetailBaseBinding
import app.databinding.DetailBinding
import app.databinding.FabSpacerItemBinding
import app.databinding.RoundBaseBinding
import app.databinding.SheetSettingsBindingBase
import app.viewmodel.ActionDiffCallback
import app.viewmodel.AuthActionClickListener
import com.pellavan.android.R
import com.pellavan.android.ui.home.sheet.SheetRowType

/**
 * The context and listener are kept as plain Java fields. The cast of the diff callback is what
 * lets ListAdapter accept it for SheetListItem rows.
 */
class SheetAdapter(
    @JvmField val context: Context,
    @JvmField val listener: AuthActionClickListener
) : ListAdapter<SheetListItem, RecyclerView.ViewHolder>(ActionDiffCallback(8) as DiffUtil.ItemCallback<SheetListItem>) {

    /**
     * The when has no else branch, so adding a SheetListItem subclass stops this from compiling
     * until the subclass is given a row type.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = when (getItem(position)) {
            is SheetListItem.HeaderItem -> SheetRowType.Header
            is SheetListItem.TotalsHeaderItem -> SheetRowType.TotalsHeader
            is SheetListItem.TotalsRowItem -> SheetRowType.TotalsRow
            is SheetListItem.RoundHeaderItem -> SheetRowType.RoundHeader
            is SheetListItem.RoundRowItem -> SheetRowType.RoundRow
            is SheetListItem.NewRoundButtonItem -> SheetRowType.NewRoundButton
        }
        // The ordinal is only an int for RecyclerView; onCreateViewHolder must decode it with
        // SheetRowType.byOrdinal, so both sides rely on the same enum order.
        return viewType.ordinal
    }

    /**
     * Each holder type matches one item kind, because the holder was created from this position's
     * view type. That is why each cast of getItem(position) below matches the item actually stored
     * there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // NewRoundButtonViewHolder gets no binding at all, since it keeps no binding property to
        // fill.
        when (holder) {
            is HeaderViewHolder -> {
                val item = getItem(position) as SheetListItem.HeaderItem
                holder.binding.viewModel = item.clickListener
                holder.binding.sessionId = item.sheetId
                holder.binding.header = item.dateText
                holder.binding.count = item.numberOfRounds
                holder.binding.subtitle = item.numberOfRoundsText
                holder.binding.note = item.title
                holder.binding.footer = item.location
                // executePendingBindings applies the new values right away rather than on the next
                // frame, so a recycled row never shows the previous item's data.
                holder.binding.executePendingBindings()
            }
            is TotalsHeaderViewHolder -> {
                val item = getItem(position) as SheetListItem.TotalsHeaderItem
                // The binding takes an array, so the item's list of column headers is converted on
                // every bind.
                holder.binding.tags = item.columnHeaders.toTypedArray()
                holder.binding.executePendingBindings()
            }
            is TotalsRowViewHolder -> {
                val item = getItem(position) as SheetListItem.TotalsRowItem
                holder.binding.title = item.personName
                holder.binding.visible = item.isClubMember
                holder.binding.items = item.columnValues.toTypedArray()
                // The binding's expanded flag is driven by whether this row belongs to the last
                // person in the totals block.
                holder.binding.expanded = item.isLastPerson
                holder.binding.executePendingBindings()
            }
            is RoundHeaderViewHolder -> {
                val item = getItem(position) as SheetListItem.RoundHeaderItem
                holder.binding.settings = item.clickListener
                holder.binding.sheetId = item.roundId
                holder.binding.position = item.roundNumber
                // The round header's tags binding gets a one-element array holding only the
                // discipline text.
                holder.binding.tags = arrayOf(item.disciplineText)
                holder.binding.executePendingBindings()
            }
            is RoundRowViewHolder -> {
                val item = getItem(position) as SheetListItem.RoundRowItem
                holder.binding.viewModel = item.clickListener
                holder.binding.roundId = item.roundId
                holder.binding.label = item.personName
                holder.binding.flagSecond = item.isClubMember
                // The round total is shown as text through a one-element names array, so a total
                // of 42 binds as arrayOf("42").
                holder.binding.names = arrayOf(item.total.toString())
                holder.binding.flag = item.isLastPerson
                holder.binding.executePendingBindings()
            }
            is NewRoundButtonViewHolder -> { }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if the view type is not an ordinal that byOrdinal knows, which would mean
        // the two methods disagree.
        val viewType = SheetRowType.byOrdinal[viewType]!!
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Passing false for attachToParent leaves attaching the row to RecyclerView. The
            // binding class is inferred from HeaderViewHolder's constructor parameter.
            SheetRowType.Header -> HeaderViewHolder(
                DataBindingUtil.inflate(layoutInflater, R.layout.list_item_sheet_header, parent, false)
            )
            SheetRowType.TotalsHeader -> TotalsHeaderViewHolder(
                DataBindingUtil.inflate(layoutInflater, R.layout.list_item_sheet_totals_header, parent, false)
            )
            SheetRowType.TotalsRow -> TotalsRowViewHolder(
                DataBindingUtil.inflate(layoutInflater, R.layout.list_item_sheet_totals_row, parent, false)
            )
            SheetRowType.RoundHeader -> RoundHeaderViewHolder(
                DataBindingUtil.inflate(layoutInflater, R.layout.list_item_sheet_round_header, parent, false)
            )
            SheetRowType.RoundRow -> RoundRowViewHolder(
                DataBindingUtil.inflate(layoutInflater, R.layout.list_item_sheet_round_row, parent, false)
            )
            // This row inflates its generated binding class directly instead of going through
            // DataBindingUtil.
            SheetRowType.NewRoundButton -> NewRoundButtonViewHolder(
                FabSpacerItemBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    /**
     * Each holder keeps its binding so onBindViewHolder can set variables on it without looking
     * views up again.
     */
    class HeaderViewHolder(val binding: DetailBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }
    class TotalsHeaderViewHolder(val binding: BaseTagsBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }
    class TotalsRowViewHolder(val binding: DetailBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }
    class RoundHeaderViewHolder(val binding: SheetSettingsBindingBase) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }
    class RoundRowViewHolder(val binding: RoundBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }
    /**
     * The binding is a plain constructor parameter, not a property, so nothing can be bound to
     * this row later.
     */
    class NewRoundButtonViewHolder(binding: FabSpacerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object
    }
}
