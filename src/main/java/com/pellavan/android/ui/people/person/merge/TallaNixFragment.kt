/*
 * Builds a people-selection screen: the person from the navigation arguments seeds a
 * fragment-scoped TallaNixViewModel, whose personItems fill a TallaNixAdapter while row clicks
 * rewrite its selectedPeople list. The done menu item is enabled only while canMerge is true, and
 * choosing it writes true into hasSelection. canMerge, hasSelection and mergeComplete each get
 * their own TallaNixObserver bound to this fragment. viewModel is first assigned in onCreateView,
 * so any menu callback that runs earlier throws on the lateinit field.
 */
package com.pellavan.android.ui.people.person.merge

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
import com.pellavan.android.R
import com.pellavan.android.data.AppDatabase
import com.pellavan.android.data.model.person.Person
import app.viewmodel.AuthActionClickListener as PersonClickListener
import app.viewmodel.SelectableItemFilter
import app.databinding.ListFragmentBinding2 as FragmentMergePeopleBinding
import app.dispatch2.CallbackDispatcher
import app.person.stats.PersonViewModelFactory
import app.tallanix.TallaNixAdapter
import app.tallanix.TallaNixFragmentArgs
import app.tallanix.TallaNixObserver
import app.tallanix.TallaNixViewModel

class TallaNixFragment : Fragment() {

    companion object {
        const val defaultFlags = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentMergePeopleBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_merge_people, container, false
        )
        // requireNotNull throws if the fragment has no activity; the application feeds both the
        // database singleton and the factory.
        val application = requireNotNull(activity).application
        val accountDao = AppDatabase.getInstance(application).dao()
        val args by navArgs<TallaNixFragmentArgs>()
        val person = args.person
        val viewModelFactory = PersonViewModelFactory(application, accountDao, person, 2)
        // Scoped to this fragment, so the same view model and selection outlive view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[TallaNixViewModel::class.java]
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setAdapter(viewModel)

        // Toggles a person in the selection; the main person is never removed
        val personListener = PersonClickListener({ clicked: Person ->
            viewModel.selectedPeople.value?.let { people ->
                if (people.contains(clicked)) {
                    // Removal matches by id and never touches the main person. For example, with
                    // [main, B], clicking B gives [main]; clicking main yields an equal new list.
                    viewModel.selectedPeople.value = people
                        .filterNot { peep -> peep.id == clicked.id && clicked.id != viewModel.mainPerson.id }
                } else {
                    // Appends at the end; the contains check keeps this path from adding
                    // duplicates, and a null list ignores clicks.
                    viewModel.selectedPeople.value =
                        people.plus(listOf(clicked))
                }
            }
        }, 9)
        val adapter = TallaNixAdapter(personListener)
        binding.recyclerView.adapter = adapter
        // Observed with the view lifecycle, so these observers are dropped when the view is
        // destroyed.
        viewModel.personItems.observe(viewLifecycleOwner, CallbackDispatcher(adapter))
        viewModel.canMerge.observe(viewLifecycleOwner, TallaNixObserver(this, 0))
        viewModel.hasSelection.observe(viewLifecycleOwner, TallaNixObserver(this, 1))
        viewModel.mergeComplete.observe(viewLifecycleOwner, TallaNixObserver(this, 2))

        // The divider is added only when a context exists and the drawable resolves.
        context?.let { ContextCompat.getDrawable(it, R.drawable.shape_divider_horizontal) }?.let {
            binding.recyclerView.addItemDecoration(
                SelectableItemFilter(it, 4)
            )
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.done_menu_item) {
            // The hasSelection observer registered in onCreateView reacts to this write.
            viewModel.hasSelection.value = true
        }

        // Returning false leaves the item unconsumed for other handlers.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.children.firstOrNull { it.itemId == R.id.done_menu_item }?.let {
            // A null canMerge counts as false; if the menu lacks the item, nothing changes.
            it.isEnabled = viewModel.canMerge.value == true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the two options-menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_bar_done_menu, menu)
    }

    lateinit var viewModel: TallaNixViewModel
}
