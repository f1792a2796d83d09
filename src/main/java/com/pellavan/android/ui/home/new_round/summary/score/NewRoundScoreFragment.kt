/*
 * Edits the settings of one score passed in through navigation arguments. Three spinners choose
 * the first station, gauge and handicap distance, and each choice is written to a
 * ScoreEditViewModel built from that score. Observers given the binding keep the spinners and the
 * rest of the screen in step with that view model. The save menu item copies the chosen values
 * back into the score and posts it to savedScore. On resume, a newer copy of the score is taken
 * from a RoundViewModel shared across the navigation graph.
 */
package com.pellavan.android.ui.home.new_round.summary.score

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.preference.PreferenceManager
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.gauge.Gauge
import com.pellavan.android.data.model.handicap_distance.HandicapDistance
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.station.Station
import app.databinding.FormBinding2 as FragmentNewRoundScoreBinding
import app.round.RoundViewModelFactory as NewRoundViewModel
import app.round.RoundViewModel
import app.ui.bridge.CallbackDispatcher
import app.ui.bridge.NewRoundScoreFragmentArgs
import app.ui.bridge.ScoreEditViewModel
import app.ui.bridge.ScoreNavigationObserver
import app.ui.bridge.ScoreObserver
import app.ui.bridge.SpinnerSelectionObserver
import app.billing.PreferenceHelper
import app.billing.SelectionListenerWrapper
import app.reviews.ViewModelFactory

class NewRoundScoreFragment : Fragment() {

    /**
     * Both view models are set in onCreateView, so the menu and onResume callbacks depend on it
     * having run first.
     */
    lateinit var viewModel: ScoreEditViewModel
    lateinit var roundViewModel: RoundViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentNewRoundScoreBinding>(inflater, R.layout.fragment_new_round_score, container, false)

        // The Lazy itself is kept so it can be handed to the navigation observers, while args
        // reads through it here.
        val argsLazy = navArgs<NewRoundScoreFragmentArgs>()
        val args by argsLazy

