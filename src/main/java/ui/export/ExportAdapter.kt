/*
 * Shows the export list in a RecyclerView, where each item is either a person row or a switch row
 * with its own data-binding layout. getItemViewType maps the item's class to an ExportRowType
 * ordinal, onCreateViewHolder turns that ordinal back into a row type through
 * ExportRowType.byOrdinal to inflate the matching layout, and onBindViewHolder copies the item's
 * listener, content and checked state into the binding. Items arrive through ListAdapter, so list
 * changes are diffed by the ModelDiffCallback passed to the superclass. The context and four
 * listeners are public fields; the adapter's own methods read none of them.
 */
package ui.export

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.billing.ActionCallback
import app.databinding.ConsentItemBinding
import app.databinding.SwitchBindingBase
import app.reviews.ModelDiffCallback
import app.viewmodel.AuthActionClickListener
import com.pellavan.android.R
import com.pellavan.android.ui.home.sharing.export.ExportRowType

/**
 * The export list: one checkable row per person, then a switch per offered option. The listeners
 * are read when the rows are built from an ExportState.
 */
@Suppress("UNCHECKED_CAST")
class ExportAdapter(
    @JvmField val context: Context,
    @JvmField val personClickListener: AuthActionClickListener,
    @JvmField val individualStyleListener: ActionCallback,
    @JvmField val totalsListener: ActionCallback,
    @JvmField val fewerPagesListener: ActionCallback
) : ListAdapter<ExportListItem, RecyclerView.ViewHolder>(ModelDiffCallback(6) as DiffUtil.ItemCallback<ExportListItem>) {

    // The view type is the ordinal of the row type matching the item
    override fun getItemViewType(position: Int): Int {
        // Any item that is not a PersonItem gets the switch type, not only a SwitchItem, and
        // onBindViewHolder then casts it to SwitchItem, so the list may hold only these two kinds.
        return when (getItem(position)) {
            is ExportListItem.PersonItem -> ExportRowType.PERSON
            else -> ExportRowType.SWITCH
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The !! throws if byOrdinal has no entry for viewType; the values come from
        // getItemViewType, so they round-trip. The when covers both row types, so it needs no
        // else.
        return when (ExportRowType.byOrdinal[viewType]!!) {
            // Inflated with attachToParent false because RecyclerView attaches item views itself;
            // parent still supplies the layout params.
            ExportRowType.PERSON -> PersonViewHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_export_person, parent, false))
            ExportRowType.SWITCH -> SwitchViewHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_export_switch, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PersonViewHolder -> holder.binding.apply {
                // The cast relies on getItemViewType having given a PersonViewHolder only to
                // PersonItem positions.
                val item = getItem(position) as ExportListItem.PersonItem
                setHandler(item.listener)
                setPersonInfo(item.personInfo)
                setSelected(item.isSelected)
                // Applies the new values now instead of on the next frame, so a recycled row does
                // not briefly show the previous item's values.
                executePendingBindings()
            }
            is SwitchViewHolder -> holder.binding.apply {
                // Same reliance as above: only items typed as switches reach a SwitchViewHolder.
                val item = getItem(position) as ExportListItem.SwitchItem
                setViewModel(item.listener)
                setTitle(item.optionTitle)
                setChecked(item.isEnabled)
                executePendingBindings()
            }
        }
    }

    /**
     * Each holder keeps its binding, so onBindViewHolder sets variables without looking views up
     * again.
     */
    class PersonViewHolder(val binding: ConsentItemBinding) : RecyclerView.ViewHolder(binding.root)
    class SwitchViewHolder(val binding: SwitchBindingBase) : RecyclerView.ViewHolder(binding.root)
}
