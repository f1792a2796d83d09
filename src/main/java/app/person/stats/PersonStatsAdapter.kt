/*
 * A RecyclerView list adapter that shows a person's shooting statistics as five kinds of row:
 * totals, a line chart of scores, trap station percentages, skeet station percentages and a
 * spacer. getItemViewType maps each StatsItem subclass to a PersonRowType and returns its ordinal.
 * onCreateViewHolder turns that ordinal back into a row type through byOrdinal and inflates the
 * matching data-binding layout. onBindViewHolder then casts the item at the position to the
 * subclass that fits the holder and pushes its values into the binding. These three mappings must
 * stay in step, or a bind will fail its cast.
 */
package app.person.stats

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.roundToIntChecked as roundFloatToInt
import app.databinding.FabSpacerItemBinding
import app.databinding.DisciplineChartBinding as ListItemStatsGraphBinding
import app.databinding.DisciplineDetailBinding as ListItemStatsSkeetStationsBinding
import app.databinding.BaseDetailBinding as ListItemStatsTotalsBinding
import app.databinding.DisciplineDetailBinding2 as ListItemStatsTrapStationsBinding
import app.discipline.DisciplineController
import app.reviews.ModelDiffCallback
import androidx.core.content.ContextCompat as ContextColors
import app.util.deque.stationOrder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.pellavan.android.R
import com.pellavan.android.data.model.discipline.Discipline.*
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.ui.people.person.PersonRowType

/**
 * The diff callback is cast unchecked to an item callback for StatsItem, and every bind reads its
 * item from currentList.
 */
