/*
 * Holds the editable fields of one score for a form. Each field is a MutableLiveData seeded from
 * the score. summary rebuilds a text description whenever the station, gauge or handicap distance
 * changes, and validity is true only while that summary is non-empty. The discipline decides
 * through fixed when tables whether the form counts as trap and whether a handicap applies, and
 * buildDescription uses the same grouping to choose which parts the summary joins. initialScore
 * holds score.copy() taken at construction, before any edit.
 */
package app.ui.bridge

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.gauge.Gauge
import com.pellavan.android.data.model.handicap_distance.HandicapDistance
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.station.Station

class ScoreEditViewModel(
    application: Application,
    score: Score
) : AndroidViewModel(application) {
    /**
     * Public and var, so the score can be replaced; summary reads discipline from whichever score
     * is current when it rebuilds.
     */
    var score: Score = score

    private val initialScore = this.score.copy()

    val summary: MediatorLiveData<String>

    val firstStation = MutableLiveData(this.score.firstStation)
    val gauge = MutableLiveData(this.score.gauge)
    val handicapDistance = MutableLiveData(this.score.handicapDistance)
    val gun = MutableLiveData(this.score.gun)
    val ammo = MutableLiveData(this.score.ammo)
    val personName = MutableLiveData(this.score.personName)

    val validity: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Computed once at construction, so replacing score later does not change isTrap or
     * hasHandicap.
     */
    val isTrap = MutableLiveData(
        when (this.score.discipline) {
            Discipline.AMERICAN_TRAP,
            Discipline.DOWN_THE_LINE,
            Discipline.AMERICAN_TRAP_DOUBLES,
            Discipline.DOUBLE_BARREL,
            Discipline.DOUBLE_RISE,
            Discipline.OLYMPIC_DOUBLE_TRAP,
            Discipline.OLYMPIC_TRAP,
            Discipline.SINGLE_BARREL,
            Discipline.WOBBLE_TRAP,
            Discipline.FIVE_STAND,
            Discipline.SPORTRAP -> true
            Discipline.AMERICAN_SKEET,
            Discipline.ENGLISH_SKEET,
            Discipline.OLYMPIC_SKEET,
            Discipline.OLYMPIC_SKEET_FINAL,
            Discipline.OLYMPIC_SKEET_PRE_2012,
            Discipline.SKEET_DOUBLES,
            Discipline.SKEET_SHOOT_OFF,
            Discipline.WOBBLE_SKEET,
            Discipline.COMPAK_SPORTING,
            Discipline.ENGLISH_SPORTING,
            Discipline.FITASC_SPORTING,
            Discipline.SUPER_SPORTING -> false
        }
    )
    /**
     * True only for the four disciplines whose description in buildDescription also includes the
     * handicap distance.
     */
    val hasHandicap = MutableLiveData(
        when (this.score.discipline) {
            Discipline.AMERICAN_TRAP,
            Discipline.DOUBLE_BARREL,
            Discipline.DOWN_THE_LINE,
            Discipline.SINGLE_BARREL -> true
            Discipline.AMERICAN_TRAP_DOUBLES,
            Discipline.DOUBLE_RISE,
            Discipline.OLYMPIC_DOUBLE_TRAP,
            Discipline.OLYMPIC_TRAP,
            Discipline.WOBBLE_TRAP,
            Discipline.FIVE_STAND,
            Discipline.SPORTRAP,
            Discipline.AMERICAN_SKEET,
            Discipline.ENGLISH_SKEET,
            Discipline.OLYMPIC_SKEET,
            Discipline.OLYMPIC_SKEET_FINAL,
            Discipline.OLYMPIC_SKEET_PRE_2012,
            Discipline.SKEET_DOUBLES,
            Discipline.SKEET_SHOOT_OFF,
            Discipline.WOBBLE_SKEET,
            Discipline.COMPAK_SPORTING,
            Discipline.ENGLISH_SPORTING,
            Discipline.FITASC_SPORTING,
            Discipline.SUPER_SPORTING -> false
        }
    )

    val savedScore = MutableLiveData<Score>()
    val pendingScore = MutableLiveData<Score>()
    val lastScore = MutableLiveData<Score>()

    init {
        summary = MediatorLiveData<String>().apply {
            // Each rebuild reads all three values with !!, so setting any of them to null throws.
            val buildDescriptionFunction = {
                this.value = buildDescription(
                    getApplicationContext(),
                    this@ScoreEditViewModel.score.discipline,
                    firstStation.value!!,
                    gauge.value!!,
                    handicapDistance.value!!
                )
            }
            // When summary becomes active, addSource delivers each source's current value, so
            // summary is computed on first observation before any edit.
            addSource(firstStation) {
                buildDescriptionFunction.invoke()
            }
            addSource(gauge) {
                buildDescriptionFunction.invoke()
            }
            addSource(handicapDistance) {
                buildDescriptionFunction.invoke()
            }
        }
        // validity reads summary.value instead of observing summary; if summary has no active
        // observer, its sources never run, its value stays null and validity stays false.
        validity.addSource(firstStation) {
            validity.value = summary.value?.isNotEmpty() ?: false
        }
        validity.addSource(gauge) {
            validity.value = summary.value?.isNotEmpty() ?: false
        }
        validity.addSource(handicapDistance) {
            validity.value = summary.value?.isNotEmpty() ?: false
        }
        // gun and ammo do not feed summary; their changes only re-run the same non-empty check.
        validity.addSource(gun) {
            validity.value = summary.value?.isNotEmpty() ?: false
        }
        validity.addSource(ammo) {
            validity.value = summary.value?.isNotEmpty() ?: false
        }
    }

    companion object {
        /**
         * For example, AMERICAN_TRAP joins the station, gauge and handicap descriptions as "A | B
         * | C", OLYMPIC_TRAP drops the handicap part, and any skeet or sporting discipline returns
         * the gauge description alone, with no separator.
         */
        fun buildDescription(
            context: Context,
            discipline: Discipline,
            station: Station,
            gauge: Gauge,
            handicapDistance: HandicapDistance
        ): String {
            // The when covers every Discipline without else, so a new Discipline value fails to
            // compile here and in both tables above until it is placed in a group.
            return when (discipline) {
                Discipline.AMERICAN_TRAP,
                Discipline.DOUBLE_BARREL,
                Discipline.DOWN_THE_LINE,
                Discipline.SINGLE_BARREL -> {
                    listOf(
                        station.description(context, discipline),
                        gauge.description(context),
                        handicapDistance.description(context)
                    ).joinToString(" | ")
                }
                Discipline.AMERICAN_TRAP_DOUBLES,
                Discipline.DOUBLE_RISE,
                Discipline.OLYMPIC_DOUBLE_TRAP,
                Discipline.OLYMPIC_TRAP,
                Discipline.WOBBLE_TRAP,
                Discipline.FIVE_STAND,
                Discipline.SPORTRAP -> {
                    listOf(
                        station.description(context, discipline),
                        gauge.description(context)
                    ).joinToString(" | ")
                }
                Discipline.AMERICAN_SKEET,
                Discipline.ENGLISH_SKEET,
                Discipline.OLYMPIC_SKEET,
                Discipline.OLYMPIC_SKEET_FINAL,
                Discipline.OLYMPIC_SKEET_PRE_2012,
                Discipline.SKEET_DOUBLES,
                Discipline.SKEET_SHOOT_OFF,
                Discipline.WOBBLE_SKEET,
                Discipline.COMPAK_SPORTING,
                Discipline.ENGLISH_SPORTING,
                Discipline.FITASC_SPORTING,
                Discipline.SUPER_SPORTING -> {
                    gauge.description(context)
                }
            }
        }
    }

    /**
     * Returns the Application the view model was created with, used as the Context for the
     * description strings.
     */
    fun getApplicationContext(): Context {
        return getApplication<Application>()
    }

}
