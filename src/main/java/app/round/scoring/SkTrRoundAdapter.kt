/*
 * Turns a ScreenState into a flat list of rows for a RecyclerView: one header row per score,
 * followed by one cell per shot of that score. submitScores builds this list, tagging the shot
 * under the cursor and giving each cell a callback that reports its score and shot index.
 * getItemViewType and onCreateViewHolder agree on row kinds through SkeetTrapRowType ordinals.
 * onBindViewHolder fills each cell's colour, label and icon from the shot result, preferring a
 * direction icon when the shot records a target direction.
 */
package app.round.scoring

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.billing.ActionCallback
import app.databinding.IconBinding
import app.databinding.TextItemBinding
import app.round.ScreenState
import app.viewmodel.ActionDiffCallback
import androidx.appcompat.content.res.AppCompatResources
import com.pellavan.android.R
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.target_direction.TargetDirection
import com.pellavan.android.ui.home.round.skeet_trap.SkeetTrapRowType
import app.round.scoring.ScoringListItem as SkTrRoundItem

class SkTrRoundAdapter(
    private val context: Context,
    private val onCellClick: ((Int, Int) -> Unit)?
) : ListAdapter<SkTrRoundItem, RecyclerView.ViewHolder>(ActionDiffCallback(5) as DiffUtil.ItemCallback<SkTrRoundItem>) {

    companion object {
        /**
         * Hit icons keyed by target direction; a direction missing from this map makes the binder
         * show no icon rather than the generic one.
         */
        private val hitDirectionIcons = mapOf(
            TargetDirection.HARD_LEFT to R.drawable.ic_hit_hard_left_24dp,
            TargetDirection.SOFT_LEFT to R.drawable.ic_hit_soft_left_24dp,
            TargetDirection.CENTER to R.drawable.ic_hit_center_24dp,
            TargetDirection.SOFT_RIGHT to R.drawable.ic_hit_soft_right_24dp,
            TargetDirection.HARD_RIGHT to R.drawable.ic_hit_hard_right_24dp
        )

        /**
         * Miss icons with the same keys and the same lookup rule as the hit map.
         */
        private val missDirectionIcons = mapOf(
            TargetDirection.HARD_LEFT to R.drawable.ic_miss_hard_left_24dp,
            TargetDirection.SOFT_LEFT to R.drawable.ic_miss_soft_left_24dp,
            TargetDirection.CENTER to R.drawable.ic_miss_center_24dp,
            TargetDirection.SOFT_RIGHT to R.drawable.ic_miss_soft_right_24dp,
            TargetDirection.HARD_RIGHT to R.drawable.ic_miss_hard_right_24dp
        )
    }

    /**
     * The returned ordinal is decoded again by onCreateViewHolder, so both must use the same enum.
     * Cursor cells get their own type, so RecyclerView recycles them in a separate pool from
     * ordinary cells even though both use ShotViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is SkTrRoundItem.HeaderItem -> SkeetTrapRowType.HEADER
        is SkTrRoundItem.ShotItem -> if (item.isWithCursor) {
            SkeetTrapRowType.SHOT_WITH_CURSOR
        } else {
            SkeetTrapRowType.SHOT
        }
    }.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val item = getItem(position) as SkTrRoundItem.HeaderItem
                holder.binding.title = item.personName
                holder.binding.showIcon = item.isClubMember
                holder.binding.subtitle = item.total.toString()
                // Applies the binding now, so a recycled view shows this row's values before the
                // next layout pass.
                holder.binding.executePendingBindings()
            }
            is ShotViewHolder -> {
                val item = getItem(position) as SkTrRoundItem.ShotItem
                val binding = holder.binding
                when (item.shotResult) {
                    ShotResult.NOT_ATTEMPTED -> {
                        binding.iconRes = R.color.colorShotNotAttempted
                        binding.label = item.context.getString(R.string.not_attempted)
                        // For NOT_ATTEMPTED, getShotIconRes returns 0, so this cell always ends up
                        // with no icon.
                        val iconRes = ShotViewHolder.getShotIconRes(item.shotResult, item.discipline)
                        binding.icon =
                            if (iconRes == 0) null else AppCompatResources.getDrawable(
                                item.context,
                                iconRes
                            )
                    }
                    ShotResult.HIT, ShotResult.HIT_ON_SECOND_ATTEMPT -> {
                        binding.iconRes = R.color.colorShotHit
                        binding.label = item.context.getString(
                            if (item.shotResult == ShotResult.HIT) {
                                R.string.hit
                            } else {
                                R.string.hit_on_second_attempt
                            }
                        )
                        // A recorded direction wins over the generic icon: HIT with CENTER gives
                        // ic_hit_center_24dp, while HIT with no direction falls through to
                        // ic_slash_black_24dp. Both hit results share the direction icons; only
                        // the label differs.
                        val iconRes = item.targetDirection?.let {
                            hitDirectionIcons[it] ?: 0
                        } ?: ShotViewHolder.getShotIconRes(item.shotResult, item.discipline)
                        binding.icon =
                            if (iconRes == 0) null else AppCompatResources.getDrawable(
                                item.context,
                                iconRes
                            )
                    }
                    ShotResult.MISS -> {
                        binding.iconRes = R.color.colorShotMiss
                        binding.label = item.context.getString(R.string.miss)
                        // Same rule as for hits: MISS with HARD_LEFT gives ic_miss_hard_left_24dp,
                        // and a null direction gives ic_miss_24dp.
                        val iconRes = item.targetDirection?.let {
                            missDirectionIcons[it] ?: 0
                        } ?: ShotViewHolder.getShotIconRes(item.shotResult, item.discipline)
                        binding.icon =
                            if (iconRes == 0) null else AppCompatResources.getDrawable(
                                item.context,
                                iconRes
                            )
                    }
                }
                binding.color = item.clickListener
                // Forces the pending assignments to apply at once, for the same reason as in the
                // header branch.
                binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type that fromOrdinal cannot map throws NullPointerException here. Both shot
        // types create the same holder, since the binder treats them alike.
        return when (SkeetTrapRowType.fromOrdinal(viewType)!!) {
            SkeetTrapRowType.HEADER -> HeaderViewHolder.createViewHolder(parent)
            SkeetTrapRowType.SHOT, SkeetTrapRowType.SHOT_WITH_CURSOR -> ShotViewHolder.createViewHolder(
                parent
            )
        }
    }

    private class HeaderViewHolder private constructor(val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
                val binding = TextItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return HeaderViewHolder(binding)
            }
        }
    }

    private class ShotViewHolder private constructor(val binding: IconBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun createViewHolder(parent: ViewGroup): ShotViewHolder {
                val binding = IconBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ShotViewHolder(binding)
            }

            /**
             * Generic icon used when a shot has no direction. A result of 0 means no icon, and the
             * binder turns that into a null drawable.
             */
            @DrawableRes
            fun getShotIconRes(shotResult: ShotResult, discipline: Discipline): Int =
                when (shotResult) {
                    ShotResult.NOT_ATTEMPTED -> 0
                    ShotResult.HIT -> R.drawable.ic_slash_black_24dp
                    ShotResult.MISS -> R.drawable.ic_miss_24dp
                    ShotResult.HIT_ON_SECOND_ATTEMPT -> {
                        // Only DOWN_THE_LINE shows the "two" icon for a second-barrel hit; every
                        // other discipline shows the clear icon.
                        if (discipline === Discipline.DOWN_THE_LINE) {
                            R.drawable.ic_two_black_24dp
                        } else {
                            R.drawable.ic_clear_black_24dp
                        }
                    }
                }
        }
    }

    fun submitScores(summary: ScreenState) {
        // Shot keys continue across scores, so each one counts the shots of the scores before it.
        var round = 0
        val res = mutableListOf<SkTrRoundItem>()
        summary.scores.forEachIndexed { index, score ->
            res.add(
                SkTrRoundItem.HeaderItem(
                    score.id,
                    score.personName,
                    score.personIsClubMember,
                    score.total
                )
            )
            // With two scores of 25 shots each, the second score's shots get keys 25 to 49.
            res.addAll(score.shots.mapIndexed { shotIndex, shotResult ->
                SkTrRoundItem.ShotItem(
                    context,
                    round + shotIndex,
                    shotResult.result,
                    shotResult.targetDirection,
                    score.discipline,
                    summary.cursor != null
                            && index == summary.cursor!!.personIndex
                            && shotIndex == summary.cursor!!.shotIndex,
                    object : ActionCallback {
                        // Reports the score index and the index within that score, not the running
                        // key. If onCellClick is null, a tap does nothing.
                        override fun onAction() {
                            onCellClick?.invoke(index, shotIndex)
                        }
                    }
                )
            })
            // Advances the base only after this score's cells are built, so the next score starts
            // right after it.
            round += score.shots.size
        }
        // ListAdapter diffs this list against the previous one in the background, so only changed
        // rows are rebound.
        submitList(res)
    }

    /**
     * Returns the shot count of one round for the skeet and trap disciplines. Sporting disciplines
     * have no fixed count here and throw instead.
     */
    @Throws(IllegalArgumentException::class)
    fun getShotsPerRound(discipline: Discipline): Int = when (discipline) {
        Discipline.WOBBLE_TRAP,
        Discipline.WOBBLE_SKEET,
        Discipline.DOWN_THE_LINE,
        Discipline.AMERICAN_TRAP,
        Discipline.AMERICAN_TRAP_DOUBLES,
        Discipline.SINGLE_BARREL,
        Discipline.FIVE_STAND,
        Discipline.DOUBLE_BARREL,
        Discipline.DOUBLE_RISE,
        Discipline.SPORTRAP,
        Discipline.OLYMPIC_TRAP,
        Discipline.AMERICAN_SKEET,
        Discipline.ENGLISH_SKEET,
        Discipline.OLYMPIC_SKEET,
        Discipline.OLYMPIC_SKEET_PRE_2012 -> 25
        // Shoot-offs use 24 shots, one fewer than the standard 25.
        Discipline.SKEET_SHOOT_OFF -> 24
        Discipline.OLYMPIC_DOUBLE_TRAP -> 15
        // Skeet doubles uses 26 shots per round.
        Discipline.SKEET_DOUBLES -> 26
        Discipline.OLYMPIC_SKEET_FINAL -> 10
        // Any of these four sporting disciplines raises IllegalArgumentException, so callers must
        // not pass them.
        Discipline.COMPAK_SPORTING,
        Discipline.ENGLISH_SPORTING,
        Discipline.FITASC_SPORTING,
        Discipline.SUPER_SPORTING -> throw IllegalArgumentException("Invalid discipline for SkTrRoundAdapter")
    }
}
