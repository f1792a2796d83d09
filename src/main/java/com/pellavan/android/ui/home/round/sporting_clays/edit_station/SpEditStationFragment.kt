/*
 * Shows an editor for one station's shots. The station and shots come from the navigation
 * arguments and go into a fragment-scoped ShotEditViewModel, and a RoundViewModel is shared
 * through the navigation graph. Clicking a station in the list moves every shot to that station.
 * The save menu item is enabled only while the shots differ from the original shots. Choosing save
 * sets canAddShots to true, which the save observer reacts to. onCreate must turn on the options
 * menu so that the menu callbacks run.
 */
package com.pellavan.android.ui.home.round.sporting_clays.edit_station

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.station.Station
import app.databinding.ButtonBarBinding as FragmentEditStationBinding
import app.ui.editstation.ShotEditViewModel
import app.ui.editstation.SpEditStationAdapter
import app.ui.editstation.SpEditStationFragmentArgs
import app.reviews.ViewModelFactory
import app.round.RoundViewModel
import app.round.RoundViewModelFactory
import app.viewmodel.AuthActionClickListener
import app.viewmodel.SelectableItemFilter
import app.ui.bridge.CallbackDispatcher as StationShotsObserver
import app.dispatch2.CallbackDispatcher as SaveStationObserver

class SpEditStationFragment: Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the graph-scoped RoundViewModel, so it stays alive as long as the graph's back stack
     * entry.
     */
    lateinit var stationViewModel: RoundViewModel
    /**
     * Set in onCreateView. The menu callbacks read it, so they must not run before the view is
     * created.
     */
    lateinit var viewModel: ShotEditViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding: FragmentEditStationBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_edit_station, container, false)
        val args: SpEditStationFragmentArgs by navArgs()
        val application = requireNotNull(activity).application
        val dao = AppDatabase.getInstance(application).dao()
        // The factory runs only when this fragment's store has no ShotEditViewModel yet. After a
        // configuration change, the existing model and its edited shots are kept, and the
        // arguments are not applied again.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                args.station,
                args.shots.toList()
            )
        )[ShotEditViewModel::class.java]

        // Shared with the other destinations of the round's navigation graph
        val roundViewModel: RoundViewModel by navGraphViewModels(args.navGraphId) {
            // Used only if the graph does not already hold a RoundViewModel. Otherwise the
            // existing one is returned and these arguments are ignored.
            RoundViewModelFactory(dao, application, null, null, null, null)
        }
        stationViewModel = roundViewModel

        binding.apply {
            // Layout bindings follow the view's lifecycle rather than the fragment's, so they stop
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            val stationAdapter = SpEditStationAdapter(
                requireContext(),
                AuthActionClickListener({ station: Station ->
                    viewModel.selectedStation = station
                    // If shots is null, only selectedStation changes. Example: shots [a on S1, b
                    // on S2] with S2 clicked gives [copy of a on S2, b]. The test is by identity,
                    // so an equal but distinct S2 object still gets a copy.
                    viewModel.shots.value?.let { shots ->
                        // Only shots on another station are replaced by a copy
                        val mShots = shots.map { shot ->
                            if (shot.station !== station) {
                                shot.copy(
                                    station = station,
                                )
                            } else {
                                shot
                            }
                        }
                        // A new list is assigned, so the shots observers fire even when no shot
                        // was copied.
                        viewModel.shots.value = mShots
                    }
                }, 7)
            )
            mListView.apply {
                adapter = stationAdapter
                // The shots observer rebuilds the rows (buildItems) and then invalidates the
                // options menu. This makes the framework run `onPrepareOptionsMenu` again, so the
                // save item follows every change to the shots.
                viewModel.shots.observe(viewLifecycleOwner, StationShotsObserver(stationAdapter, this@SpEditStationFragment))
                // Save adds the edited station to the round, then navigates up.
                viewModel.canAddShots.observe(viewLifecycleOwner, SaveStationObserver(this@SpEditStationFragment))
                // If the drawable cannot be loaded, no divider is added.
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_divider_horizontal,
                )?.let { drawable ->
                    addItemDecoration(
                        SelectableItemFilter(
                            drawable,
                            2,
                        )
                    )
                }
            }
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save_menu_item) {
            // Setting this true triggers the canAddShots observers. Returning false lets other
            // handlers still see the item.
            viewModel.canAddShots.value = true
        }
        return false
    }
    override fun onPrepareOptionsMenu(menu: Menu) {

        // If the menu has no save item, nothing changes. List inequality compares elements with
        // equals, so shots that are edited back to values equal to the originals disable save
        // again.
        menu.children.firstOrNull {
            it.itemId == R.id.save_menu_item
        }?.let { saveItem ->
            saveItem.isEnabled = viewModel.shots.value != viewModel.originalShots
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the options menu callbacks in this fragment are never called.
        setHasOptionsMenu(true)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // The save item's enabled state is set afterwards in onPrepareOptionsMenu.
        inflater.inflate(R.menu.action_bar_save_menu, menu)
    }
}
