/*
 * Shows ammo rows in a list that ListAdapter diffs with ActionDiffCallback(3). Only AmmoItem rows
 * are handled: getItemViewType maps them to the GUN ordinal, onCreateViewHolder inflates a
 * ToggleCardBinding for it, and onBindViewHolder copies the item's ammo, listener and selection
 * into the binding.
 */
package app.dispatch2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToggleCardBinding
import app.viewmodel.ActionDiffCallback
import com.pellavan.android.R
import com.pellavan.android.ui.home.new_round.summary.score.ammo.AmmoScoreType

/**
 * The ammo choices of one score (list_item_new_round_score_ammo), the twin of GunScoreAdapter.
 * The rows are built by the ammo options observer (CallbackDispatcher kind 0), which marks the row
 * equal to selectedAmmo; a tap hands that row's ammo to onSelected.
 */
class AmmoAdapter(
    selectedAmmo: String,
    @JvmField val onSelected: (String) -> Unit
) : ListAdapter<AmmoItemBase, RecyclerView.ViewHolder>(ActionDiffCallback(3) as DiffUtil.ItemCallback<AmmoItemBase>) {

    @JvmField
    var selectedAmmo = selectedAmmo

    /**
     * Any other AmmoItemBase subclass throws IllegalStateException, so submitted lists must hold
     * only AmmoItem rows.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is AmmoItemBase.AmmoItem -> AmmoScoreType.GUN.ordinal
        else -> throw IllegalStateException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // The !! throws for an ordinal missing from byOrdinal; since getItemViewType yields only
        // GUN, only that branch runs.
        return when (AmmoScoreType.byOrdinal[type]!!) {
            AmmoScoreType.GUN -> AmmoViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_new_round_score_ammo, parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AmmoViewHolder -> {
                val item = getItem(position) as AmmoItemBase.AmmoItem
                holder.binding.name = item.ammo
                holder.binding.presenter = item.clickListener
                holder.binding.visible = item.isSelected
                // Applies the values at once instead of on the next frame, so a recycled row never
                // briefly shows its previous item.
                holder.binding.executePendingBindings()
            }
        }
    }

    class AmmoViewHolder(val binding: ToggleCardBinding) : RecyclerView.ViewHolder(binding.root)
}
