/*
 * Shows one person's score statistics in a tabbed list, using two view models. A PersonViewModel
 * owned by this fragment is built from the person passed in the navigation arguments. The menu
 * items and the discipline toggles write to its LiveData fields, and the observers attached in
 * onCreateView react to those fields. A StatsViewModel, shared across the person navigation graph,
 * holds the current ScoreFilter and the stats items. Selecting a tab rewrites that filter's score
 * limit, and the stats items are sent on to the list adapter.
 */
package com.pellavan.android.ui.people.person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.ui.people.person.filter.ScoreFilter
import app.databinding.TabRecyclerBinding
import app.dispatch2.CallbackDispatcher
import app.discipline.DisciplineController
import app.person.stats.PersonArgsObserver
import app.person.stats.PersonFragmentArgs
import app.person.stats.PersonFragmentObserver
import app.person.stats.PersonRefreshAction
import app.person.stats.PersonSaveAction
import app.person.stats.PersonStatsAdapter
import app.person.stats.PersonViewModel
import app.person.stats.PersonViewModelFactory
import app.filter.StatsViewModel

class PersonFragment : Fragment() {

    companion object {
        const val DEFAULT_PERSON_ID = 0
    }

    lateinit var statsViewModel: StatsViewModel
    lateinit var viewModel: PersonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: TabRecyclerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_person, container, false)
        val application = requireNotNull(activity).application
        val dataSource = AppDatabase.getInstance(application).dao()
        val args = navArgs<PersonFragmentArgs>()
        val viewModelFactory = PersonViewModelFactory(application, dataSource, args.value.person, 0)
        // Scoped to this fragment's own store, so this view model is recreated along with the
        // fragment and is not shared with other screens.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(PersonViewModel::class.java)

        // Scoped to the person navigation graph
        val statsViewModelFactory = PersonViewModelFactory(dataSource, application, args.value.person)
        // Scoping to the person_graph back stack entry lets the filter and stats outlive this
        // fragment's view and be shared with other destinations in that graph; getBackStackEntry
        // throws IllegalArgumentException if person_graph is not on the back stack.
        statsViewModel = ViewModelProvider(findNavController().getBackStackEntry(R.id.person_graph).viewModelStore, statsViewModelFactory).get(StatsViewModel::class.java)

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // A checked discipline is stored in disciplineData; unchecking one sets isSaving to true
        // instead.
        val statsAdapter = PersonStatsAdapter(requireContext(), DisciplineController({ selectedDiscipline: Discipline, checked: Boolean ->
            if (checked) {
                viewModel.disciplineData.value = selectedDiscipline
            } else {
                viewModel.isSaving.value = true
            }
        }))
        binding.recyclerView.adapter = statsAdapter
        // Starting from an empty tab strip keeps each tab's position equal to its index in the
        // list built below, which onTabSelected depends on.
        binding.tabLayout.removeAllTabs()

        val scoreMaxes = ScoreFilter.MaxScores.ALL
        for (text in listOf(getString(R.string.all)) + scoreMaxes.map { getString(R.string.most_recent_n_format, it.value) }) {
            // Only the first tab added ("All") is marked selected, because tabCount is 0 only
            // then. The listener is attached afterwards, so this initial selection does not change
            // the filter.
            binding.tabLayout.addTab(binding.tabLayout.newTab().also { it.text = text }, binding.tabLayout.tabCount == 0)
        }

        // Both observers are tied to the view lifecycle, so they detach when the view is destroyed
        // while the shared view model lives on.
        statsViewModel.statsItems.observe(viewLifecycleOwner, CallbackDispatcher(statsAdapter))
        statsViewModel.filter.observe(viewLifecycleOwner, CallbackDispatcher(binding))

        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val maxIndex = tab?.position ?: return
                // The first tab shows all scores, so it maps to no limit
                val maxScores = ScoreFilter.MaxScores.ALL.getOrNull(maxIndex - 1)
                // If no filter has been set yet, the tab change is ignored.
                statsViewModel.filter.value?.let {
                    // Builds a new ScoreFilter that copies every other field of the current one
                    // and replaces only the max-score limit; assigning it notifies the filter
                    // observers.
                    statsViewModel.filter.value = ScoreFilter(maxScores, it.startDate, it.endDate, it.discipline, it.gauge, it.handicapDistance, it.gun, it.ammo)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        viewModel.run {
            // The observers are registered after the adapter and tabs exist, so any value
            // delivered on registration finds the views ready.
            personData.observe(viewLifecycleOwner, PersonFragmentObserver(this@PersonFragment, 0))
            isBusy.observe(viewLifecycleOwner, PersonArgsObserver(this@PersonFragment, args, 0))
            secondaryPersonData.observe(viewLifecycleOwner, PersonFragmentObserver(this@PersonFragment, 1))
            disciplineData.observe(viewLifecycleOwner, PersonArgsObserver(this@PersonFragment, args, 1))
            isSaving.observe(viewLifecycleOwner, PersonFragmentObserver(this@PersonFragment, 2))
            isUnlocked.observe(viewLifecycleOwner, PersonFragmentObserver(this@PersonFragment, 3))
            isLoading.observe(viewLifecycleOwner, PersonFragmentObserver(this@PersonFragment, 4))
            titleData.observe(viewLifecycleOwner, PersonFragmentObserver(this@PersonFragment, 5))
        }

        return binding.root
    }

    /**
     * This hook is called whenever an item in the options menu is selected.
     *
     * @param item The menu item that was selected
     *
     * @return boolean Always false, so normal menu processing proceeds
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete_menu_item -> {
                // Deleting only sets isUnlocked; the observer registered on isUnlocked in
                // onCreateView reacts to it.
                viewModel.isUnlocked.value = true
            }
            R.id.edit_menu_item -> {
                // Edit and merge both go through guardEdit with the current person; they differ
                // only in the action passed, a refresh action for edit and a save action for
                // merge.
                viewModel.guardEdit(viewModel.person, PersonRefreshAction(viewModel))
            }
            // Sets isBusy, which the PersonArgsObserver registered in onCreateView observes.
            R.id.filter_menu_item -> viewModel.isBusy.value = true
            R.id.merge_menu_item -> viewModel.guardEdit(viewModel.person, PersonSaveAction(viewModel))
        }
        return false
    }

    /**
     * Initialize the contents of the Fragment host's standard options menu.
     * For this method to be called, [setHasOptionsMenu] is called in [onCreate].
     *
     * @param menu The options menu in which you place your items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_person_menu, menu)
    }
}