        val application = requireNotNull(this.activity).application
        // The factory receives the score from the arguments, but ViewModelProvider runs it only
        // when this fragment has no ScoreEditViewModel yet, so a recreated view keeps the earlier
        // edits.
        val viewModelFactory = ViewModelFactory(application, args.score)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ScoreEditViewModel::class.java)

        // Round view model scoped to the navigation graph
        val navGraphId = args.navGraphId
        // navGraphViewModels returns a Lazy, and .value resolves it at once. The lambda runs only
        // if the graph's store holds no RoundViewModel yet, so the null arguments shape only a
        // freshly created instance.
        roundViewModel = navGraphViewModels<RoundViewModel>(navGraphId) {
            val application = requireNotNull(this.activity).application
            val accountDao = AppDatabase.getInstance(application).dao()
            NewRoundViewModel(accountDao, application, null, null, null, null)
        }.value

        // With the view's lifecycle as owner, bound LiveData stops updating the layout once the
        // view is destroyed.
        binding.setLifecycleOwner(this.viewLifecycleOwner)
        binding.setViewModel(this.viewModel)


        // Setup the spinner adapters
        with(binding.mThirdSpinner) {
            // The station list depends on the discipline, and spinner positions match list
            // positions. getOrNull turns an out-of-range index, such as -1, into null, which
            // leaves the value unchanged.
            val values = Station.allStations(args.score.discipline)
            val descriptions = values.map { it.description(requireContext(), args.score.discipline) }
            adapter = createSpinnerAdapter(requireContext(), options = descriptions.toTypedArray())
            onItemSelectedListener = SelectionListenerWrapper { selectedIndex ->
                val station = values.getOrNull(selectedIndex)
                if (station != null) this@NewRoundScoreFragment.viewModel.firstStation.value = station
            }
        }

        // TODO: Is gauge assigned before fields update?
        with(binding.mFirstSpinner) {
            val values = Gauge.values()
            val descriptions = values.map { it.description(requireContext()) }
            adapter = createSpinnerAdapter(requireContext(), options = descriptions.toTypedArray())
            onItemSelectedListener = SelectionListenerWrapper { selectedIndex ->
                val gauge = values.getOrNull(selectedIndex)
                if (gauge != null) this@NewRoundScoreFragment.viewModel.gauge.value = gauge
            }
        }

        val sp = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val isMetric = PreferenceHelper.isMetric(sp)
        // The list is built outside the with block because the same instance is also given to the
        // handicap distance observer below.
        val distances = HandicapDistance.allDistances(isMetric)
        with(binding.mSecondSpinner) {
            val descriptions = distances.map { it.description(requireContext()) }
            adapter = createSpinnerAdapter(requireContext(), options = descriptions.toTypedArray())
            onItemSelectedListener = SelectionListenerWrapper { selectedIndex ->
                val distance = distances.getOrNull(selectedIndex)
                if (distance != null) this@NewRoundScoreFragment.viewModel.handicapDistance.value = distance
            }
        }


        // Update Spinners
        viewModel.firstStation.observe(viewLifecycleOwner, SpinnerSelectionObserver(binding, 0))
        viewModel.gauge.observe(viewLifecycleOwner, SpinnerSelectionObserver(binding, 1))
        // Unlike the other two spinners, this observer receives the distance list itself instead
        // of an index.
        viewModel.handicapDistance.observe(viewLifecycleOwner, CallbackDispatcher(distances, binding))

        // Update UI based on validity
        viewModel.validity.observe(viewLifecycleOwner, ScoreObserver(this, 0))


        viewModel.pendingScore.observe(viewLifecycleOwner, ScoreNavigationObserver(this, argsLazy, 0))
        viewModel.lastScore.observe(viewLifecycleOwner, ScoreNavigationObserver(this, argsLazy, 1))

        viewModel.savedScore.observe(viewLifecycleOwner, ScoreObserver(this, 1))




        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_save_menu, menu)
    }
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Save is enabled only when validity is exactly true, so a null validity that has not been
        // computed yet disables it.
        menu.children.firstOrNull { it.itemId == R.id.save_menu_item }?.isEnabled = viewModel.validity.value == true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save_menu_item -> {
                viewModel.firstStation.value?.let {
                    // Shots are recomputed only when the station actually differs, so saving an
                    // unchanged station leaves the shot list as it is.
                    if (viewModel.score.firstStation != it) {
                        viewModel.score.firstStation = it
                        viewModel.score.shots = Score.recomputeStations(viewModel.score.shots, viewModel.score.discipline, it, 0, null).toMutableList()
                    }
                }
                // Any of these LiveData values that is null leaves the matching field of the score
                // unchanged.
                viewModel.gauge.value?.let { viewModel.score.gauge = it }
                viewModel.handicapDistance.value?.let { viewModel.score.handicapDistance = it }
                viewModel.gun.value?.let { viewModel.score.gun = it }
                viewModel.ammo.value?.let { viewModel.score.ammo = it }
                // Posting here notifies the savedScore observer registered in onCreateView.
                viewModel.savedScore.value = viewModel.score
            }
        }
        // The item is always reported as not consumed, even after a save.
        return false
    }

    override fun onResume() {
        super.onResume()

        // The score is matched by id. If the round is not loaded or does not contain the score,
        // the view model keeps its current score. Only gun and ammo are refreshed, so the station,
        // gauge and distance LiveData keep whatever the spinners last set.
        roundViewModel.roundLive.value?.scores?.firstOrNull { it.id == viewModel.score.id }?.let { savedScore ->
            viewModel.score = savedScore

            viewModel.gun.value = viewModel.score.gun
            viewModel.ammo.value = viewModel.score.ammo
        }
    }

    /**
     * The same platform dropdown item layout is used for both the closed spinner and its list,
     * because no separate dropdown resource is set.
     */
    fun <T> createSpinnerAdapter(context: Context, options: Array<T>) =
        ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, options)

    companion object {
        const val INITIAL_INDEX = 0
    }
}
