/*
 * Drives a person form whose view model is built from the database DAO, the application and the
 * person passed in the navigation arguments. When the arguments mark the person as being added to
 * a new round, it also fetches a RoundViewModel shared across the new_round_graph navigation
 * graph. Seven view-model LiveData are watched by NewPersonObserver instances, and focusFirstName
 * is watched by a CallbackDispatcher. Choosing save launches a save coroutine, and
 * onPrepareOptionsMenu enables save only when a name is entered and no save is running. The
 * viewModel field is set in onCreateView, and the menu callbacks and onStop need it to be set
 * already.
 */
package com.pellavan.android.ui.people.new_person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.account.AccountDaoFactory
import app.account.BindingInflater
import app.databinding.FormBinding
import app.event.ViewModelFactory
import app.people.newperson.NewPersonFragmentArgs
import app.people.newperson.NewPersonObserver
import app.people.newperson.NewPersonViewModel
import app.people.newperson.FocusFirstNameCoroutine
import app.people.newperson.OnClickSaveCoroutine
import app.round.RoundViewModelFactory as NewRoundViewModel
import app.round.RoundViewModel
import app.ui.bridge.CallbackDispatcher
import app.navigation.NavigationUtil

import com.pellavan.android.data.AppDatabase
import com.pellavan.android.R

import kotlinx.coroutines.launch

class NewPersonFragment : Fragment() {

	lateinit var viewModel: NewPersonViewModel
	@JvmField var graphViewModel: RoundViewModel? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding = BindingInflater.inflateBinding(
			inflater,
			"inflater",
			inflater,
			R.layout.fragment_new_person,
			container,
			false,
			"inflate(inflater, R.layo\u2026person, container, false)"
		) as FormBinding

		val args: NewPersonFragmentArgs by navArgs()

		// requireNotNull throws IllegalArgumentException if the fragment is not attached to an
		// activity.
		val application = requireNotNull(activity).application

		val accountDao = AccountDaoFactory.createAccountDao(
			application,
			"application",
			AppDatabase.Companion,
			application
		)

		val viewModelFactory = ViewModelFactory(
			accountDao,
			application,
			requireContext(),
			args.person
		)

		viewModel =
			ViewModelProvider(viewModelStore, viewModelFactory)
				.get(NewPersonViewModel::class.java)

		if (args.isAddingToNewRound) {
			// The null arguments only matter when the graph scope has no RoundViewModel yet; an
			// existing instance is returned unchanged.
			val graphViewModelFactory = NewRoundViewModel(
				accountDao,
				application,
				null,
				null,
				null,
				null
			)

			// Scoping to the graph's back-stack entry shares one instance among all of its
			// destinations, live until the graph is popped; getBackStackEntry throws
			// IllegalArgumentException if the graph is not on the back stack.
			val graphViewModelStore = findNavController()
				.getBackStackEntry(R.id.new_round_graph).viewModelStore

			graphViewModel = ViewModelProvider(graphViewModelStore, graphViewModelFactory)
				.get(RoundViewModel::class.java)
		}

		binding.setLifecycleOwner(viewLifecycleOwner)
		binding.bindLifecycleOwner(viewModel)

		// All seven NewPersonObserver instances share this fragment and differ only by the index 0
		// to 6 and the LiveData observed.
		viewModel.isSaving.observe(
			viewLifecycleOwner,
			NewPersonObserver(
				this,
				0
			)
		)

		viewModel.firstName.observe(
			viewLifecycleOwner,
			NewPersonObserver(
				this,
				1
			)
		)

		viewModel.lastName.observe(
			viewLifecycleOwner,
			NewPersonObserver(
				this,
				2
			)
		)

		viewModel.progress.observe(
			viewLifecycleOwner,
			NewPersonObserver(
				this,
				3
			)
		)

		viewModel.personUpdated.observe(
			viewLifecycleOwner,
			NewPersonObserver(
				this,
				4
			)
		)

		viewModel.savedPersonEvent.observe(
			viewLifecycleOwner,
			NewPersonObserver(
				this,
				5
			)
		)

		viewModel.newPersonEvent.observe(
			viewLifecycleOwner,
			NewPersonObserver(
				this,
				6
			)
		)

		viewModel.focusFirstName.observe(
			viewLifecycleOwner,
			CallbackDispatcher(
				this,
				binding
			)
		)

		return binding.root
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				activity?.let { NavigationUtil.navigateUp(it) }
			}

			R.id.save_menu_item -> {
				// Runs in viewModelScope, so the save continues if the fragment view is destroyed
				// and is cancelled only when the view model is cleared.
				viewModel.viewModelScope.launch(block = OnClickSaveCoroutine(viewModel))
			}
		}
		// Returning false even after handling lets other handlers also see the selection.
		return false
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		val menuItem = menu
			.children
			.firstOrNull { it.itemId == R.id.save_menu_item }

		menuItem?.apply {
			// Example: first "Ann", last "" and isSaving null gives enabled, since null == true is
			// false; both names null or empty gives disabled; any name with isSaving true gives
			// disabled.
			isEnabled = if (viewModel.firstName.value.isNullOrEmpty() && viewModel.lastName.value.isNullOrEmpty()) {
				false
			} else {
				!(viewModel.isSaving.value == true)
			}
		}
	}

	override fun onStop() {
		super.onStop()
		// Launched on every stop, in the view model's scope rather than the view's.
		viewModel.viewModelScope.launch(block = FocusFirstNameCoroutine(viewModel))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.action_bar_save_menu, menu)
	}

	companion object {
		const val INITIAL_INDEX = 0
	}
}