class PersonStatsAdapter(@JvmField val context: Context, @JvmField val statsListener: DisciplineController) :
    ListAdapter<StatsItem, RecyclerView.ViewHolder>(ModelDiffCallback(9) as DiffUtil.ItemCallback<StatsItem>) {
    override fun getItemViewType(position: Int): Int {
        // Any StatsItem subclass other than these five throws, so a new item kind needs a row type
        // here and a branch in both methods below.
        return when (currentList[position]) {
            is StatsItem.TotalsItem -> PersonRowType.TOTALS
            is StatsItem.GraphItem -> PersonRowType.GRAPH
            is StatsItem.TrapStationsItem -> PersonRowType.TRAP_STATIONS
            is StatsItem.SkeetStationsItem -> PersonRowType.SKEET_STATIONS
            is StatsItem.SpacerItem -> PersonRowType.SPACER
            else -> throw IllegalStateException("Unrecognized item type")
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was made for this position's view type, so the cast of currentList[position]
        // in each branch matches the holder's kind.
        when (holder) {
            is TotalsViewHolder -> {
                val totalsItem = currentList[position] as StatsItem.TotalsItem
                holder.binding.setSubtitle(totalsItem.discipline.description(totalsItem.context))
                // This when is used as a value with no else branch, so it must name every
                // Discipline constant, and adding one fails to compile until it is placed here and
                // in the formatter choice below.
                holder.binding.setFlagOne(when (totalsItem.discipline) {
                    AMERICAN_TRAP,
                    AMERICAN_TRAP_DOUBLES,
                    DOUBLE_BARREL,
                    DOUBLE_RISE,
                    DOWN_THE_LINE,
                    OLYMPIC_DOUBLE_TRAP,
                    OLYMPIC_TRAP,
                    SINGLE_BARREL,
                    WOBBLE_TRAP,
                    AMERICAN_SKEET,
                    ENGLISH_SKEET,
                    OLYMPIC_SKEET,
                    OLYMPIC_SKEET_FINAL,
                    OLYMPIC_SKEET_PRE_2012,
                    SKEET_DOUBLES,
                    SKEET_SHOOT_OFF,
                    WOBBLE_SKEET,
                    FIVE_STAND,
                    SPORTRAP -> {
                        // The mean total is shown to one decimal, for example 22.456 becomes
                        // "22.5"; String.format uses the default locale, so the separator may be a
                        // comma.
                        holder.binding.setLabelThree(String.format("%.1f", totalsItem.meanTotal))
                        holder.binding.setLabelTwo(totalsItem.context.getString(R.string.average_abbrev))
                        true
                    }
                    // The sporting disciplines show no average total, and label three and label
                    // two are left as they were.
                    COMPAK_SPORTING,
                    ENGLISH_SPORTING,
                    FITASC_SPORTING,
                    SUPER_SPORTING -> false
                })
                // meanPercentage is a fraction, so 0.8734 is shown as "87.3" next to the "%"
                // caption.
                holder.binding.setLabelOne(String.format("%.1f", totalsItem.meanPercentage * 100))
                holder.binding.setCaption("%")
                holder.binding.setFlagTwo(false)
                holder.binding.executePendingBindings()
            }
            is GraphViewHolder -> {
                val graphItem = currentList[position] as StatsItem.GraphItem
                holder.binding.setDiscipline(graphItem.discipline)
                holder.binding.setHeader(graphItem.context.getString(R.string.graph))
                holder.binding.setExpanded(graphItem.isMiddle)
                holder.binding.setLoading(graphItem.isUnlocked)
                // The values are reversed before indexing, so the last y value gets x 0: [20, 22,
                // 24] becomes points (0, 24), (1, 22), (2, 20).
                val entries = graphItem.yValues.reversed().mapIndexed { index, value ->
                    Entry(index.toFloat(), value.toFloat())
                }
                val dataSet = LineDataSet(entries, graphItem.context.getString(R.string.scores))
                dataSet.colors = listOf(ContextColors.getColor(graphItem.context, R.color.colorSecondaryText))
                // The radius becomes two thirds of the data set's current radius, and it is kept
                // only if the result is at least 1; otherwise the old radius stays and an error is
                // logged.
                val radius = dataSet.circleRadius * .66f
                if (radius >= 1) {
                    dataSet.circleRadius = radius
                } else {
                    Log.e("LineDataSet", "Circle radius cannot be < 1")
                }
                val color = ContextColors.getColor(graphItem.context, R.color.colorPrimaryText)
                // A single circle colour replaces whatever list the data set had, and a new list
                // is created first if there was none.
                if (dataSet.circleColors == null) dataSet.circleColors = ArrayList()
                dataSet.circleColors.clear()
                dataSet.circleColors.add(color)

                dataSet.setDrawCircles(false)
                dataSet.setDrawValues(false)
                dataSet.label = ""
                dataSet.valueTextSize = 10.0f
                // Counted disciplines label points as whole numbers, while sporting disciplines
                // treat y as a fraction and label it as a percentage.
                dataSet.valueFormatter = when (graphItem.discipline) {
                    AMERICAN_TRAP,
                    AMERICAN_TRAP_DOUBLES,
                    DOUBLE_BARREL,
                    DOUBLE_RISE,
                    DOWN_THE_LINE,
                    OLYMPIC_DOUBLE_TRAP,
                    OLYMPIC_TRAP,
                    SINGLE_BARREL,
                    WOBBLE_TRAP,
                    AMERICAN_SKEET,
                    ENGLISH_SKEET,
                    OLYMPIC_SKEET,
                    OLYMPIC_SKEET_FINAL,
                    OLYMPIC_SKEET_PRE_2012,
                    SKEET_DOUBLES,
                    SKEET_SHOOT_OFF,
                    WOBBLE_SKEET,
                    FIVE_STAND,
                    SPORTRAP -> IntegerValueFormatter()
                    COMPAK_SPORTING,
                    ENGLISH_SPORTING,
                    FITASC_SPORTING,
                    SUPER_SPORTING -> PercentValueFormatter()
                }

                // Grid lines, axis lines and labels are turned off on the x axis and on both y
                // axes, so only the score line is drawn.
                holder.binding.lineChart.xAxis.setDrawGridLines(false)
                holder.binding.lineChart.xAxis.setDrawAxisLine(false)
                holder.binding.lineChart.xAxis.setDrawLabels(false)
                listOf(holder.binding.lineChart.axisLeft, holder.binding.lineChart.axisRight)
                    .forEach { axis ->
                        axis.setDrawGridLines(false)
                        axis.setDrawAxisLine(false)
                        axis.setDrawLabels(false)
                    }
                holder.binding.lineChart.description.isEnabled = false
                holder.binding.lineChart.legend.isEnabled = false
                // With pinch zoom off the axes scale apart, and only horizontal scaling is
                // allowed, so a user can stretch the score history but not the score range.
                holder.binding.lineChart.setPinchZoom(false)
                holder.binding.lineChart.setScaleXEnabled(true)
                holder.binding.lineChart.setScaleYEnabled(false)
                // The data is replaced on every bind because holders are reused, and invalidate
                // makes the chart redraw with the new set.
                holder.binding.lineChart.setData(LineData(dataSet))
                holder.binding.lineChart.invalidate()
                holder.binding.executePendingBindings()
            }
            is TrapStationsViewHolder -> {
                val trapItem = currentList[position] as StatsItem.TrapStationsItem
                holder.binding.setTitle(trapItem.context.getString(R.string.trap_stations))
                val tagNames = ArrayList<String>()
                val tags = ArrayList<String>()
                // One tag and one label are built per station, in the order allStations gives; a
                // station missing from the map shows as "0%".
                Station.allStations(trapItem.discipline).forEach {
                    tagNames.add(it.rawValue.toString())
                    val meanPercentage = 100 * (trapItem.stationToMeanPercentage[it] ?: 0.0)
                    // The fraction is scaled and rounded to a whole percent, for example 0.756
                    // becomes "76%".
                    tags.add(String.format("%1$.0f%%", meanPercentage))
                }
                holder.binding.setTagNames(tagNames.toTypedArray())
                holder.binding.setLabels(tags.toTypedArray())
                holder.binding.setDiscipline(trapItem.discipline)
                holder.binding.setVisible(trapItem.isUnlocked)
                holder.binding.setSelected(false)
                holder.binding.setDataModel(trapItem.personStatsClickListener)
                holder.binding.executePendingBindings()
            }
            is SkeetStationsViewHolder -> {
                val skeetItem = currentList[position] as StatsItem.SkeetStationsItem
                holder.binding.setName(skeetItem.context.getString(R.string.skeet_stations))
                val tags = ArrayList<String>()
                val codes = ArrayList<String>()
                // Skeet stations are put through stationOrder before labelling; the percentages
                // are built as for trap, with missing stations shown as "0%".
                stationOrder(Station.allStations(skeetItem.discipline)).forEach {
                    tags.add(it.rawValue.toString())
                    val meanPercentage = 100 * (skeetItem.stationToMeanPercentage[it] ?: 0.0)
                    codes.add(String.format("%1$.0f%%", meanPercentage))
                }
                holder.binding.setTags(tags.toTypedArray())
                holder.binding.setCodes(codes.toTypedArray())
                holder.binding.setDiscipline(skeetItem.discipline)
                holder.binding.setEnrolled(false)
                holder.binding.setActive(skeetItem.isUnlocked)
                holder.binding.setSessions(skeetItem.personStatsClickListener)
                holder.binding.executePendingBindings()
            }
            is SpacerViewHolder -> {
                // The spacer row has no data to bind.
                Unit
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the ordinal from getItemViewType; an ordinal with no entry in byOrdinal
        // throws a NullPointerException here.
        return when (PersonRowType.byOrdinal[viewType]!!) {
            PersonRowType.TOTALS -> {
                val inflater = LayoutInflater.from(parent.context)
                // Each inflate passes false so the view is not attached to the parent;
                // RecyclerView attaches it itself.
                val binding = DataBindingUtil.inflate<ListItemStatsTotalsBinding>(inflater, R.layout.list_item_stats_totals, parent, false)
                return TotalsViewHolder(binding)
            }
            PersonRowType.GRAPH -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ListItemStatsGraphBinding>(inflater, R.layout.list_item_stats_graph, parent, false)
                return GraphViewHolder(binding)
            }
            PersonRowType.TRAP_STATIONS -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ListItemStatsTrapStationsBinding>(inflater, R.layout.list_item_stats_trap_stations, parent, false)
                return TrapStationsViewHolder(binding)
            }
            PersonRowType.SKEET_STATIONS -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ListItemStatsSkeetStationsBinding>(inflater, R.layout.list_item_stats_skeet_stations, parent, false)
                return SkeetStationsViewHolder(binding)
            }
            PersonRowType.SPACER -> {
                // The spacer branch gives its holder as the value of the when instead of returning
                // early, with the same result.
                val binding = FabSpacerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SpacerViewHolder(binding)
            }
        }
    }

    /**
     * Labels chart points as whole numbers by passing y through roundFloatToInt; a null entry
     * gives an empty label.
     */
    class IntegerValueFormatter : ValueFormatter() {
        override fun getPointLabel(entry: Entry?): String {
            return entry?.y?.roundFloatToInt()?.toString() ?: ""
        }
    }

    /**
     * Labels chart points with y read as a fraction, so 0.8 becomes "80.0%"; a null entry gives an
     * empty label.
     */
    class PercentValueFormatter : ValueFormatter() {
        override fun getPointLabel(entry: Entry?): String {
            return entry?.y?.let { String.format("%.1f%%", it * 100) } ?: ""
        }
    }

    /**
     * Each holder keeps its binding so onBindViewHolder can set the layout's variables without
     * looking up views.
     */
    class TotalsViewHolder(val binding: ListItemStatsTotalsBinding) : RecyclerView.ViewHolder(binding.root)

    class GraphViewHolder(val binding: ListItemStatsGraphBinding) : RecyclerView.ViewHolder(binding.root)

    class TrapStationsViewHolder(val binding: ListItemStatsTrapStationsBinding) : RecyclerView.ViewHolder(binding.root)

    class SkeetStationsViewHolder(val binding: ListItemStatsSkeetStationsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The spacer holder keeps no binding because nothing is ever bound to it.
     */
    class SpacerViewHolder(binding: FabSpacerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
