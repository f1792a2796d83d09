/*
 * Lets the user pick the people taking part in a new round, using a searchable list in which each
 * tap adds or removes that person's score in a round view model shared across the new-round
 * navigation graph. The shared round view model is built from the graph's navigation arguments
 * with a cursor at (0, 0) and a round taken from the sheet, or else from the event, for the
 * discipline read from default shared preferences. A separate search view model, scoped to this
 * fragment, receives the round's scores LiveData, and its results and four flag streams drive the
 * list adapter and observers. In the menu, the search box reports queries to SearchListener, and
 * the next item only sets _isSaving to true.
 */
package com.pellavan.android.ui.home.new_round.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.cursor.Cursor
import com.pellavan.android.data.model.discipline.Discipline
import app.databinding.FabListBinding as FragmentNewRoundPeopleBinding
import app.signin.ViewModelFactory as PeopleSearchViewModelFactory
import app.account.AccountDaoFactory
import app.account.BindingInflater
import app.viewmodel.AuthActionClickListener
import androidx.core.view.children
import androidx.core.content.ContextCompat
import com.pellavan.android.data.model.person.Person
import app.adapter.SelectableDecoration
import app.adapter.NewRoundPeopleAdapter
import app.adapter.NewRoundPeopleFragmentArgs
import app.adapter.NewRoundPeopleObserver
import app.adapter.PeopleSearchViewModel
import app.adapter.SearchListener
import androidx.preference.PreferenceManager as DefaultPreferences
import app.round.RoundViewModel
import app.round.RoundViewModelFactory
import app.tasks.DataCallback
import app.billing.FabScrollListener
import app.billing.PreferenceHelper

class NewRoundPeopleFragment : Fragment() {

    lateinit var viewModel: PeopleSearchViewModel
    lateinit var roundViewModel: RoundViewModel
    /**
     * Set in onCreateOptionsMenu; stays null until the menu exists, or if the inflated menu has no
     * next item.
     */
    var nextMenuItem: MenuItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = BindingInflater.inflateBinding(
            inflater, "inflater", inflater,
            R.layout.fragment_new_round_people, container, false,
            "inflate(inflater, R.layo\u2026people, container, false)"
        ) as FragmentNewRoundPeopleBinding

        val application = requireNotNull(activity).application

        val dao = AccountDaoFactory.createAccountDao(application, "application", AppDatabase.Companion, application)

        // Passes Discipline.Category.TRAP to PreferenceHelper together with the default shared
        // preferences.
        val currentDiscipline =
            PreferenceHelper.getDiscipline(DefaultPreferences.getDefaultSharedPreferences(requireContext()),
                Discipline.Category.TRAP)

        // The round view model is shared across the whole new round navigation graph
        roundViewModel = navGraphViewModels<RoundViewModel>(R.id.new_round_graph) {
            // The factory returned here is used only when the graph's store holds no
            // RoundViewModel yet, so the event, sheet and round come from the first fragment in
            // the graph to request it.
            val args: NewRoundPeopleFragmentArgs by navArgs()
            val event = args.event
            val sheet = args.sheet
            val cursor = Cursor(0, 0)
            // A non-null sheet with a non-null nextRound wins; otherwise the event supplies the
            // round, as when sheet is null.
            val round = sheet?.nextRound(currentDiscipline) ?: args.event.nextRound(currentDiscipline)

            RoundViewModelFactory(dao, application, event, sheet, round, cursor)
        }.value

        val scoresLive = roundViewModel.scoresLive
        // Hands the shared round's scoresLive to the per-fragment search view model, linking the
        // two view models.
        val factory = PeopleSearchViewModelFactory(dao, application, scoresLive)
        viewModel = ViewModelProvider(viewModelStore, factory).get(PeopleSearchViewModel::class.java)


        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel
        val adapter = NewRoundPeopleAdapter(AuthActionClickListener({ it: Person ->
            val currentScores = roundViewModel.scoresLive.value?.map { it.personId }
            if (currentScores?.contains(it.id) == true) {
                roundViewModel.roundLive.value?.let { aRound ->
                    aRound.removeScore(it.id, roundViewModel.currentRoundIndex(), roundViewModel.courseLive.value)
                    // removeScore changes aRound in place; if no copy comes back, aRound itself is
                    // set again so observers of roundLive are still notified.
                    val updatedRound = roundViewModel.copyRoundForDiscipline(aRound, aRound.discipline)
                    updatedRound?.let { roundViewModel.roundLive.setValue(updatedRound) } ?: run {
                        roundViewModel.roundLive.setValue(aRound)
                        null
                    }
                }
            } else {
                // Reached when the person has no score, and also when scoresLive has no value yet.
                roundViewModel.addScore(it)
            }
        }, 9))
        dataBinding.recyclerView.adapter = adapter
        // DataCallback is given the adapter, the fragment and the binding to handle each new
        // results value.
        viewModel.results.observe(viewLifecycleOwner, DataCallback(adapter, this, dataBinding))
        // Each flag stream gets its own NewRoundPeopleObserver, numbered 0 to 3 in this order.
        viewModel._isSaving.observe(viewLifecycleOwner, NewRoundPeopleObserver(this, ZERO_INDEX))
        viewModel._isSearching.observe(viewLifecycleOwner, NewRoundPeopleObserver(this, 1))
        viewModel._isDeleting.observe(viewLifecycleOwner, NewRoundPeopleObserver(this, 2))
        viewModel._isSelectingAll.observe(viewLifecycleOwner, NewRoundPeopleObserver(this, 3))

        context?.let {
            // The divider is added only while a context is attached and the drawable resolves.
            ContextCompat.getDrawable(it, R.drawable.shape_divider_horizontal)?.run {
                dataBinding.recyclerView.addItemDecoration(
                    SelectableDecoration(this, 0)
                )
            }
        }

        val extendedFab: ExtendedFloatingActionButton = dataBinding.fabSecondary
        val fabScrollListener = FabScrollListener(extendedFab)
        // The listener receives the secondary extended FAB and is notified on every scroll of the
        // list.
        dataBinding.recyclerView.addOnScrollListener(fabScrollListener)

        return dataBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_new_round_people_menu, menu)
        val searchViewIcon: MenuItem = menu.findItem(R.id.action_search)
        val iconTint: Int = ContextCompat.getColor(requireContext(), R.color.colorActionBarIconTint)
        searchViewIcon.icon.setTint(iconTint)

        val searchView = searchViewIcon.actionView as? SearchView
        searchView?.let {
            it.setQueryHint(getString(R.string.search_people))
            // Keeps the search field expanded instead of collapsing it to an icon.
            it.setIconifiedByDefault(false)
            it.setOnQueryTextListener(SearchListener(this))
        }
        // Searches only the menu's top-level items; find returns null when none has the next id.
        nextMenuItem = menu.children.find { menuItem ->
            menuItem.itemId == R.id.next_menu_item
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.next_menu_item -> {
                // Next does not navigate here; it sets _isSaving, which the index-0 observer
                // registered in onCreateView receives.
                viewModel._isSaving.value = true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for the menu callbacks above to be called for this fragment.
        setHasOptionsMenu(true)
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
