/*
 * Shows a new-round summary as a RecyclerView list of four kinds of rows: a discipline category, a
 * spinner for choosing a variant of that discipline, one row per person's score, and a course row.
 * Each SummaryItem subtype maps to a SummarySection ordinal in getItemViewType. onCreateViewHolder
 * turns that ordinal back into a section and inflates the matching binding. onBindViewHolder then
 * branches on the holder class and casts the item at the same position to the matching subtype, so
 * the pairing of subtype, section and holder must stay in step across all three methods.
 */
package newround.summary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.billing.SelectionListenerWrapper
import app.databinding.BaseSpinnerBinding
import app.databinding.CategoryBaseBinding
import app.databinding.ItemActionBindingBase
import app.databinding.PersonItemBinding2
import app.reviews.ModelDiffCallback
import app.ui.bridge.ScoreEditViewModel
import app.viewmodel.AuthActionClickListener
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.ui.home.new_round.summary.SummarySection

/**
 * List diffing is delegated to ModelDiffCallback, which is cast to an item callback for
 * SummaryItem without a type check, so it must really handle SummaryItem values at runtime.
 */
class NewRoundSummaryAdapter(
    val context: Context,
    val onCategorySelected: AuthActionClickListener,
    val onVariantSelected: AuthActionClickListener,
    val onScoreChanged: AuthActionClickListener,
    val onCourseChanged: ScoreActionListener,
    val onPersonRemoved: AuthActionClickListener
) : ListAdapter<SummaryItem, RecyclerView.ViewHolder>(
    ModelDiffCallback(3) as DiffUtil.ItemCallback<SummaryItem>
) {

    /**
     * Each holder only keeps its generated binding; the binding's root view is what RecyclerView
     * recycles.
     */
    class DisciplineCategoryViewHolder(val binding: CategoryBaseBinding): RecyclerView.ViewHolder(binding.root)
    class DisciplineVariantViewHolder(val binding: BaseSpinnerBinding): RecyclerView.ViewHolder(binding.root)
    class PersonViewHolder(val binding: PersonItemBinding2): RecyclerView.ViewHolder(binding.root)
    class CourseViewHolder(val binding: ItemActionBindingBase): RecyclerView.ViewHolder(binding.root)
    
    companion object {
        /**
         * Returns true only for compak, English, FITASC and super sporting. The when has no else,
         * so adding a Discipline constant stops compilation here until it is classified.
         */
        fun isSporting(discipline: Discipline): Boolean {
            return when (discipline) {
                Discipline.AMERICAN_TRAP -> false
                Discipline.AMERICAN_TRAP_DOUBLES -> false
                Discipline.COMPAK_SPORTING -> true
                Discipline.DOUBLE_BARREL -> false
                Discipline.DOUBLE_RISE -> false
                Discipline.DOWN_THE_LINE -> false
                Discipline.ENGLISH_SPORTING -> true
                Discipline.FITASC_SPORTING -> true
                Discipline.OLYMPIC_DOUBLE_TRAP -> false
                Discipline.OLYMPIC_TRAP -> false
                Discipline.SINGLE_BARREL -> false
                Discipline.SUPER_SPORTING -> true
                Discipline.WOBBLE_TRAP -> false
                Discipline.AMERICAN_SKEET -> false
                Discipline.ENGLISH_SKEET -> false
                Discipline.OLYMPIC_SKEET -> false
                Discipline.OLYMPIC_SKEET_FINAL -> false
                Discipline.OLYMPIC_SKEET_PRE_2012 -> false
                Discipline.SKEET_DOUBLES -> false
                Discipline.SKEET_SHOOT_OFF -> false
                Discipline.WOBBLE_SKEET -> false
                Discipline.FIVE_STAND -> false
                Discipline.SPORTRAP -> false
            }
        }
    }
    
    /**
     * The when covers every SummaryItem subtype without an else, so a new subtype needs a section
     * here and a branch in both onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val summaryItem = getItem(position)
        val summarySection = when (summaryItem) {
            is SummaryItem.DisciplineCategoryItem -> SummarySection.DISCIPLINE_CATEGORY
            is SummaryItem.DisciplineVariantItem -> SummarySection.DISCIPLINE_VARIANT
            is SummaryItem.ScoreItem -> SummarySection.PERSON
            is SummaryItem.CourseItem -> SummarySection.COURSE
        }
        // The ordinal is the view type, so reordering SummarySection changes view-type numbers but
        // stays consistent as long as byOrdinal is built from the same enum.
        return summarySection.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DisciplineCategoryViewHolder) {
            // The cast cannot fail while getItemViewType and onCreateViewHolder agree, because
            // this holder type is only created for DisciplineCategoryItem positions.
            val item = getItem(position) as SummaryItem.DisciplineCategoryItem
            holder.binding.category = item.disciplineCategory
            holder.binding.viewModel = item.clickListener
            holder.binding.executePendingBindings()
        } else if (holder is DisciplineVariantViewHolder) {
            val item = getItem(position) as SummaryItem.DisciplineVariantItem

            // Only variants in the same category as the current discipline are offered. Their
            // labels come from description and are shown in list order.
            val variants = Discipline.variants(item.discipline.category)

            // configure spinner adapter for available variants
            val variantsAdapter = ArrayAdapter(
                item.context,
                android.R.layout.simple_spinner_dropdown_item,
                variants.map { it.description(item.context) }
            )
            val spinner = holder.binding.spinner
            spinner.adapter = variantsAdapter

            // The spinner index and the variants list share one order, so indexOf gives the row
            // that matches the current discipline.
            val selectedVariantPosition = variants.indexOf(item.discipline)
            spinner.setSelection(selectedVariantPosition)

            // listen for spinner selection change
            val listener = DisciplineSelectAction(item, variants)
            // A new listener is set on every bind, so a recycled spinner reports changes for the
            // item now bound to it. It is built from the same variants list, so a selected index
            // maps back to a Discipline.
            spinner.onItemSelectedListener = SelectionListenerWrapper(listener)

            // Flushes the data-binding changes now instead of on the next frame, so a recycled row
            // does not briefly show the previous item's values.
            holder.binding.executePendingBindings()
        } else if (holder is PersonViewHolder) {
            val item = getItem(position) as SummaryItem.ScoreItem

            // configure handler class for this item
            holder.binding.handler = item.clickListener

            // configure item id
            holder.binding.id = item.scoreId

            val totals = item.totalsStats
            // With no totals, the prefix is empty and the subtitle is just the person's name.
            val title = if (totals == null) "" else {

                // Sporting disciplines, the same four that isSporting marks true, show the mean as
                // a percentage, and all others show the mean total. For example, meanPercentage
                // 0.853 gives "(85.3%) " and meanTotal 23.46 gives "(23.5) ". String.format uses
                // the default locale, so the decimal separator can be a comma.
                when (item.discipline) {
                    Discipline.AMERICAN_TRAP -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.AMERICAN_TRAP_DOUBLES -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.COMPAK_SPORTING -> String.format("(%.1f%%) ", totals.meanPercentage * 100)
                    Discipline.DOUBLE_BARREL -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.DOUBLE_RISE -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.DOWN_THE_LINE -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.ENGLISH_SPORTING -> String.format("(%.1f%%) ", totals.meanPercentage * 100)
                    Discipline.FITASC_SPORTING -> String.format("(%.1f%%) ", totals.meanPercentage * 100)
                    Discipline.OLYMPIC_DOUBLE_TRAP -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.OLYMPIC_TRAP -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.SINGLE_BARREL -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.SUPER_SPORTING -> String.format("(%.1f%%) ", totals.meanPercentage * 100)
                    Discipline.WOBBLE_TRAP -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.AMERICAN_SKEET -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.ENGLISH_SKEET -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.OLYMPIC_SKEET -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.OLYMPIC_SKEET_FINAL -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.OLYMPIC_SKEET_PRE_2012 -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.SKEET_DOUBLES -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.SKEET_SHOOT_OFF -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.WOBBLE_SKEET -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.FIVE_STAND -> String.format("(%.1f) ", totals.meanTotal)
                    Discipline.SPORTRAP -> String.format("(%.1f) ", totals.meanTotal)
                }
            }

            // The subtitle is the score prefix followed directly by the name, as in "(85.3%)
            // Alex".
            holder.binding.subtitle = "$title${item.personName}"
            // The visible flag follows club membership; what it shows or hides is decided by the
            // layout.
            holder.binding.visible = item.personIsClubMember

            // The title is the score description that ScoreEditViewModel builds from the
            // discipline, first station, gauge and handicap distance.
            holder.binding.title = ScoreEditViewModel.buildDescription(
                item.context,
                item.discipline,
                item.firstStation,
                item.gauge,
                item.handicapDistance
            )

            holder.binding.executePendingBindings()
        } else if (holder is CourseViewHolder) {
            val item = getItem(position) as SummaryItem.CourseItem
            holder.binding.leftAction = item.clickListener
            // A no-op right action is set even though it is hidden, so the binding never keeps a
            // callback from an earlier bind.
            holder.binding.rightAction = NoOpCallback()
            // Both action controls are hidden, so the course row shows only its title and
            // subtitle. The left listener is still bound to the item's click listener.
            holder.binding.showRight = false
            holder.binding.showLeft = false
            holder.binding.subtitle = item.subtitleText
            holder.binding.title = item.titleText
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if a view type has no entry in byOrdinal, which only happens if that map
        // and getItemViewType disagree.
        return when (SummarySection.byOrdinal[viewType]!!) {
            SummarySection.DISCIPLINE_CATEGORY -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                // attachToParent is false because RecyclerView adds the holder's view to the
                // parent itself. Attaching it here would add it twice.
                val binding = CategoryBaseBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )

                DisciplineCategoryViewHolder(binding)
            }
            SummarySection.DISCIPLINE_VARIANT -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding = BaseSpinnerBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )

                DisciplineVariantViewHolder(binding)
            }
            SummarySection.PERSON -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding = PersonItemBinding2.inflate(
                    layoutInflater,
                    parent,
                    false
                )

                PersonViewHolder(binding)
            }
            SummarySection.COURSE -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding = ItemActionBindingBase.inflate(
                    layoutInflater,
                    parent,
                    false
                )

                CourseViewHolder(binding)
            }
        }
    }
}
