/*
 * Turns two LiveData events into navigation away from the scoring screen, with caseIndex, set by
 * whichever secondary constructor builds the observer, choosing the branch. Branch 0 takes a
 * Station and opens the station edit screen with the first score's shots at that station. The
 * other branch takes a Score and opens the round score screen. Both branches pass index along and
 * then set the view-model field they read back to null.
 */
package app.scoreboard

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.NavigationUtil
import app.round.RoundViewModel
import com.pellavan.android.R
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.ui.home.scoring.ScoringFragment

class ScoringNavObserver private constructor(
    private val caseIndex: Int,
    private val delegate: Any,
    private val owner: Any,
    private val index: Int
) : Observer<Any?> {

    /**
     * Which constructor is called sets caseIndex: (owner, index, delegate) gives 1, (delegate,
     * owner, index) gives 0.
     */
    constructor(owner: ScoringFragment, index: Int, delegate: Lazy<RoundViewModel>) : this(1, delegate, owner, index)

    constructor(delegate: Lazy<RoundViewModel>, owner: ScoringFragment, index: Int) : this(0, delegate, owner, index)


    override fun onChanged(o: Any?) {
        when (caseIndex) {

            0 -> {
                o as Station? ?: return
                with(delegate as Lazy<RoundViewModel>) {
                    with(owner as ScoringFragment) {
                        // Shots come only from the first score in scoresLive. If there is no
                        // score, shotList is null and neither the navigation nor the reset
                        // happens. A station with no matching shots still navigates, with an empty
                        // array.
                        val shotList = value.scoresLive.value?.firstOrNull()?.shots
                            ?.filter { shot: Shot ->
                                shot.station == o
                            }
                            ?.toTypedArray()
                        shotList?.apply {
                            NavigationUtil.navigate(findNavController(),
                                R.id.scoring_fragment,
                                ScoringFragmentDirections.ActionToSpEditStationFragment(
                                    o,
                                    shotList,
                                    index
                                )
                            )
                            // This reset sits inside the apply block, so it only runs after a
                            // navigation.
                            value.stationLive.value = null
                        }
                    }
                }
            }

            else -> {
                o as Score? ?: return
                with(owner as ScoringFragment) {
                    with(delegate as Lazy<RoundViewModel>) {
                        NavigationUtil.navigate(findNavController(),
                            R.id.scoring_fragment,
                            ScoringFragmentDirections.ActionToNewRoundScoreFragment(
                                o,
                                index
                            )
                        )
                        // Once the score is non-null, this reset always follows the navigation,
                        // unlike branch 0, which can skip both.
                        value.selectedScore.value = null
                    }
                }
            }

        }
    }
}
