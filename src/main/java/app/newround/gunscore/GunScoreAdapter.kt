/*
 * Shows GunItem rows in a RecyclerView, each drawn as a toggle card. getItemViewType maps every
 * GunRow to the GUN ordinal, onCreateViewHolder turns that ordinal back into a GunScoreType to
 * inflate the card, and onBindViewHolder copies the row's gun name, click listener and selection
 * flag into the binding.
 */
package app.newround.gunscore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToggleCardBinding as ListItemNewRoundScoreGunBinding
import app.viewmodel.ActionDiffCallback
import com.pellavan.android.ui.home.new_round.summary.score.gun.GunScoreType

class GunScoreAdapter(
    selectedGun: String,
    val onGunSelected: (String) -> Unit
) : ListAdapter<GunItem, RecyclerView.ViewHolder>(ActionDiffCallback(4) as DiffUtil.ItemCallback<GunItem>) {

    var selectedGun = selectedGun

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is GunItem.GunRow -> GunScoreType.GUN.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // byOrdinal must have an entry for every ordinal that getItemViewType returns; a missing
        // one makes the !! throw.
        return when (GunScoreType.byOrdinal[type]!!) {
            GunScoreType.GUN -> {
                val binding = ListItemNewRoundScoreGunBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GunViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GunViewHolder -> {
                val item = getItem(position) as GunItem.GunRow
                holder.binding.name = item.gun
                holder.binding.presenter = item.clickListener
                holder.binding.visible = item.isSelected
                // Applies the new values at once, so a recycled card does not keep showing the
                // previous row's name or selection until the next frame.
                holder.binding.executePendingBindings()
            }
        }
    }

    class GunViewHolder(val binding: ListItemNewRoundScoreGunBinding) : RecyclerView.ViewHolder(binding.root)
}
