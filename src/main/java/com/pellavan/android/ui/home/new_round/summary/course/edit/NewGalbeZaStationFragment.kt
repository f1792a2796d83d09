/*
 * Builds the station editor by creating a StationEditViewModel from the course and station
 * navigation arguments, binding it to a data-bound layout and showing the edited shots through a
 * RecyclerView adapter. Picking a station in the list stores it in viewModel.station and rewrites
 * every shot in shotsData to point at it. Save builds a copy of originalCourse in which the
 * station's shots are replaced by the edited list, then assigns it to courseData, whose observer
 * is registered here. The Save item stays enabled only while the edited shots differ from
 * stationShots.
 */
package com.pellavan.android.ui.home.new_round.summary.course.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.callbacks.CallbackDispatcher
import app.databinding.ButtonBarBinding
import app.dispatch.DispatchingCallback
import app.reviews.ViewModelFactory as EditStationViewModelFactory
import app.galbeza.NewGalbeZaStationFragmentArgs
import app.galbeza.StationEditViewModel
import app.galbeza.StationShotFilter
import app.ui.editstation.SpEditStationAdapter
import app.viewmodel.AuthActionClickListener
import app.viewmodel.SelectableItemFilter
import com.pellavan.android.R
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.station.Station

class NewGalbeZaStationFragment : Fragment() {

    /**
     * Set in onCreateView; the menu callbacks read it, so as a lateinit property it must be
     * assigned before they run.
     */
    lateinit var viewModel: StationEditViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ButtonBarBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_edit_station, container, false
        )

        val args: NewGalbeZaStationFragmentArgs by navArgs()

        // The factory is used only when this fragment has no view model yet, so a recreated view
        // keeps the earlier edits instead of re-reading the arguments.
        val factory = EditStationViewModelFactory(args.course, args.station)
        viewModel = ViewModelProvider(this, factory).get(StationEditViewModel::class.java)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }

        val adapter = SpEditStationAdapter(requireContext(),
            AuthActionClickListener({ station: Station ->
                viewModel.apply {
                    // The station is stored first, and the mapping below compares each shot
                    // against this new value.
                    this.station = station
                    // Moves every shot of the edited list to the newly picked station
                    shotsData.value?.apply {
                        val list: MutableList<Shot> = this.toMutableList()
                        // The snapshot is needed because list is cleared before mapping; e.g.
                        // shots [A at s1, B at s2] with s2 picked become [A copied to s2, B kept
                        // as the same instance].
                        list.toList().apply {
                            list.clear()
                            map { if (it.station != station) it.copy(station = station) else it }
                                .also { list.addAll(it) }
                        }
                        // Assigning a new list object notifies the shotsData observers.
                        shotsData.value = list
                    }
                }
            }, 7)
        )
        binding.mListView.adapter = adapter
        viewModel.apply {
            shotsData.observe(viewLifecycleOwner, CallbackDispatcher(adapter, this@NewGalbeZaStationFragment))
            courseData.observe(viewLifecycleOwner, DispatchingCallback(this@NewGalbeZaStationFragment))
        }
        ContextCompat
            .getDrawable(
                requireContext(), R.drawable.shape_divider_horizontal
            )
            ?.let { binding.mListView.addItemDecoration(SelectableItemFilter(it, 2)) }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_save_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save_menu_item -> {
                viewModel.apply {
                    // Replaces the course's shots for this station, placed before the first shot of a later station
                    courseData.value = originalCourse.copy(shots = originalCourse.shots.toMutableList().apply {
                        val shots = shotsData.value
                        // With more than 10 shots or a null list, courseData still receives a copy
                        // of originalCourse whose shots are unchanged.
                        if (shots != null && shots.size <= 10) {
                            removeAll(StationShotFilter(viewModel))
                            // For station rawValues [1, 1, 3, 3] and an edited station 2, the
                            // index is 2, so the new shots go between the 1s and 3s; with no later
                            // station the index is -1 and they are appended.
                            val index = indexOfFirst { it.station.rawValue > station.rawValue }
                            if (index < 0) addAll(shots) else addAll(index, shots)
                        }
                    })
                }
            }
        }
        // Returning false lets normal menu processing continue after the save.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Save is enabled only while the edited shots differ from the station's original shots by
        // equals.
        menu.apply { children.firstOrNull { it.itemId == R.id.save_menu_item }?.isEnabled =
            viewModel.shotsData.value != viewModel.stationShots
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
